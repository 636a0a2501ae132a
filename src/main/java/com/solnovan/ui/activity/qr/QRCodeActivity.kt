/*
 * Shows a referral QR code. onCreate copies the "qr_referral_link" intent extra into referralLink,
 * adds QrCodeFragment on a first launch and styles the toolbar with a back arrow and a pink tint.
 * Through IQRCodeActivity, the fragment reads the link with getQrCode and can change the toolbar
 * background tint with setQrSize.
 */
package com.solnovan.ui.activity.qr

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.QrCodeFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.setBackgroundTint
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class QRCodeActivity : BaseActivity(), IQRCodeActivity {

    /**
     * Null when the intent has no such extra; getQrCode then returns null.
     */
    private var referralLink: String? = null

    private val binding by ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        // Taken from the intent on every creation, so a recreated screen still has it.
        setReferralLink(intent.getStringExtra("qr_referral_link"))
        if (savedInstanceState == null) {
            switchFragmentInActivity(QrCodeFragment.newInstance())
        }
        setupToolbar()
    }

    fun setReferralLink(referralLink: String?) {
        this.referralLink = referralLink
    }

    private fun setupToolbar(): MaterialToolbar {
        val toolbar = binding.toolbar.toolbar
        setupActivityToolbar(true, toolbar)
        // Turns off clicks on the toolbar itself; the navigation icon set below is a separate
        // view.
        toolbar.isClickable = false

        val iconBack = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
        toolbar.navigationIcon = iconBack
        // Applies the starting pink tint; any later setQrSize call with a non-null color replaces
        // it.
        setQrSize(R.color.pink)
        return toolbar
    }

    override fun getQrCode(): String? {
        return referralLink
    }

    // Tints the toolbar background with the given color resource
    override fun setQrSize(@ColorRes color: Int?) {
        // A null color leaves the current toolbar tint as it is.
        color?.let {
            val toolbar = binding.toolbar.toolbar
            toolbar.setBackgroundTint(it)
        }
    }
}
