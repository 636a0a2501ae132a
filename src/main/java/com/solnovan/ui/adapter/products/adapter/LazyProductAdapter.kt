/*
 * Abstract lazy-loading adapter for FeedProductModel rows that leaves the data and paging to its
 * subclasses and base class. Each row is bound by a ProductRowViewHolder tied to the optional
 * listener, and progress rows use a bare SearchByProductProgressViewHolder.
 */
package com.solnovan.ui.adapter.products.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.holder.ProductRowViewHolder
import com.solnovan.ui.adapter.listener.ProductsAdapterListener

abstract class LazyProductAdapter(
    list: List<FeedProductModel>?,
    private val listener: ProductsAdapterListener?,
    private val ebay: Boolean? = false
) : LazyLoadingRecyclerAdapter<FeedProductModel, LazyLoadingViewHolder<FeedProductModel>>(list)
{
    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<FeedProductModel> =
        SearchByProductProgressViewHolder(rowView)

    override fun newViewHolder(itemView: View, i: Int) =
        ProductRowViewHolder(itemView, listener)


    override fun getItemLayoutRes(viewType: Int): Int
    {
        if(ebay == true)
            return R.layout.item_product_ebay
        // The eBay flag is checked first and overrides everything. Otherwise a null listener or
        // any mode other than LIST gives the grid layout.
        return when (listener?.productsDisplayMode)
        {
            ProductsDisplayMode.LIST -> R.layout.item_product_list
            else -> R.layout.item_product_grid
        }
    }

    class SearchByProductProgressViewHolder(view: View) : LazyLoadingViewHolder<FeedProductModel>(
        view
    )
}
