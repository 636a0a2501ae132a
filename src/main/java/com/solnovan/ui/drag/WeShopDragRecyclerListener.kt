/*
 * Handles Android drag events for the list view, its cells and any extra registered views, moving
 * adapter items live while a cell is dragged and passing each drag phase to an optional
 * RecyclerCellsDragListener. The dragged cell is the drag's local-state view. Positions are read
 * back from the tags the adapter writes on bind. Each live move is recorded in the adapter's
 * shared moves list. A drop outside the list and its cells replays that list in reverse, and the
 * end of the drag clears it.
 */
package com.solnovan.ui.drag

import android.util.Log
import android.view.DragEvent
import android.view.View
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

/**
 * The callback and reorder flag are fixed when the instance is built, so a later setDragListener
 * on the adapter does not reach it.
 */
class WeShopDragRecyclerListener<T, VH : WeBaseViewHolder<T>>(
    private var adapter: WeShopDragRecyclerViewAdapter<*, *>,
    private var recyclerView: WeShopDragRecyclerView,
    private var dragListener: RecyclerCellsDragListener?,
    private val reorderEnabled: Boolean
) : View.OnDragListener {

    /**
     * Called after the drag ends so the dragged view is shown again, whatever visibility it had
     * during the drag.
     */
    private fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Every event returns true, which keeps this view receiving the rest of a drag after
     * ACTION_DRAG_STARTED.
     */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        val action = event?.action
        // A drag whose local state is not a View gives null here, so cellPos is -1 and only the
        // end-of-drag cleanup runs.
        val localState = (event?.localState as? View?)
        val cellPos = WeShopDragRecyclerViewAdapter.getCellPosition(localState)

        val x = event?.x ?: 0f
        val y = event?.y ?: 0f

        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                Log.d("Reordering debug", "DRAG STARTED")
                if (WeShopDragRecyclerViewAdapter.isDragCell(localState)) {
                    dragListener?.onDragStarted(dragView = localState, dragViewPosition = cellPos, target = v)
                }
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                Log.d("Reordering debug", "DRAG ENTERED")
                if (WeShopDragRecyclerViewAdapter.isDragCell(localState)) {
                    // A cell tag past the data is clamped to the last index: with 5 items a tag of
                    // 7 gives 4. A view with no cell tag, or empty data, gives -1, which the check
                    // below skips.
                    val targetCellPos = WeShopDragRecyclerViewAdapter.getCellPosition(v).let {
                        if (it >= (adapter.data?.size ?: 0)) (adapter.data?.size ?: 0) - 1 else it
                    }

                    if (reorderEnabled) {
                        Log.d("Reordering debug", "Moving from position $cellPos to $targetCellPos")
                        if (targetCellPos > -1 && cellPos > -1) {
                            adapter.moveItemToPosition(cellPos, targetCellPos)
                            // A move from 2 to 4 is stored as (2, 4) so a drop outside can undo it
                            // as a move from 4 to 2.
                            adapter.moves.add(Pair(cellPos, targetCellPos))
                        }
                    }
                    dragListener?.onDragMove(dragView = localState, dragViewPosition = cellPos, target = v, x = x, y = y)
                }
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                Log.d("Reordering debug", "DRAG EXITED")
                if (WeShopDragRecyclerViewAdapter.isDragCell(localState)) {
                    dragListener?.onDragExited(dragView = localState, dragViewPosition = cellPos, target = v, x = x, y = y)
                }
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                if (WeShopDragRecyclerViewAdapter.isDragCell(localState)) {
                    dragListener?.onDragMoveAt(dragView = localState, dragViewPosition = cellPos, x = x, y = y)
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                val droppedView = localState
                Log.d("Reordering debug", "DRAG EXITED")
                // Posted so the view is shown after the current event has been handled.
                droppedView?.post { makeVisible(droppedView) }
                // Drop comes before drag end, so the record is cleared only after any undo has
                // used it.
                if (reorderEnabled) adapter.moves.clear()
                if (WeShopDragRecyclerViewAdapter.isDragCell(localState)) {
                    dragListener?.onDragEnded(dragView = localState, dragViewPosition = cellPos, target = v)
                }
            }
            DragEvent.ACTION_DROP -> {
                if (WeShopDragRecyclerViewAdapter.isDragCell(localState)) {
                    // dropped outside the list and its cells: undo the moves made while dragging
                    if (reorderEnabled && v?.tag != WeShopDragRecyclerView.TAG_DRAG_RECYCLER_VIEW && !WeShopDragRecyclerViewAdapter.isDragCell(v)) {
                        // Undone newest first. Moves (1,2) then (2,3) are undone as 3→2 and then
                        // 2→1, which puts the item back at 1.
                        adapter.moves.reversed().forEach {
                            adapter.moveItemToPosition(it.second, it.first, false)
                        }
                    }
                    recyclerView.invalidate()
                    recyclerView.requestLayout()
                    // Rebinds every cell so each cell tag again matches its current position.
                    adapter.notifyDataSetChanged()
                    dragListener?.onDragOver(dragView = localState, dragViewPosition = cellPos, target = v, x = x, y = y)
                }
                return true
            }
        }
        return true
    }
}
