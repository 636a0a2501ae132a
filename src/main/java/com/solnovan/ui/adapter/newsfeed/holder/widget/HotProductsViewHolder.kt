/*
 * Binds a HotProducts feed widget into a horizontal list. Each bind copies the widget's products,
 * puts a null slot at the front, and passes that list with the listener to
 * WidgetHotProductsAdapter. The spacing decoration is kept in a field so it is attached only once.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetHotBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import kotlin.LazyThreadSafetyMode

class HotProductsViewHolder(
        itemView: View, private val listener: Listener
) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    /**
     * Handed on to WidgetHotProductsAdapter; one callback takes a whole Product, the other only
     * its id.
     */
    interface Listener {
        fun onProductClick(product: Product)
        fun onProductIdClick(productId: String)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemNewsfeedWidgetHotBinding.bind(itemView) }
    private var decoration: SpaceDecoration? = null

    override fun bind(item: SocialfeedItemPresentation?) {
        if (item == null || item !is SocialfeedItemPresentation.Widget.HotProducts) return

        val recyclerView = binding.recycler.apply {
            // The leading null slot is rendered as the widget's header cell
            val products = ArrayList<Product?>(item.products)
            // Example: products [a, b, c] become [null, a, b, c], so adapter positions run one
            // ahead of product indexes.
            products.add(0, null)
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = WidgetHotProductsAdapter(products, listener)
        }
        // Only the first bind adds the decoration; later binds of a recycled holder reuse it, so
        // spacing does not stack.
        if (decoration == null) {
            decoration = SpaceDecoration(binding.root.context, null, R.dimen.offset_8).also {
                recyclerView.addItemDecoration(it)
            }
        }
    }
}
