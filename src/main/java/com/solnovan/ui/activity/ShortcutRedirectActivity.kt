/*
 * Turns a launcher shortcut into the create-post screen. An int extra equal to 1 picks a question
 * post, and anything else picks a recommendation; then the activity closes.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.PostType
import com.solnovan.navigation.getActivityNavigator

@StabilityInferred(parameters = 1)
class ShortcutRedirectActivity : BaseActivity() {

    companion object {
        private const val PARAM_FROM_SHORTCUT = "post_type_flag"
        private const val PARAM_FROM_SHORTCUT_QUESTION: Int = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra reads as 0, which is not a question request.
        val isRequest =
            intent?.getIntExtra(PARAM_FROM_SHORTCUT, 0) == PARAM_FROM_SHORTCUT_QUESTION
        // Any extras at all reset the app state before navigating.
        if (intent.extras != null)
            resetAppState()
        if (isRequest)
            getActivityNavigator(this)?.goToCreateNewPost(
                context = this,
                requestCode = 2032,
                postType = PostType.QUESTION
            )
        else
            getActivityNavigator(this)?.goToCreateNewPost(
                context = this,
                requestCode = 2032,
                postType = PostType.RECOMMENDATION
            )
        // Closes right after starting navigation, whether or not a navigator was found.
        finish()
    }

}
