/*
 * Text view carrying an optional product; it reports every drag-location event as handled and
 * leaves other drag actions to the default text view behaviour.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import androidx.appcompat.widget.AppCompatTextView
import com.solnovan.model.TaggableProductModel

class DragTextView : AppCompatTextView {

    var product: TaggableProductModel? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDragEvent(event: DragEvent): Boolean {
        return if (event.action == DragEvent.ACTION_DRAG_LOCATION) {
            true
        } else super.onDragEvent(event)
    }
}
