/*
 * Holds one list section's title and load-more values, an optional load-more callback, info text,
 * row data and an empty state; the info is hidden by default.
 */
package com.solnovan.ui.adapter.dashboard.transactions

data class Item(val title: Int,
                val loadMore: Int,
                val loadMoreAction: (() -> Unit)? = null,
                val info: String? = null,
                val data: MutableList<Any>? = null,
                val empty: Empty? = null,
                val infoIsVisible: Boolean = false)
