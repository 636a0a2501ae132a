/*
 * Shows recently viewed products in a RecyclerView, with each row filled by
 * RecentlyViewedProductsViewHolder and each tap reported to the Listener by product id. The
 * adapter starts with an empty list, so items must be supplied through the base adapter before any
 * rows appear. When it is attached, it adds a horizontal spacing decoration sized from a dimension
 * resource.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.ui.adapter.decoration.HorizontalItemsDecoration
import com.solnovan.util.ResourcesUtils

@StabilityInferred(parameters = 0)
class RecentlyViewedProductsAdapter(private val listener: Listener) :
        WeBaseRecyclerAdapter<RecentlyViewedProductItem, RecentlyViewedProductsViewHolder>(ArrayList()) {

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_recently_viewed_products
    }

    override fun createViewHolder(itemView: View, viewType: Int): RecentlyViewedProductsViewHolder {
        return RecentlyViewedProductsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecentlyViewedProductsViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // getOrNull turns a missing list or an out-of-range position into an early return instead
        // of an exception, and in that case the row gets no new click handler.
        val retailerChipItem = data?.getOrNull(position) ?: return
        holder.itemView.setOnClickListener {
            // Items without an id are not reported, and only the id is passed, so the listener's
            // other parameters keep their null defaults.
            val id = retailerChipItem.id ?: return@setOnClickListener
            listener.onRecentlyViewedProductClick(id)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.context ?: return
        val decoration = HorizontalItemsDecoration(
            ResourcesUtils.getDimension(recyclerView.context, R.dimen.offset_12).toInt()
        )
        recyclerView.addItemDecoration(decoration)
    }

    interface Listener {
        fun onRecentlyViewedProductClick(productId: String, productName: String? = null, productPrice: String? = null, productRetailer: String? = null, productImage: String? = null)
    }
}
