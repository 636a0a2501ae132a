/*
 * Lists recent search entries. Each row inflates item_recent_search, and its click is set by the
 * adapter on every bind, not by the holder. A tap looks up the item at the row's bound position
 * and passes it to onRecentSearchClicked.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.ui.adapter.holder.RecentSearchesViewHolder
import com.solnovan.ui.adapter.listener.RecentSearchesListener

class RecentSearchesAdapter(
    list: List<SearchAutoCompleteItem>,
    private val listener: RecentSearchesListener?,
) : WeBaseRecyclerAdapter<SearchAutoCompleteItem, RecentSearchesViewHolder>(list) {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_recent_search
    }

    override fun createViewHolder(itemView: View, viewType: Int): RecentSearchesViewHolder {
        // The holder gets no listener; click handling stays in this adapter.
        return RecentSearchesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecentSearchesViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener(getListener(position = position))
    }

    /**
     * The item is read from data when the tap happens, at the position captured at bind time. If
     * data is null, the tap does nothing.
     */
    private fun getListener(position: Int) = View.OnClickListener {
        data?.get(position)?.let {
            listener?.onRecentSearchClicked(it)
        }
    }
}
