/*
 * Provides a RecyclerView that wires a drag-reorder adapter to itself. attachAdapter clears any
 * earlier wiring, sets the adapter and its back reference, stores the reorder flag and installs a
 * list-level drag listener. It then tags the view so drop handling can tell the list apart from
 * outside views. reset undoes this wiring.
 */
package com.solnovan.ui.drag

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class WeShopDragRecyclerView : RecyclerView {


    companion object {
        const val TAG_DRAG_RECYCLER_VIEW: String = "drag_recycler_tag"
    }


    private var dragEnabled: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun isDragEnabled(): Boolean = dragEnabled

    fun reset() {
        setOnDragListener(null)
        (getAdapter() as? WeShopDragRecyclerViewAdapter<*, *>)?.releaseDragListeners()
        (getAdapter() as? WeShopDragRecyclerViewAdapter<*, *>)?.setRecyclerView(null)
        setAdapter(null)
    }

    fun <T, VH : WeBaseViewHolder<T>> attachAdapter(
        adapter: WeShopDragRecyclerViewAdapter<T, VH>,
        listener: RecyclerCellsDragListener? = null,
        reorderEnabled: Boolean = true
    ) {
        // Releases the previous adapter's listeners and back reference before the new adapter is
        // attached.
        reset()
        setAdapter(adapter)
        adapter.setRecyclerView(this)
        // Set before the listener below is built, since both it and later cell listeners read this
        // flag.
        dragEnabled = reorderEnabled
        adapter.setDragListener(listener)
        setOnDragListener(WeShopDragRecyclerListener<T, VH>(adapter, this, listener, dragEnabled))
        setTag(TAG_DRAG_RECYCLER_VIEW)
    }
}
