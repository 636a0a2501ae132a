/*
 * Shows a registration step with a terms checkbox whose label holds two tappable links, an opt-in
 * checkbox and a continue button. Checkbox state is not kept here: it is read from and written to
 * the hosting context through Listener, so without such a host every read counts as false and
 * every write is dropped. onViewCreated restores both boxes from the host before attaching change
 * listeners, so restoring does not write the values back. Continue stays disabled until terms are
 * accepted, and its label depends on whether the host has a waiting list id.
 */
package com.solnovan.ui.fragment.register.tsncs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.solnovan.R
import com.solnovan.native_auth.databinding.FragmentRegisterTsncsBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.SpannableUtil
import com.solnovan.util.ViewUtil

class RegisterTsncsFragment : BaseContentFragment<UIPresenter<*>>() {

    companion object {
        fun newInstance(): RegisterTsncsFragment {
            return RegisterTsncsFragment()
        }
    }

    private lateinit var binding: FragmentRegisterTsncsBinding

    // Implemented by the hosting context, which keeps the registration choices.
    interface Listener {
        fun setOptIn(optIn: Boolean)
        fun isOptInChecked(): Boolean
        fun setTermsAccepted(accepted: Boolean)
        fun isTermsAccepted(): Boolean
        fun onNextClicked()
        fun getWaitingListId(): String?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterTsncsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTsncsText()
        restoreCheckboxes()
        updateNextButton()
        // Ticking terms both stores the choice and re-checks the continue button. The opt-in box
        // below only stores its value, since it does not gate continuing.
        binding.opsCheckBox.setOnCheckedChangeListener { _, accepted ->
            listener?.setTermsAccepted(accepted)
            updateNextButton()
        }
        binding.acceptCheckBox.setOnCheckedChangeListener { _, optIn ->
            listener?.setOptIn(optIn)
        }
        ViewUtil.setOnClickListener(createNextClickListener(), binding.continueButton)
    }

    fun updateNextButton() {
        binding.continueButton.isEnabled = hasTermsAccepted()
        binding.continueButton.setText(
            if (listener?.getWaitingListId() != null) {
                R.string.registration_next_step_shopping
            } else {
                R.string.launcher_insider_waiting_list_button_short
            }
        )
    }

    private fun updateTsncsText() {
        @ColorRes val registerTextColor = R.color.registration_text_clickable

        val tncsSpannable = SpannableUtil.applySpannableTransformation(
            context,
            R.string.registration_terms_and_opt_in_terms_description_1,
            registerTextColor,
            false,
            {
                // Cancels input events still queued for the tapped view before opening the terms
                // page.
                it.cancelPendingInputEvents()
                openTermsOfUse()
            }
        )
        // Appending the second part makes the label read as one text carrying two separate link
        // spans, terms of use and then privacy policy.
        tncsSpannable.append(
            SpannableUtil.applySpannableTransformation(
                context,
                R.string.registration_terms_and_opt_in_terms_description_2,
                registerTextColor,
                false,
                {
                    it.cancelPendingInputEvents()
                    openPrivacyPolicy()
                }
            )
        )
        // Without LinkMovementMethod, the clickable spans in the checkbox label would not receive
        // taps.
        binding.opsCheckBox.movementMethod = LinkMovementMethod.getInstance()
        binding.opsCheckBox.text = tncsSpannable
    }

    private fun createNextClickListener(): View.OnClickListener {
        return View.OnClickListener {
            listener?.onNextClicked()
        }
    }

    private fun restoreCheckboxes() {
        binding.opsCheckBox.isChecked = hasTermsAccepted()
        // Comparing with true maps a missing host, where the call yields null, to unchecked.
        binding.acceptCheckBox.isChecked = listener?.isOptInChecked() == true
    }

    private fun hasTermsAccepted(): Boolean {
        return listener?.isTermsAccepted() == true
    }

    /**
     * Resolved on every access rather than stored, so it is null whenever the context is absent or
     * does not implement Listener. This is why every caller uses safe calls.
     */
    private val listener: Listener?
        get() = context as? Listener

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    private fun openTermsOfUse() {
        // If no navigator is found, the call is skipped and no page opens.
        getFragmentNavigator()?.goToUrlSimple(context, getString(R.string.terms_of_use_link))
    }

    private fun openPrivacyPolicy() {
        getFragmentNavigator()?.goToUrlSimple(context, getString(R.string.privacy_policy_link))
    }
}
