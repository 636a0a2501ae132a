/*
 * Shows a bottom-sheet confirmation after content is flagged, with a message that depends on the
 * flagged content type. newInstance stores the type in the arguments bundle, and onViewCreated
 * reads it back to choose the description; the done button only dismisses the sheet.
 */
package com.solnovan.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.DialogFlagContentConfirmationBinding
import com.solnovan.util.FlagContentUtils

class FlagContentConfirmationDialog : BaseBottomSheetDialogFragment<DialogFlagContentConfirmationBinding>() {

    companion object {
        private const val FLAG_CONFIRMATION_BUNDLE_KEY = "flag_confirm_key"

        /**
         * The type is stored as a Serializable, so it lives in the arguments bundle and is
         * restored with the fragment.
         */
        fun newInstance(type: FlagContentUtils.FlagContentType): FlagContentConfirmationDialog {
            return FlagContentConfirmationDialog().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putSerializable(FLAG_CONFIRMATION_BUNDLE_KEY, type)
                }
            }
        }
    }

    override fun createBinding(): DialogFlagContentConfirmationBinding {
        return DialogFlagContentConfirmationBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.doneButton.setOnClickListener {
            dismiss()
        }

        // Android 13 and later use the typed getSerializable; older versions use the deprecated
        // form with a safe cast. Missing arguments or a value of the wrong type fall back to POST.
        val type = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(FLAG_CONFIRMATION_BUNDLE_KEY, FlagContentUtils.FlagContentType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(FLAG_CONFIRMATION_BUNDLE_KEY) as? FlagContentUtils.FlagContentType
            }
        }?: FlagContentUtils.FlagContentType.POST

        val mainDescription = getString(R.string.flag_content_deactivate_description)
        val typeRes = type.resourceRes

        // USER gets its own fixed text. Every other type fills the format arguments of
        // mainDescription with its own label; for POST this is getString(POST.resourceRes).
        binding.description.text = when (type) {
            FlagContentUtils.FlagContentType.USER -> getString(R.string.flag_user_description)
            else -> String.format(mainDescription, getString(typeRes))
        }

    }
}
