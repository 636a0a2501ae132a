/*
 * Shows one withdrawal outcome, taken from the result type that newInstance stores in the
 * arguments. After the view is created it reads that type back, then fills the icon, texts and
 * buttons from the type's resources. The secondary button is made visible only when the type has
 * one. If the arguments are missing or hold no valid type, nothing is filled in.
 */
package com.solnovan.ui.fragment.withdrawal.code.result

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.image.util.ResourceUtils
import com.solnovan.shares.R
import com.solnovan.shares.databinding.FragmentWithdrawalCodeResultBinding
import com.solnovan.ui.activity.IWithdrawalActivity
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Shows the outcome for a WithdrawalCodeResultType passed in the arguments. Button taps are
 * reported to the host through setResultButtonType rather than handled here.
 */
class WithdrawalCodeResultFragment : BaseFragment() {

    companion object {

        /**
         * newInstance and parseResultType share this bundle key.
         */
        private const val RESULT_TYPE_KEY = "result_type_key"

        /**
         * The enum is stored as a Serializable argument, so a recreated fragment can still read
         * it.
         */
        fun newInstance(sharesCodeVerifyResultType: WithdrawalCodeResultType): WithdrawalCodeResultFragment {
            val fragment = WithdrawalCodeResultFragment()
            val bundle = Bundle()
            bundle.putSerializable(RESULT_TYPE_KEY, sharesCodeVerifyResultType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until parseResultType finds a value, and showResult draws nothing while it is
     * null.
     */
    private var resultType: WithdrawalCodeResultType? = null

    private val withdrawalActivity: IWithdrawalActivity?
        get() = activity as? IWithdrawalActivity

    private val binding by FragmentBinderViewBindingDelegate(FragmentWithdrawalCodeResultBinding::bind, this)

    private fun readArguments() {
        val args = arguments ?: return
        parseResultType(args)
    }

    /**
     * From API 33 (TIRAMISU) the typed getSerializable is used; earlier versions use a safe cast.
     * Either way, a value of another type gives null. It reads arguments rather than the bundle
     * parameter, but readArguments passes arguments, so both are the same object.
     */
    private fun parseResultType(bundle: Bundle) {
        if (!bundle.containsKey(RESULT_TYPE_KEY)) {
            return
        }
        resultType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                RESULT_TYPE_KEY,
                WithdrawalCodeResultType::class.java
            )
        } else {
            arguments?.getSerializable(RESULT_TYPE_KEY) as? WithdrawalCodeResultType
        }
    }

    private fun showResult() {
        val resultType = resultType ?: return
        val icon = ResourceUtils.getDrawableResource(context, resultType.iconRes)
        binding.icon.setImageDrawable(icon)
        // Only CONFIRMATION's title is formatted with an argument, the host's formatted amount.
        val message = if (resultType == WithdrawalCodeResultType.CONFIRMATION) {
            getString(resultType.titleRes, withdrawalActivity?.adjustedAmount)
        } else {
            getString(resultType.titleRes)
        }
        binding.messageText.text = message
        // The type's titleRes feeds messageText, while its subtitleRes feeds titleText.
        binding.titleText.setText(resultType.subtitleRes)
        binding.firstButton.setText(resultType.button.textRes)
        binding.firstButton.setOnClickListener { 
            onPrimaryClick(resultType, it)
        }
        // CONFIRMATION has no secondary button, so the method stops here and the button keeps its
        // layout visibility.
        val secondaryButton = resultType.secondaryButton ?: return
        ViewUtil.setVisible(binding.verifyResultSecondaryButton, true)
        binding.verifyResultSecondaryButton.setText(secondaryButton.textRes)
        binding.verifyResultSecondaryButton.setOnClickListener { 
            onSecondaryClick(secondaryButton, it)
        }
    }

    /**
     * Both buttons only forward their button type to the host.
     */
    private fun onPrimaryClick(resultType: WithdrawalCodeResultType, view: View) {
        withdrawalActivity?.setResultButtonType(resultType.button)
    }

    private fun onSecondaryClick(secondaryButton: WithdrawalCodeResultButtonType, view: View) {
        withdrawalActivity?.setResultButtonType(secondaryButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_withdrawal_code_result, container, false)
    }

    /**
     * The arguments must be read first, because showResult returns early while resultType is null.
     */
    private fun setupView() {
        readArguments()
        showResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
