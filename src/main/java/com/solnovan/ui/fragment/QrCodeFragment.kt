/*
 * Renders a QR code for the hosting activity's qrCode value and lets the user cycle through six
 * gradient backgrounds by tapping the container. onViewCreated builds the QR drawable once and
 * then installs the click listener. Each tap advances currentIndex with wrap-around, which picks
 * the next background. Through applyLogoForIndex, the same tap either swaps the logo image or
 * re-tints the current one, and reports the chosen color resource to the activity. The activity is
 * reached by a safe cast, so a host that does not implement IQRCodeActivity gets no QR image and
 * no color callbacks.
 */
package com.solnovan.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.QrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorBackground
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorColors
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorShapes
import com.solnovan.R
import com.solnovan.base.databinding.FragmentQrCodeBinding
import com.solnovan.ui.activity.qr.IQRCodeActivity
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class QrCodeFragment : BaseFragment() {
    private val binding by FragmentBinderViewBindingDelegate(FragmentQrCodeBinding::bind, this)

    /**
     * Index into backgroundResIds of the background shown last. It starts at 0, but nothing is
     * applied until the first tap, which moves it to 1.
     */
    private var currentIndex = 0

    private val backgroundResIds = arrayListOf(
        R.drawable.qr_gradient_background_1,
        R.drawable.qr_gradient_background_2,
        R.drawable.qr_gradient_background_3,
        R.drawable.qr_gradient_background_4,
        R.drawable.qr_gradient_background_5,
        R.drawable.qr_gradient_background_6
    )

    private fun createQrDrawable(qrVal: String?): Drawable? {
        // A null or empty value yields no drawable, so the image view is cleared and the logo's
        // visibility is left as it was.
        if (qrVal.isNullOrEmpty()) return null
        else {
            binding.qrLogo.visibility = View.VISIBLE
        }
        // The value is encoded as a URL payload whatever its content.
        val data = QrData.Url(qrVal)

        // Padding, logo size and corner radii are given as fractions. Dark pixels and eye balls
        // use QrVectorColor.Eraser rather than a solid color.
        val options = QrVectorOptions.Builder()
            .setPadding(0.13f)
            .setLogo(
                QrVectorLogo(
                    ContextCompat.getDrawable(requireContext(), R.drawable.custom_qr_logo_bg_white),
                    0.3f,
                    // add padding to the logo
                    QrVectorLogoPadding.Natural(-0.05f),
                    // circular shape
                    QrVectorLogoShape.Circle
                )
            )
            .setBackground(
                QrVectorBackground(
                    ContextCompat.getDrawable(requireContext(), R.drawable.background_rounded_rectangle_corner_16)
                )
            )
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Eraser,
                    ball = QrVectorColor.Eraser
                )
            )
            .setShapes(
                QrVectorShapes(
                    darkPixel = QrVectorPixelShape.Circle(),
                    ball = QrVectorBallShape.RoundCorners(0.25f),
                    frame = QrVectorFrameShape.RoundCorners(0.25f)
                )
            )
            .build()

        return QrCodeDrawable(data, options)
    }

    private val qrActivity: IQRCodeActivity?
        get() = activity as? IQRCodeActivity

    private fun updateQrCode() {
        val url = qrActivity?.qrCode
        binding.qrImage.setImageDrawable(createQrDrawable(url))
    }

    private fun nextBackground(): Int {
        // Wraps from the last index back to 0: with six entries, index 5 goes to 0 and any other
        // index n goes to n + 1.
        if (currentIndex == backgroundResIds.size - 1) {
            currentIndex = 0
        } else {
            currentIndex++
        }

        // The logo is updated before the background resource is returned, so the logo changes just
        // ahead of the container's background.
        applyLogoForIndex(currentIndex)
        return backgroundResIds[currentIndex]
    }

    private fun setupBackgroundButton() = binding.apply {
        container.setOnClickListener {
            binding.container.background = ContextCompat.getDrawable(requireContext(), nextBackground())
        }
    }

    private fun applyLogoForIndex(index: Int) {
        // Indices 0, 1 and 5 replace the logo drawable, while 2 to 4 only tint whatever drawable
        // is currently shown. For example, going from 1 to 2 tints the blue logo with
        // cyan_light_n.
        when (index) {
            0 -> setLogoDrawable(R.drawable.ic_qr_logo_reverted, R.color.pink)
            1 -> setLogoDrawable(R.drawable.ic_qr_logo_blue, R.color.light_blue)
            2 -> setLogoTint(R.color.cyan_light_n)
            3 -> setLogoTint(R.color.grape)
            4 -> setLogoTint(R.color.sunset_orange)
            5 -> setLogoDrawable(R.drawable.ic_qr_logo_yellow, R.color.sunlight)
        }
    }

    private fun setActivityColor(@ColorRes color: Int) {
        qrActivity?.setQrSize(color)
    }

    /**
     * Both logo helpers return early on a null resource id, and both pass the color id to the
     * activity before changing the logo.
     */
    private fun setLogoDrawable(@DrawableRes drawableRes: Int?, shareItemColor: Int) {
        if (drawableRes == null) return
        setActivityColor(shareItemColor)
        binding.qrLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableRes))
    }

    private fun setLogoTint(@ColorRes colorRes: Int?) {
        if (colorRes == null) return

        setActivityColor(colorRes)
        // Changes the tint of the current drawable, using its own state rather than the shared one.
        binding.qrLogo.drawable.mutate().setTint(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_qr_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateQrCode()
        setupBackgroundButton()
    }

    companion object {
        fun newInstance() = QrCodeFragment()
    }
}
