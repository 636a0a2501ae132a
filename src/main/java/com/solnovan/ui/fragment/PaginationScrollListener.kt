/*
 * Asks a subclass to load the next page once the last item of a LinearLayoutManager list is on
 * screen. The subclass supplies loadNextPage and isLoading. isLoading must be true while a load
 * runs, because every scroll event that passes the check calls loadNextPage again.
 */
package com.solnovan.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener that drives the infinite scrolling in a RecyclerView.
 */
abstract class PaginationScrollListener(
        private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Example: 5 visible children, first visible 15 and 20 items gives 20 >= 20, so a load
        // starts. A first position of -1 (nothing laid out) skips the load.
        if (!isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0) {
            loadNextPage()
        }
    }

    protected abstract fun loadNextPage()

    abstract var isLoading: Boolean
}
