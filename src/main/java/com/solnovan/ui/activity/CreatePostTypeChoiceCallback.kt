/*
 * Turns the action picked in a choose-action dialog into a create screen on the held activity,
 * matching it by equality against the two actions given at construction.
 */
package com.solnovan.ui.activity

import com.solnovan.ui.dialog.ChooseActionDialogDelegate

internal class CreatePostTypeChoiceCallback(
        private val askQuestion: ChooseActionDialogDelegate.Action,
        private val activity: MainActivity,
        private val recommendProduct: ChooseActionDialogDelegate.Action
) : (ChooseActionDialogDelegate.Action?) -> Unit {

    override operator fun invoke(it: ChooseActionDialogDelegate.Action?) {
        // A null or unmatched action does nothing.
        if (it == askQuestion) {
            activity.goToCreateQuestion()
        } else if (it == recommendProduct) {
            activity.goToCreateRecommendation()
        }
    }
}
