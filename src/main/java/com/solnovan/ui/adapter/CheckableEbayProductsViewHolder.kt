/*
 * A cell that shows the listener's selected products as a horizontal carousel inside the checkable
 * product list. Init picks layout params by display mode and makes title taps call
 * onSelectionChanged. The adapter calls bindProducts on every bind; it builds a new horizontal
 * layout manager and inner adapter, then fills them from selectedProducts. productsAdapter exposes
 * that inner adapter so the outer adapter can refresh one product without reloading the whole
 * list.
 */
package com.solnovan.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solnovan.R
import com.solnovan.posteditor.databinding.ItemPostEditorSearchEbayCarouselBinding
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.products.adapter.CheckableProductsAdapter
import com.solnovan.ui.adapter.products.holder.CheckableProductViewHolder
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener

class CheckableEbayProductsViewHolder(
    itemView: View,
    private val listener: CheckableProductsListener
) : CheckableProductViewHolder(itemView, listener) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemPostEditorSearchEbayCarouselBinding.bind(itemView) }
    /**
     * Null until bindProducts runs, and replaced by a new instance on every bind.
     */
    var productsAdapter: CheckableProductsAdapter? = null
        private set

    /**
     * Read only in list mode, where it becomes the cell's bottom margin.
     */
    private val margin: Int by lazy { getDimension(R.dimen.offset_12).toInt() }

    init {
        binding.titleText.setOnClickListener { onItemClick(this, it) }
        if (listener.productsDisplayMode == ProductsDisplayMode.GRID) {
            // Grid mode uses staggered-grid params with no margins; the adapter later sets
            // isFullSpan on this cell so it takes the whole row.
            itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, 0, 0)
            }
        } else {
            itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, 0, margin)
            }
        }
    }

    private fun onItemClick(holder: CheckableEbayProductsViewHolder, view: View) {
        holder.listener.onSelectionChanged()
    }

    fun bindProducts() {
        binding.itemList.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        // Starts with an empty list; replaceData then loads the current selection.
        productsAdapter = CheckableProductsAdapter(arrayListOf(), listener, true)
        binding.itemList.adapter = productsAdapter
        productsAdapter?.replaceData(listener.selectedProducts)
    }
}
