/*
 * Shows search autocomplete suggestions, with each row bound by a SearchAutoCompleteViewHolder
 * that gets the optional listener. When attached, it builds a divider decoration in the peridot
 * color with zero padding. It then swaps out any existing InBetweenDividerDecoration for the new
 * one.
 */
package com.solnovan.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.ui.adapter.holder.SearchAutoCompleteViewHolder
import com.solnovan.ui.adapter.listener.SearchAutoCompleteListener
import com.solnovan.util.ResourcesUtils

@StabilityInferred(parameters = 0)
class SearchAutoCompleteAdapter(
    initialData: List<SearchAutoCompleteItem>?,
    private val listener: SearchAutoCompleteListener?
) : WeBaseRecyclerAdapter<SearchAutoCompleteItem, SearchAutoCompleteViewHolder>(initialData) {

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_search
    }

    override fun createViewHolder(itemView: View, viewType: Int): SearchAutoCompleteViewHolder {
        return SearchAutoCompleteViewHolder(itemView, listener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
        val dividerColor = ResourcesUtils.getColor(context, R.color.peridot)
        val dividerPadding = Rect(0, 0, 0, 0)
        val dividerDecorator = InBetweenDividerDecoration(
            context!!, 1,
            dividerPadding
        )
        dividerDecorator.setDividerColor(dividerColor)
        // Walking from the last index down keeps the indices still to be checked valid while
        // removeItemDecorationAt shifts later entries; for example, with [A, D1, D2] it removes
        // index 2, then 1, leaving [A].
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is InBetweenDividerDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        // Added only after removal, so the RecyclerView ends up with just this one
        // InBetweenDividerDecoration.
        recyclerView.addItemDecoration(dividerDecorator)
    }

}
