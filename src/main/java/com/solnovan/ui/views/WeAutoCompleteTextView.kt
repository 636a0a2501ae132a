/*
 * Autocomplete text field whose dropdown can be forced open whatever the typed length, and which
 * passes cursor selection changes to a listener. setShowAlways makes enoughToFilter return true;
 * attach and focus events then call showDropDownIfFocused, which opens the list only for a focused
 * field in a visible window.
 */
package com.solnovan.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Custom AutoCompleteTextView with defining custom behaviour when we should always show the dropdown
 */
open class WeAutoCompleteTextView : AppCompatAutoCompleteTextView {
    private var showAlways = false
    private var listener: EditTextSelectionListener?= null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setShowAlways(showAlways: Boolean) {
        this.showAlways = showAlways
    }

    fun setOnSelectionChangeListener(listener: EditTextSelectionListener?) {
        this.listener = listener
    }

    private fun showDropDownIfFocused() {
        // Focus loss also reaches here, so the focus and visibility checks stop those events from
        // opening the list.
        if (enoughToFilter() && isFocused && windowVisibility == View.VISIBLE) {
            showDropDown()
        }
    }

    override fun enoughToFilter(): Boolean {
       // With showAlways false, this falls back to the normal typed-length threshold check.
       return showAlways  || super.enoughToFilter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showDropDownIfFocused()
    }

    /**
     *  Whenever the view gets focused show the dropdown
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        showDropDownIfFocused()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        listener?.onSelectionChange(selStart, selEnd)
    }
}
