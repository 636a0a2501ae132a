/*
 * Lists product search results and can insert one carousel row at the listener's selection limit.
 * The extra row exists only when there is a listener, a non-null selection limit and a non-empty
 * selection. getDataViewType, getDataCount and toDataPosition each check these conditions again,
 * so the row count and position mapping stay in step. Ordinary rows use view type 1 with
 * ProductRowViewHolder, while the carousel row uses VIEW_TYPE_SELECTION and is filled through
 * setupCarousel instead of the base binding.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.adapter.holder.ProductRowViewHolder
import com.solnovan.ui.adapter.listener.SearchProductsAdapterListener
import com.solnovan.ui.adapter.products.adapter.LazyProductAdapter

@StabilityInferred(parameters = 0)
class SearchProductsAdapter(
    data: List<FeedProductModel>?,
    private val listener: SearchProductsAdapterListener?
) : LazyProductAdapter(data, listener) {

    override fun getHeaderCount(): Int {
        return 0
    }

    override fun getDataViewType(position: Int): Int {
        if (listener != null) {
            val selectionLimit = listener.getSelectionLimit()
            // Example: with a limit of 3 and a non-empty selection, position 3 is the carousel and
            // every other position is a product row.
            if (selectionLimit != null && position == selectionLimit && !listener.isSelectionEmpty()) {
                return VIEW_TYPE_SELECTION
            }
        }
        // Used for every other position, and for all positions when there is no listener.
        return 1
    }

    override fun getDataCount(): Int {
        // The count is the data size plus one carousel row, only when a listener reports a
        // non-empty selection with a selection limit. For example, 10 products with a non-empty selection gives 11 rows.
        return if (listener == null || listener.isSelectionEmpty() || listener.getSelectionLimit() == null) {
            super.getDataCount()
        } else super.getDataCount() + 1
    }

    override fun toDataPosition(adapterPosition: Int): Int {
        val index = listener?.getSelectionLimit()
        if (index != null
            && adapterPosition >= index
            && listener != null
            && !listener.isSelectionEmpty()
        ) {
            // The carousel row and every row after it map to the data position one before their own.
            return super.toDataPosition(adapterPosition) - 1
        }
        // Positions before the limit, and every position when no carousel is shown, keep the base
        // mapping unchanged.
        return super.toDataPosition(adapterPosition)
    }

    override fun getItemLayoutRes(position: Int): Int {
        if (position == VIEW_TYPE_SELECTION) return R.layout.item_search_ebay_carousel else return super.getItemLayoutRes(
            position
        )
    }

    override fun createViewHolder(itemView: View, viewType: Int): LazyLoadingViewHolder<FeedProductModel> {
        // Any view type other than 1 builds the carousel holder.
        return if (viewType == 1) {
            ProductRowViewHolder(itemView, listener)
        } else {
            EbayProductsViewHolder(itemView, listener)
        }
    }

    override fun onBindViewHolder(holder: LazyLoadingViewHolder<FeedProductModel>, position: Int) {
        // The carousel holder skips the base binding and gets no FeedProductModel from the data
        // list here.
        if (holder is EbayProductsViewHolder) {
            holder.setupCarousel()
            return
        }
        super.onBindViewHolder(holder, position)
    }

    companion object {
        /**
         * Kept different from view type 1, which marks ordinary product rows.
         */
        private const val VIEW_TYPE_SELECTION = 2
    }
}
