/*
 * Product search list with checkable items. It inserts one extra carousel cell at adapter position
 * selectionLimit, but only when the limit is set, not -1, and selectedProducts is non-empty.
 * getDataCount adds one for that cell and getDataViewType marks it as type 1. toDataPosition and
 * toAdapterPosition shift positions after it by one. The create and bind methods build the
 * carousel holder for that cell and fill it. notifyEbayProductChanged refreshes inside the
 * carousel when its holder exists, and otherwise the whole list.
 */
package com.solnovan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solnovan.model.TaggableProductModel
import com.solnovan.R
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.products.adapter.CheckableProductsAdapter
import com.solnovan.ui.adapter.products.holder.CheckableProductViewHolder
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener
import java.lang.ref.WeakReference

class CheckableSearchProductsAdapter(
    products: MutableList<TaggableProductModel>,
    listener: CheckableProductsListener
) : CheckableProductsAdapter(products, listener) {
    /**
     * Read for selectionLimit, selectedProducts and productsDisplayMode, which decide whether and
     * where the carousel cell appears.
     */
    private val listener = listener

    // True when no eBay carousel cell is inserted into the list
    private fun isEmptyState(): Boolean = listener.selectionLimit == -1
            || listener.selectionLimit == null
            || listener.selectedProducts.isNullOrEmpty()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LazyLoadingViewHolder<TaggableProductModel> {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(getItemLayoutRes(viewType), viewGroup, false)
        // Type 0 is a normal product row and type 1 the carousel; any other type falls back to the
        // base adapter.
        val holder = when (viewType) {
            0 -> CheckableProductViewHolder(view, listener)
            1 -> CheckableEbayProductsViewHolder(view, listener)
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
        // Each created holder is recorded as a weak reference when the base keeps a reference
        // list.
        references?.let { holderRefs ->
            holderRefs.add(WeakReference(holder))
        }
        return holder
    }

    override fun onBindViewHolder(holder: LazyLoadingViewHolder<TaggableProductModel>, position: Int) {
        if (holder is CheckableEbayProductsViewHolder) {
            holder.bindProducts()
        } else {
            super.onBindViewHolder(holder, position)
        }
        // Only the carousel's position passes this check. The cell spans all grid columns; other
        // layout params are left as they are.
        if (listener.productsDisplayMode == ProductsDisplayMode.GRID
            && !isEmptyState() && position == listener.selectionLimit
        ) {
            val item = holder.itemView.layoutParams
            val lp = if (item is StaggeredGridLayoutManager.LayoutParams) item else null
            lp?.isFullSpan = true
        }
    }

    fun notifyEbayProductChanged(id: String?) {
        // Uses the first carousel holder found. If none exists, the whole list refreshes, and the
        // full refresh is also passed as the inner adapter's callback.
        val carouselViewHolder = viewHolders?.firstOrNull { it is CheckableEbayProductsViewHolder }
        if (carouselViewHolder == null) {
            notifyDataSetChanged()
        } else {
            (carouselViewHolder as? CheckableEbayProductsViewHolder)?.productsAdapter?.notifyProductItemChangedById(id) {
                notifyDataSetChanged()
            }
        }
    }

    override fun getDataViewType(position: Int): Int {
        return when {
            !isEmptyState() && position == listener.selectionLimit -> 1
            else -> 0
        }
    }

    /**
     * For example, 5 products with the carousel shown give 6 cells.
     */
    override fun getDataCount(): Int =
        if (isEmptyState()) super.getDataCount() else super.getDataCount() + 1

    override fun toDataPosition(adapterPosition: Int): Int {
        val limit = listener.selectionLimit
        return when {
            // Positions before the limit, or any position when no carousel is shown, map as in the
            // base adapter. With limit 3, adapter positions 0 to 2 give data 0 to 2, position 3
            // gives -1, and position 4 gives the base result minus one.
            limit == -1 || limit == null || isEmptyState() || adapterPosition < limit -> super.toDataPosition(adapterPosition)
            // The eBay carousel cell has no data position
            adapterPosition == limit -> -1
            else -> super.toDataPosition(adapterPosition) - 1
        }
    }

    override fun toAdapterPosition(dataPosition: Int): Int {
        val adapterPos = super.toAdapterPosition(dataPosition)
        val limit = listener.selectionLimit
        return when {
            limit == -1 || limit == null || isEmptyState() -> adapterPos
            // A base position at or past the limit moves down one. With limit 3, a base result of
            // 3 becomes 4, because 3 is the carousel.
            adapterPos >= limit -> adapterPos + 1
            else -> adapterPos
        }
    }

    /**
     * Only the carousel type gets its own layout.
     */
    override fun getItemLayoutRes(viewType: Int): Int = when (viewType) {
        1 -> R.layout.item_post_editor_search_ebay_carousel
        else -> super.getItemLayoutRes(viewType)
    }

    companion object
}
