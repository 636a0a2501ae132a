/*
 * Shows a search row holding a horizontal carousel of the products that the search listener
 * reports as selected, plus a button to browse more. The init block wires the button to the
 * listener's onSelectionChanged and sets the row's layout params to match the listener's display
 * mode. The carousel stays empty until setupCarousel is called, which builds a fresh layout
 * manager and ProductsAdapter and fills it from the listener's selectedProducts.
 */
package com.solnovan.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemSearchCarouselSlidesBinding
import com.solnovan.base.databinding.ItemSearchEbayCarouselBinding
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.holder.ProductRowViewHolder
import com.solnovan.ui.adapter.listener.SearchProductsAdapterListener
import com.solnovan.ui.adapter.products.adapter.ProductsAdapter

class EbayProductsViewHolder(itemView: View, private val searchListener: SearchProductsAdapterListener?) : ProductRowViewHolder(itemView, searchListener) {

    private val carouselBinding by lazy(LazyThreadSafetyMode.NONE) { ItemSearchCarouselSlidesBinding.bind(itemView) }
    /**
     * Read in init, so the dimension is resolved as soon as the holder is built.
     */
    private val margin by lazy { getDimension(R.dimen.offset_12).toInt() }

    init {
        ItemSearchEbayCarouselBinding.bind(itemView).browseMoreEbayProducts.setOnClickListener { onCarouselClick(it) }
        // Top offset: with a selection limit of 1 it is the offset_12 dimension, otherwise 2 px; a
        // null listener gives null, not 1, so it also gets 2 px.
        val endOffset = if (searchListener?.selectionLimit == 1) margin else 2
        // Grid rows must span every column of the staggered grid and get no bottom margin; in any
        // other mode the row gets the same top offset and a bottom margin.
        if (searchListener?.productsDisplayMode == ProductsDisplayMode.GRID) {
            val lp = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.isFullSpan = true
            lp.setMargins(0, endOffset, 0, 0)
            itemView.layoutParams = lp
        } else {
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, endOffset, 0, margin)
            itemView.layoutParams = lp
        }
    }

    /**
     * The clicked view is ignored; only the listener is told.
     */
    private fun onCarouselClick(it: View) = searchListener?.onSelectionChanged()

    fun setupCarousel() {
        val layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        carouselBinding.carouselRecyclerview.layoutManager = layoutManager
        // Starts with an empty list and is filled on the next line, so every call replaces any
        // earlier adapter and its data.
        val adapter: WeBaseRecyclerAdapter<FeedProductModel, ProductRowViewHolder> = ProductsAdapter(arrayListOf(), searchListener, true)
        carouselBinding.carouselRecyclerview.adapter = adapter
        adapter.replaceData(searchListener?.selectedProducts)
    }

}
