/*
 * Shows a confirmation dialog that cannot be cancelled, titled with a fixed string resource, with
 * its action list set up by the IChooseActionDialog delegate that the callback builds by default.
 * The companion create passes the callback to the constructor and stores the actions and title as
 * fragment arguments through getBundle. It attaches no click handlers of its own.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.DialogTermsConfirmationBinding
import com.solnovan.util.displayOrGone
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class TermsConfirmationDialog(
    private val callback: (ChooseActionDialogDelegate.Action) -> Unit = {},
    chooseActionDialogDelegate: IChooseActionDialog = ChooseActionDialogDelegate(callback)
) : BaseDialogFragment(), IChooseActionDialog by chooseActionDialogDelegate {

    private val binding by FragmentBinderViewBindingDelegate(DialogTermsConfirmationBinding::bind, this)

    override fun getLayoutResId(): Int = R.layout.dialog_terms_confirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_AlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once the view exists, so back presses and outside taps cannot close the dialog.
        isCancelable = false
        // Passes this fragment, with the recycler, row layout and title view ids, to the delegate;
        // the second argument is null.
        init(this, null, recyclerId = R.id.dialogRecycler, itemLayout = R.layout.item_action_primary, titleId = R.id.titleText)

        // The title comes from a string resource and is read only when a context is attached.
        binding.titleText.displayOrGone(context?.getString(R.string.dialog_terms_confirmation_title))
    }

    companion object {
        fun create(
            actions: ArrayList<ChooseActionDialogDelegate.Action>,
            title: String? = null,
            callback: (ChooseActionDialogDelegate.Action) -> Unit
        ): TermsConfirmationDialog =
            TermsConfirmationDialog(callback).apply {
                arguments = getBundle(actions, title)
            }
    }
}
