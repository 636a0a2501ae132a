/*
 * Provides a base adapter for draggable lists that tags each bound cell with a prefix plus its
 * position and reads those tags back in the companion. It gives each cell view and each registered
 * extra view its own drag listener, and all of them share the moves record. Item ids are stable
 * and kept per item instance. The recycler view must be set before holders are created or views
 * are registered, or no listener is attached.
 */
package com.solnovan.ui.drag

import android.view.View
import android.view.ViewGroup
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.IdUtil
import java.lang.ref.WeakReference
import java.util.IdentityHashMap

abstract class WeShopDragRecyclerViewAdapter<T, VH : WeBaseViewHolder<T>>(list: List<T>) : WeBaseRecyclerAdapter<T, VH>(list) {

    init {
        setHasStableIds(true)
    }

    companion object {
        private const val CELL_TAG = "drag_cell_"
        /**
         * A tag of "drag_cell_12" gives 12, a tag with that prefix but a non-number suffix gives
         * -1, and any other view gives -1.
         */
        fun getCellPosition(view: View?): Int {
            return if (isDragCell(view)) {
                try {
                    (view?.tag as? CharSequence)?.removePrefix(CELL_TAG).toString().toInt()
                } catch (e: NumberFormatException) {
                    -1
                }
            } else -1
        }

        fun isDragCell(view: View?): Boolean = (view?.tag as? CharSequence)?.startsWith(CELL_TAG) == true

        fun buildCellTag(position: Int): String = CELL_TAG + position
    }


    private var recyclerView: WeShopDragRecyclerView? = null
    private var dragListener: RecyclerCellsDragListener? = null
    /**
     * Moves made during the current drag, as (from, to) pairs. Listeners add to it and read it;
     * drag end and releaseDragListeners clear it.
     */
    val moves = ArrayList<Pair<Int, Int>>()
    /**
     * Held weakly so registering a view does not keep it alive. The list is used only to detach
     * listeners.
     */
    private val dragViews = ArrayList<WeakReference<View>>()
    private val itemIds = IdentityHashMap<Any, Long>()

    /** Creates the [VH] for a cell view already inflated by this adapter. */
    abstract fun createCellViewHolder(itemView: View, viewType: Int): VH

    /**
     * Final so that every cell passes through here. When no recycler view is set, the cell gets no
     * drag listener and cannot act as a drop target.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = inflateItemView(parent, viewType)
        recyclerView?.let {
            v.setOnDragListener(
                WeShopDragRecyclerListener<T, VH>(
                    adapter = this,
                    recyclerView = it,
                    dragListener = dragListener,
                    reorderEnabled = it.isDragEnabled()
                )
            )
        }
        return createCellViewHolder(itemView = v, viewType = viewType)
    }

    /**
     * Final so subclasses cannot override it; the init block turns stable ids on.
     */
    final override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    /** Returns a unique id kept for the item at [position], or a new unique id past the end of the list. */
    override fun getItemId(position: Int): Long = if (position < (data?.size ?: 0)) {
        // The id is kept per item instance, so equal items and edited items keep their own id. A null item gives 0.
        data?.getOrNull(position)?.let { item -> itemIds.getOrPut(item) { IdUtil.getUniqueLongID() } } ?: 0L
    } else IdUtil.getUniqueLongID()

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Written before the base bind, so the tag holds the position at bind time, which the
        // listeners use as the cell's position.
        holder.itemView.tag = buildCellTag(position)
        super.onBindViewHolder(holder, position)
    }

    override fun isHeaderEnabled(): Boolean = false

    /**
     * A registered view has neither a cell tag nor the list tag, so a drop on it undoes the moves
     * made during the drag. Nothing happens if no recycler view is set.
     */
    fun registerDragView(view: View) {
        recyclerView?.let {
            view.setOnDragListener(
                WeShopDragRecyclerListener<T, VH>(
                    adapter = this,
                    recyclerView = it,
                    dragListener = dragListener,
                    reorderEnabled = it.isDragEnabled()
                )
            )
            dragViews.add(WeakReference(view))
        }
    }

    fun setRecyclerView(recyclerView: WeShopDragRecyclerView?) {
        this.recyclerView = recyclerView
    }

    /**
     * Called from reset. It detaches listeners only from registered views that are still alive.
     */
    fun releaseDragListeners() {
        dragListener = null
        dragViews.forEach { it.get()?.setOnDragListener(null) }
        moves.clear()
    }

    fun setDragListener(listener: RecyclerCellsDragListener?) {
        this.dragListener = listener
    }


}
