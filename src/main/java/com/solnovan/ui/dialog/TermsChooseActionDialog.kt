/*
 * Shows a dialog that cannot be cancelled, titled with the terms string, whose terms and privacy
 * texts notify an optional listener and then close it. Kotlin delegation forwards the
 * IChooseActionDialog members to a delegate built from the callback, and onViewCreated hands that
 * delegate this fragment and the list view ids. The companion create passes the callback to the
 * constructor and stores the actions and title as arguments through the delegate's getBundle.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.DialogTermsChooseActionBinding
import com.solnovan.util.displayOrGone
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * The default delegate is built from the same callback, so the callback given to create reaches
 * the delegate unless a different delegate is passed in.
 */
class TermsChooseActionDialog(
    private val callback: (ChooseActionDialogDelegate.Action) -> Unit = {},
    chooseActionDialogDelegate: IChooseActionDialog = ChooseActionDialogDelegate(callback)
) : BaseDialogFragment(), IChooseActionDialog by chooseActionDialogDelegate {

    private val binding by FragmentBinderViewBindingDelegate(DialogTermsChooseActionBinding::bind, this)

    // Set through setListener and held only in memory; while it is null, tapping either text just
    // dismisses the dialog.
    private var listener: ChooseActionDialogListener? = null

    override fun getLayoutResId(): Int = R.layout.dialog_terms_choose_action

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_AlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close the dialog, so closing comes from code such
        // as the two click handlers.
        isCancelable = false
        init(this, null, recyclerId = R.id.dialogRecycler, itemLayout = R.layout.item_action_primary, titleId = R.id.titleText)

        binding.titleText.displayOrGone(context?.getString(R.string.dialog_terms_title))

        binding.termsText.setOnClickListener {
            onFirstButtonClick(it)
        }
        binding.privacyText.setOnClickListener {
            onSecondButtonClick(it)
        }
    }

    // The listener is called first and dismiss runs either way, so a missing listener still closes
    // the dialog.
    private fun onFirstButtonClick(view: View) {
        listener?.onTermsClicked()
        dismiss()
    }

    private fun onSecondButtonClick(view: View) {
        listener?.onPrivacyClicked()
        dismiss()
    }

    fun setListener(listener: ChooseActionDialogListener) {
        this.listener = listener
    }

    companion object {
        fun create(
            actions: ArrayList<ChooseActionDialogDelegate.Action>,
            title: String? = null,
            callback: (ChooseActionDialogDelegate.Action) -> Unit
        ): TermsChooseActionDialog =
            TermsChooseActionDialog(callback).apply {
                // Arguments are set on the new instance before it is returned, so the caller gets
                // a configured fragment to show.
                arguments = getBundle(actions, title)
            }
    }

    interface ChooseActionDialogListener {
        fun onPrivacyClicked()
        fun onTermsClicked()
    }
}
