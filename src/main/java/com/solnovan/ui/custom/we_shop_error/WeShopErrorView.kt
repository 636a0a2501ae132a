/*
 * Shows an error state for a given error type, switching the image, title, suggestion, two buttons
 * and a details line on or off and filling text and animation from the type. showError either only
 * refreshes text when that type is already on screen, or rebuilds visibility, image, text and
 * click handlers. The last shown type is kept in errorType, which hide compares against. When the
 * type has error detail, an asynchronous device-name lookup fills the details line and hides its
 * progress indicator; tapping the line copies its text to the clipboard.
 */
package com.solnovan.ui.custom.we_shop_error

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.jaredrummler.android.device.DeviceName
import com.solnovan.R
import com.solnovan.base.databinding.ViewWeShopErrorBinding
import com.solnovan.ui.custom.we_shop_error.common.WeShopErrorType
import com.solnovan.ui.custom.we_shop_error.listener.WeSopErrorListener
import com.solnovan.ui.showToast
import com.solnovan.util.ClipboardUtils
import com.solnovan.util.setOnClickListenerIfNeeded
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeShopErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWeShopErrorBinding by
        ViewGroupInflaterViewBindingDelegate(ViewWeShopErrorBinding::inflate, this)

    /**
     * Null until the first non-null showError; afterwards holds the most recently shown type, even
     * while hidden.
     */
    private var errorType: WeShopErrorType? = null

    /**
     * With no argument this hides whatever is shown; with a type it hides only if that type is the
     * one on screen, so hiding one type leaves a different type's error visible.
     */
    fun hide(type: WeShopErrorType? = errorType) {
        if (errorType == type && isVisible) {
            isVisible = false
        }
    }

    fun showError(type: WeShopErrorType?, listener: WeSopErrorListener) {
        if (type == null) {
            return
        }
        // Same type already visible: texts and details are refreshed, but visibility, animation
        // and click handlers stay, and the listener passed here is not used.
        if (errorType == type && isVisible) {
            setupText(type)
        } else {
            errorType = type
            setupVisible(type)
            setupImage(type)
            setupText(type)
            setupButtons(type, listener)
        }
    }

    private fun setupButtons(type: WeShopErrorType, listener: WeSopErrorListener) {
        // Replays the image animation, then reports the type captured when these handlers were
        // set.
        binding.weShopErrorRefreshButton.setOnClickListenerIfNeeded {
            binding.weShopErrorImage.playAnimation()
            listener.onError(type)
        }

        binding.weShopErrorContactSupportButton.setOnClickListenerIfNeeded {
            listener.onRetry()
        }

        // Copies whatever the details line holds at tap time, which is the formatted details once
        // the lookup has returned.
        binding.weShopErrorAppDetails.setOnClickListener {
            ClipboardUtils.copyText(context, binding.weShopErrorAppDetails.text?.toString())
            context.getString(R.string.error_common_information_copied).showToast()
        }
    }

    private fun setupImage(type: WeShopErrorType) {
        binding.weShopErrorImage.setAnimation(type.errorContent.imageRes)
    }

    /**
     * Without error detail nothing is requested; the details line stays as setupVisible left it,
     * invisible with its progress gone.
     */
    private fun setupOtherDetails(type: WeShopErrorType) {
        type.errorDetail?.let { errorDetail ->
            requestDeviceInfo(errorDetail.getDisplayCode()) {
                binding.weShopErrorAppDetailsProgress.isVisible = false
                binding.weShopErrorAppDetails.setText(it)
            }
        }
    }

    private fun setupText(type: WeShopErrorType) {
        binding.weShopErrorTitle.setText(type.errorContent.titleRes)
        // A null suggestion leaves the earlier suggestion text in place.
        type.errorContent.suggestionRes?.let {
            binding.weShopErrorSuggestion.setText(it)
        }
        setupOtherDetails(type)
    }

    private fun setupVisible(type: WeShopErrorType) {
        isVisible = true
        binding.weShopErrorImage.visibility = if (type.isShowImage) View.VISIBLE else View.GONE
        binding.weShopErrorTitle.visibility = if (type.isShowTitle) View.VISIBLE else View.GONE
        binding.weShopErrorSuggestion.visibility =
            if (type.isShowSuggestion) View.VISIBLE else View.GONE

        binding.weShopErrorRefreshButton.visibility =
            if (type.isShowRefreshButton) View.VISIBLE else View.GONE

        binding.weShopErrorContactSupportButton.visibility =
            if (type.isShowContactButton) View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE keeps the details line's space in the layout.
        binding.weShopErrorAppDetails.visibility =
            if (type.errorDetail == null) View.INVISIBLE else View.VISIBLE

        binding.weShopErrorAppDetailsProgress.visibility =
            if (type.errorDetail == null) View.GONE else View.VISIBLE
    }

    /**
     * Each call starts a new lookup, so every text refresh requests device info again and
     * onSuccess runs once per lookup.
     */
    private fun requestDeviceInfo(errorMessage: String, onSuccess: (String) -> Unit) {
        DeviceName.with(context).request { info, exception ->
            // Falls back to the build model when the device lookup fails or yields nothing
            val deviceName =
                "${info?.manufacturer ?: ""} ${info?.name ?: ""}".let { name ->
                    if (exception != null || name.trim().isEmpty()) Build.MODEL else name
                }

            // Resource arguments in order: display code, device name, a fixed string and the
            // current time as HH:mm, dd.MM.yy in the default locale; e.g. null manufacturer and
            // name give " ", which trims to empty, so Build.MODEL is used.
            onSuccess(
                context.getString(
                    R.string.error_common_information,
                    errorMessage,
                    deviceName,
                    "5.8.4",
                    SimpleDateFormat("HH:mm, dd.MM.yy", Locale.getDefault()).format(Date())
                )
            )
        }
    }
}
