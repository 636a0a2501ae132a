/*
 * Measures each child at the given width with an unbounded height, then passes the tallest result
 * to the pager as an exact height so it wraps its content.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * ViewPager whose height wraps the tallest of its children
 */
class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WeViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height. For example,
            // children of 200 and 350 px give an exact spec of 350.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // When there are no children or all of them measure 0, the original height spec is kept.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
