/*
 * A button whose toggle() does nothing, so its checked state changes only when toggleManually
 * invokes the parent's toggle.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet

class NoToggleOnClickToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CompoundMaterialButton(context, attrs, defStyleAttr) {

    override fun toggle() {
        // do nothing
    }

    fun toggleManually() {
        super.toggle()
    }

}
