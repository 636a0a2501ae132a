/*
 * Shows a bottom sheet of post actions (profile, comments, share, then flag, block and report, or
 * edit and delete for the user's own post) and reports the chosen Action through callback.
 * newInstance copies the actions, isOwnPost and showActions straight into fields, and writes
 * arguments only in some cases. onViewCreated reads the cancel flag from arguments, calls init,
 * then setupContent picks one of three layouts. Each button looks up an Action by a localized
 * substring of its name, passes the match or null to callback, and dismisses.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.solnovan.R
import com.solnovan.base.databinding.DialogChooseActionBottomBinding
import com.solnovan.image.util.ResourceUtils

@StabilityInferred(parameters = 0)
class ChooseActionBottomDialog(
    private val callback: (ChooseActionDialogDelegate.Action?) -> Unit = {},
    private val chooseActionDelegate: IChooseActionDialog = ChooseActionDialogDelegate(callback),
    private val title: CharSequence? = null,
    onShowListener: (() -> Unit)? = null,
) : BaseBottomSheetDialogFragment<DialogChooseActionBottomBinding>(onShowListener),
    IChooseActionDialog by chooseActionDelegate {

    // Filled only by newInstance; an empty list makes every button pass null to callback.
    private val actions: ArrayList<ChooseActionDialogDelegate.Action> = ArrayList()
    private var isOwnPost = false
    private var showActions = false

    companion object {
        fun newInstance(
            actions: ArrayList<ChooseActionDialogDelegate.Action>,
            isCancelable: Boolean = false,
            callback: (ChooseActionDialogDelegate.Action?) -> Unit,
            title: CharSequence? = null,
            onShowListener: (() -> Unit)? = null,
            isOwnPost: Boolean = false,
            showActions: Boolean = false,
        ): ChooseActionBottomDialog {
            // These three values are set as plain fields, not written to the Bundle, so they exist
            // only on this instance.
            val dialog = ChooseActionBottomDialog(callback, title = title, onShowListener = onShowListener).also {
                it.actions.addAll(actions)
                it.isOwnPost = isOwnPost
                it.showActions = showActions
            }
            // When the title is null or empty and showActions is true, arguments stay unset, so
            // onViewCreated reads addCancelOption as false whatever isCancelable was.
            if (title.isNullOrEmpty() && showActions) {
                // Do nothing
            } else {
                dialog.arguments = dialog.getBundle(actions).apply {
                    putBoolean("args_is_cancelable", isCancelable)
                }
            }
            return dialog
        }
    }

    override fun createBinding(): DialogChooseActionBottomBinding {
        return DialogChooseActionBottomBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, the elvis gives false; if the key is missing, getBoolean also
        // returns false.
        init(
            this,
            actionCancelBtnResId = null,
            recyclerId = R.id.action_dialog_recycler_view,
            itemLayout = R.layout.item_action,
            addCancelOption = arguments?.getBoolean("args_is_cancelable") ?: false
        )
        // Runs after init so the layout choice applies on top of whatever init set up.
        setupContent()
    }

    // Each handler takes the first Action whose name contains the given string; if two match, the
    // earlier one in actions wins, and if none match, callback receives null before dismiss.
    private fun setupClickListeners() {
        binding.actionDialogProfileBtn.setOnClickListener {
            callback.invoke(
                actions.find { action ->
                    action.name.contains(getString(R.string.menu_profile))
                }
            )
            dismiss()
        }

        binding.actionDialogCommentsBtn.setOnClickListener {
            callback.invoke(
                actions.find { action ->
                    action.name.contains(getString(R.string.generic_comment_text))
                }
            )
            dismiss()
        }

        binding.actionDialogShareBtn.setOnClickListener {
            callback.invoke(
                actions.find { action ->
                    action.name.contains(getString(R.string.generic_share))
                }
            )
            dismiss()
        }

        // For the user's own post the flag button is hidden and the block and report buttons are
        // reused, so their listeners are set only in setupOwnPostOptions.
        if (isOwnPost) {
            setupOwnPostOptions()
        } else {
            binding.actionDialogFlagPostBtn.setOnClickListener {
                callback.invoke(

                    actions.find { action ->
                        action.name.contains(getString(R.string.post_detail_flag_content_menu))
                    }
                )
                dismiss()
            }

            binding.actionDialogBlockEditButton.setOnClickListener {
                callback.invoke(
                    actions.find { action ->
                        action.name.contains(getString(R.string.post_detail_block_user_menu))
                    }
                )
                dismiss()
            }

            binding.actionDialogReportDeleteButton.setOnClickListener {
                callback.invoke(
                    actions.find { action ->
                        action.name.contains(getString(R.string.flag_user_menu))
                    }
                )
                dismiss()
            }
        }
    }

    // Relabels the block button as edit and the report button as delete, changes their icons and
    // gives them new lookups. The delete label uses generic_delete_post, but the lookup matches
    // post_detail_delete_post_menu.
    private fun setupOwnPostOptions() {
        with(binding) {
            actionDialogFlagPostBtn.visibility = GONE
            actionDialogBlockEditTxt.text = getString(R.string.menu_edit_post)
            actionDialogBlockEditImage.setImageDrawable(
                ResourceUtils.getDrawableResource(
                    context,
                    R.drawable.ic_new_edit
                )
            )
            actionDialogBlockEditButton.setOnClickListener {
                callback.invoke(
                    actions.find { action ->
                        action.name.contains(getString(R.string.menu_edit_post))
                    }
                )
                dismiss()
            }

            actionDialogReportDeleteTxt.text = getString(R.string.generic_delete_post)
            actionDialogReportDeleteImg.setImageDrawable(
                ResourceUtils.getDrawableResource(
                    context,
                    R.drawable.ic_new_delete
                )
            )
            actionDialogReportDeleteButton.setOnClickListener {
                callback.invoke(
                    actions.find { action ->
                        action.name.contains(getString(R.string.post_detail_delete_post_menu))
                    }
                )
                dismiss()
            }
        }
    }

    // Click listeners are attached only in the first branch, so in the other two branches the
    // buttons have no handlers.
    private fun setupContent() {
        // These checks use `isNullOrEmpty`, as `newInstance` does, so an empty title is treated
        // the same as no title.
        when {
            title.isNullOrEmpty() && showActions -> {
                binding.actionDialogHeader.visibility = GONE
                setupClickListeners()
            }
            // With no title and showActions false, the header and both button rows are hidden.
            title.isNullOrEmpty() && !showActions -> {
                with(binding) {
                    actionDialogHeader.visibility = GONE
                    actionDialogTopButtonsContainer.visibility = GONE
                    actionDialogBottomButtonsContainer.visibility = GONE
                }
            }
            else -> {
                // A non-empty title reaches this branch even when showActions is true: only the
                // header shows and both button rows are hidden.
                with(binding) {
                    actionDialogHeader.visibility = VISIBLE
                    actionDialogHeader.text = title
                    actionDialogTopButtonsContainer.visibility = GONE
                    actionDialogBottomButtonsContainer.visibility = GONE
                }
            }
        }

    }
}
