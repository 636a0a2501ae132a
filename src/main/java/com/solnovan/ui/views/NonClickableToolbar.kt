/*
 * A Toolbar whose onTouchEvent returns false, so any touch it receives is reported as unconsumed
 * and handled by its parent instead.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.Toolbar

/**
 * A toolbar that never handles touch events
 */
class NonClickableToolbar : Toolbar {
    @Suppress("unused")
    constructor(context: Context) : super(context)

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    /**
     * The lint suppression is needed because overriding onTouchEvent without calling performClick
     * raises an accessibility warning, and this view never performs a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
