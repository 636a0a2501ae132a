package com.solnovan.ui.drag

import android.view.View

/**
 * Receives drag lifecycle events for recycler cells. onDragMoveAt carries no target view. Every
 * event but onDragOver has an empty default body.
 */
interface RecyclerCellsDragListener {
    fun onDragStarted(dragView: View?, dragViewPosition: Int, target: View?) {}

    fun onDragExited(dragView: View?, dragViewPosition: Int, target: View?, x: Float, y: Float) {}

    fun onDragMove(dragView: View?, dragViewPosition: Int, target: View?, x: Float, y: Float) {}

    fun onDragOver(dragView: View?, dragViewPosition: Int, target: View?, x: Float, y: Float)

    fun onDragEnded(dragView: View?, dragViewPosition: Int, target: View?) {}

    fun onDragMoveAt(dragView: View?, dragViewPosition: Int, x: Float, y: Float) {}
}
