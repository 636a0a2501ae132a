/*
 * Builds a RealmUser from an API User by copying its scalar fields and flattening several nested
 * count and referral objects into plain fields. Affinity categories, the avatar and social
 * accounts are handed to their own transformers, and the same response is passed along to each of
 * them. Several counts take the nested value first and fall back to a top-level field.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.User
import com.solnovan.realm.model.RealmSocialConnection
import com.solnovan.realm.model.RealmUser
import io.realm.RealmList

class UserTransformer : BaseTransformer<User, RealmUser>() {

    override fun transform(apiObject: User, response: ApiResponse?): RealmUser {
        return RealmUser().apply {
            id = apiObject.id
            username = apiObject.username
            firstName = apiObject.firstName
            lastName = apiObject.lastName
            // A new AffinityCategoryTransformer is created on each call, and it converts the whole
            // category list against the same response.
            this.affinityCategories =
                AffinityCategoryTransformer().transformList(apiObject.affinityCategories, response)
            followersCount = apiObject.connectionCounts?.followersCount
            followingCount = apiObject.connectionCounts?.followingCount
            // The nested postCounts value wins, and the top-level postCount is used only when
            // postCounts or its postCount is null. For example, with postCounts null and postCount
            // 5 the result is 5. The next two counts follow the same rule.
            postCount = apiObject.postCounts?.postCount ?: apiObject.postCount
            questionCount = apiObject.postCounts?.questionCount ?: apiObject.questionCount
            recommendationCount =
                apiObject.postCounts?.recommendationCount ?: apiObject.recommendationCount
            // Missing parts count as 0. Private 2 with public null gives 2, and an absent
            // wishlistCounts gives 0 rather than null, unlike the two per-visibility fields below,
            // which stay null.
            wishlistCount = (apiObject.wishlistCounts?.privateWishlists ?: 0) +
                    (apiObject.wishlistCounts?.publicWishlists ?: 0)
            publicWishlistCount = apiObject.wishlistCounts?.publicWishlists
            privateWishlistCount = apiObject.wishlistCounts?.privateWishlists

            // dob is assigned only when present, so a null dob leaves the value a new RealmUser
            // starts with.
            apiObject.dob?.let {
                dob = it
            }
            bio = apiObject.bio
            currentTotal = apiObject.balanceChange?.currentTotal
            previousTotal = apiObject.balanceChange?.previousTotal
            verified = apiObject.verified
            joinReferralUrl = apiObject.joinReferralUrl
            setUserAvatar(ImageTransformer().transformIfValid(apiObject.userAvatar, response))
            fullName = apiObject.fullName

            // The list is built only when the API list is non-null. One
            // SocialConnectionTransformer is reused for every entry, and results are added in the
            // API order.
            apiObject.socialMediaAccounts?.let {
                val transformer = SocialConnectionTransformer()
                socialMediaAccounts = RealmList<RealmSocialConnection>().apply {
                    addAll(it.map { socialMediaAccount ->
                        transformer.transformIfValid(
                            socialMediaAccount,
                            response
                        )
                    })
                }
            }
            suspended = apiObject.suspended
            isLightRegistered = apiObject.isLightRegistered
            email = apiObject.email
            allowMarketingEmails = apiObject.allowMarketingEmails
            hasVerifiedMobileNumber = apiObject.hasVerifiedMobileNumber
            // Both referral values are null when referralGroup is missing.
            rewardPeriod = apiObject.referralGroup?.rewardPeriod
            rewardRate = apiObject.referralGroup?.rewardRate
            maxPurchaseRewardRate = apiObject.maxPurchaseRewardRate
            influenceRewardRate = apiObject.influenceRewardRate
            createdAt = apiObject.createdAt
        }
    }

}
