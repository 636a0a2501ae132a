/*
 * Shows a badge whose title is the trimmed badge message, and keeps the badge layout hidden until
 * a non-null message arrives.
 */
package com.solnovan.ui.custom.we_shop_badge

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solnovan.R
import com.solnovan.base.databinding.ViewWeShopBadgeBinding
import com.solnovan.ui.custom.we_shop_badge.data.WeShopBadgeContent

class WeShopBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound lazily so the first access, in init, comes after the layout is inflated into this
     * view; bind looks up child views that only exist after inflation, and NONE skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewWeShopBadgeBinding.bind(this)
    }

    init {
        inflate(context, R.layout.view_we_shop_badge, this)
        binding.layout.isVisible = false
    }

    fun setupView(weShopBadgeContent: WeShopBadgeContent?) {
        val message = weShopBadgeContent?.badgeMessage
        if (message == null) {
            binding.layout.isVisible = false
            return
        }
        // A blank message still shows the layout, e.g. "  " is trimmed to "" and the badge appears
        // empty.
        binding.layout.isVisible = true
        binding.badgeTitle.text = message.trim()
    }
}
