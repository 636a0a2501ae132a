/*
 * WebView that reports each scroll change to one optional callback and can animate its vertical
 * scroll to a target offset.
 */
package com.solnovan.ui.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.AttrRes

class WeShopWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private var onScrollCallback: OnScrollCallback? = null

    /**
     * The base class runs first, then the registered callback, if any, gets the new and old
     * offsets.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        onScrollCallback?.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setOnScrollCallback(callback: OnScrollCallback) {
        onScrollCallback = callback
    }

    fun smoothScrollYTo(scrollY: Int) {
        // Animates the scrollY property from the current offset to the target over 500 ms.
        ObjectAnimator.ofInt(this, SCROLL_Y_PROPERTY, this.scrollY, scrollY)
                .setDuration(SMOOTH_SCROLL_ANIM_SPEED)
                .start()
    }

    interface OnScrollCallback {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    companion object {
        private const val SCROLL_Y_PROPERTY = "scrollY"
        private const val DIRECTION_UP = -1
        private const val SMOOTH_SCROLL_ANIM_SPEED = 500L
    }
}
