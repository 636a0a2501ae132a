/*
 * Derives profile completion: buildSteps sets each step's complete flag from the user's fields and
 * returns the steps in display order, and areStepsComplete checks chosen steps against such a
 * list.
 */
package com.solnovan.ui.fragment.profile.content

import com.solnovan.realm.model.RealmUser

object StepsUtil {
    fun areStepsComplete(steps: List<ProfileStep?>?, vararg stepsToVerify: ProfileStep?): Boolean {
        // A null list counts as complete; a requested step that is missing from the list or not
        // complete gives false.
        if (steps == null) return true
        for (step in stepsToVerify) {
            if (!steps.contains(step) || !step!!.complete) return false
        }
        return true
    }

    fun buildSteps(user: RealmUser): MutableList<ProfileStep> {
        // Flags are set on the ProfileStep values themselves, which the returned list holds; a
        // null field counts as zero.
        ProfileStep.NAME.complete = (user.fullName?.length ?: 0) > 0
        ProfileStep.PHOTO.complete = (user.userAvatar?.minResolutionUrl?.length ?: 0) > 0
        ProfileStep.BIO.complete = (user.bio?.length ?: 0) > 0
        ProfileStep.POST.complete = (user.postCount ?: 0) > 0
        ProfileStep.SHOP.complete = (user.currentTotal ?: 0.0) > 0
        ProfileStep.WISHLIST.complete = (user.wishlistCount ?: 0) > 0
        return mutableListOf(
            ProfileStep.NAME,
            ProfileStep.PHOTO,
            ProfileStep.BIO,
            ProfileStep.POST,
            ProfileStep.SHOP,
            ProfileStep.WISHLIST
        )
    }
}
