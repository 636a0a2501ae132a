/*
 * Tab layout that gives every tab a minimum width equal to its share of the screen width before
 * the normal measure pass.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class WeShopTabLayout : TabLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Assumes the first child is the strip holding one view per tab.
        val tabStrip = getChildAt(0) as ViewGroup

        val tabCount = tabStrip.childCount

        if(tabCount != 0) {
            // Uses the full screen width, not this view's width; for example, 1080 px and 4 tabs
            // gives 270 px each, and the zero check avoids dividing by zero.
            val size = context.resources.displayMetrics.widthPixels / tabCount

            for (i in 0 until tabCount) {
                val tabView = tabStrip.getChildAt(i)
                tabView.minimumWidth = size
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
