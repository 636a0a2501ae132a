/*
 * Shows the delete-account settings screen: a message with two tappable links, to the terms of use
 * and the privacy policy, and a delete button. Tapping delete opens a confirmation alert, and only
 * a button result of 1 builds a presenter and asks it to deactivate the account. The presenter
 * reports back through the Observer callback onAccountDeactivated, which tells the settings
 * listener the screen is done. Views are wired in onViewCreated, once the layout exists.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.solnovan.R
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsDeleteAccountPresenter
import com.solnovan.settings.databinding.FragmentDeleteAccountBinding
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.showAlertDialogInFragment
import com.solnovan.util.SpannableUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class DeleteAccountFragment : BaseSettingsFragment<SettingsDeleteAccountPresenter>(), SettingsDeleteAccountPresenter.Observer {

    companion object {

        fun newInstance(): DeleteAccountFragment = DeleteAccountFragment()

    }

    override fun getLayoutResId() = R.layout.fragment_delete_account
    override fun getTitleResId() = R.string.settings_delete_account

    private val binding by FragmentBinderViewBindingDelegate(FragmentDeleteAccountBinding::bind, this)

    private fun initViews() {
        binding.deleteButton.setOnClickListener { showDeleteConfirmDialog() }
        val primaryColor = R.color.theme_primary
        // The two spans are built separately, and the second is appended to the first. Each click
        // cancels pending input events on the tapped view before navigating.
        val description: SpannableStringBuilder = SpannableUtil.applySpannableTransformation(context, R.string.settings_delete_account_description_3_1, primaryColor, false,
            { view ->
                view.cancelPendingInputEvents()
                openTermsOfUse()
            }).append(
            SpannableUtil.applySpannableTransformation(context, R.string.settings_delete_account_description_3_2, primaryColor, false,
                { view ->
                    view.cancelPendingInputEvents()
                    openPrivacyPolicy()
                })
        )
        // LinkMovementMethod must be set for the clickable spans to react to taps; without it the
        // message renders as plain text.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.messageText.text = description
    }

    private fun notifyListenerClosed() {
        // The listener is inherited and may be null, in which case nothing is notified.
        listener?.onSettingsSaved()
    }

    /**
     * This is the presenter's Observer callback, and it closes the flow the same way a saved
     * setting would.
     */
    override fun onAccountDeactivated() {
        notifyListenerClosed()
    }

    private fun openTermsOfUse() {
        // When getFragmentNavigator returns null, the link tap does nothing.
        getFragmentNavigator()?.goToUrlSimple(
            context,
            getString(R.string.terms_of_use_link)
        )
    }

    private fun openPrivacyPolicy() {
        getFragmentNavigator()?.goToUrlSimple(
            context,
            getString(R.string.privacy_policy_link)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun showDeleteConfirmDialog(): BaseDialogFragment? {
        return showAlertDialogInFragment(
            1,
            WeShopAlertDialogFragment.DialogMode.DELETE_ACCOUNT,
            getString(R.string.settings_delete_account_confirmation_content),
            title = getString(R.string.settings_delete_account_confirmation_title),
            additionalListeners = *arrayOf(object : AlertDialogListener {

                override fun onDialogButtonClicked(dialogFragment: BaseDialogFragment, resultCode: Int) {
                    // Only result code 1 starts deletion; any other button result is ignored here.
                    if (resultCode == 1) {
                        deleteAccount()
                    }
                }

            }))
    }

    private fun deleteAccount() {
        // Every confirmed tap builds a new presenter with the NOTIFY_PROGRESS policy. The fragment
        // is passed as the Observer so that onAccountDeactivated receives the outcome.
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).deactivateAccount()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): SettingsDeleteAccountPresenter {
        return SettingsDeleteAccountPresenter(this, progressPolicy)
    }

}
