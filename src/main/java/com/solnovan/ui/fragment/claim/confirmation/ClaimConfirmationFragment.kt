/*
 * Shows a claim confirmation screen whose footer text includes the merchant name, read from the
 * parent fragment when that parent implements IClaimMainFragment. The layout is inflated through
 * view binding in onCreateView and filled in onViewCreated, so the binding is assigned before it
 * is read, and the presenter is a plain UIPresenter.
 */
package com.solnovan.ui.fragment.claim.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.settings.databinding.FragmentClaimConfirmationBinding
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment

class ClaimConfirmationFragment
    : BaseContentFragment<UIPresenter<*>>() {


    companion object {
        fun create(): ClaimConfirmationFragment =
            ClaimConfirmationFragment()
    }

    // Assigned in onCreateView, and reading it before that throws because it is lateinit.
    private lateinit var binding: FragmentClaimConfirmationBinding

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> =
            UIPresenter(this, progressPolicy)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClaimConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there is no parent fragment, the parent is not an IClaimMainFragment, or it has no
        // merchant, this is null and null is passed as the format argument.
        val merchantName = getClaimMainFragment()?.getMerchant()?.merchantName

        // Text on the footer of the view
        binding.footerText.text = getString(R.string.tappin_claim_confirmation_info, merchantName)
    }

    // The safe cast yields null instead of throwing when the parent is absent or of another type.
    private fun getClaimMainFragment() = parentFragment as? IClaimMainFragment
}
