/*
 * Shows the title of a recent search item in its row; a null item leaves the row as it was.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.base.databinding.ItemRecentSearchBinding
import com.solnovan.model.SearchAutoCompleteItem
import kotlin.LazyThreadSafetyMode

class RecentSearchesViewHolder(rowView: View) : WeBaseViewHolder<SearchAutoCompleteItem>(rowView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemRecentSearchBinding.bind(itemView)
    }

    override fun bind(item: SearchAutoCompleteItem?) {
        item ?: return

        binding.recentSearchItemText.text = item.title
    }
}
