/*
 * Lets a user flag a comment, post or user. It builds one action per FlagContentReason and shows
 * them in a bottom dialog whose title names the target kind. Any pick that is not a cancel action
 * sends the report through a silent presenter and then shows a confirmation for the same kind.
 */
package com.solnovan.util

import com.solnovan.R
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.dialog.FlagContentConfirmationDialog

object FlagContentUtils {

    private const val CONFIRM_TAG = "confirm_action_tag"

    /**
     * Holds the string resource that is formatted into the dialog title for each target kind.
     */
    enum class FlagContentType(val resourceRes: Int) {
        COMMENT(R.string.flag_content_dialog_header_comment),
        POST(R.string.flag_content_dialog_header_post),
        USER(R.string.flag_content_dialog_header_user)
    }

    fun openFlagContentDialog(
        activity: BaseContentActivity<out UIPresenter<*>>,
        commentId: String? = null,
        postId: String? = null,
        userId: String? = null
    ) {
        // Each action's name is the reason's server value, and flagContent receives that name.
        val actions = ArrayList(FlagContentReason.entries.map { ChooseActionDialogDelegate.Action(it.serverValue) })
        val dialogHeader = activity.getString(R.string.flag_content_dialog_header)
        // The most specific id given decides what is being flagged
        val flagContentType = when {
            userId != null -> FlagContentType.USER
            // With only postId, or with no id at all, the type falls back to POST.
            commentId != null -> FlagContentType.COMMENT
            else -> FlagContentType.POST
        }
        val flagContentTypeString = activity.getString(flagContentType.resourceRes)
        ChooseActionBottomDialog
            .newInstance(actions, callback = {
                if (it?.isCancelAction != true) {
                    val presenter = activity.buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY) as UIPresenter<*>
                    presenter.flagContent(it?.name, commentId, postId, userId)
                    FlagContentConfirmationDialog.newInstance(flagContentType).show(activity.supportFragmentManager, CONFIRM_TAG)
                }
            }, title = String.format(dialogHeader, flagContentTypeString))
            .show(activity.supportFragmentManager, "")
    }

}
