/*
 * Calls onLoadMore once when EndlessScrollUtils reports that the list should load more, then makes
 * no more calls until a subclass calls resetLoading after its load finishes.
 */
package com.solnovan.ui

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    private var loading = false

    fun resetLoading() {
        loading = false
    }

    abstract fun onLoadMore()

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)

        if (!loading && EndlessScrollUtils.instance.shouldLoadMore(recyclerView, dy)) {
            onLoadMore()
            // Set after the call, so a load that finishes within onLoadMore still ends up blocked
            // until resetLoading.
            loading = true
        }
    }
}
