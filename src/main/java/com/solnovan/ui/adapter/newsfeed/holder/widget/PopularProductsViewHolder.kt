/*
 * Binds a PopularProducts feed widget into a horizontal RecyclerView. Each bind installs a new
 * horizontal LinearLayoutManager and a PopularProductsAdapter over the widget's products, with no
 * leading header slot as the hot widget has.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetPopularProductsBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import kotlin.LazyThreadSafetyMode

class PopularProductsViewHolder(itemView: View, private val listener: Listener) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    /**
     * Card clicks reach this listener through PopularProductsAdapter and carry only the product
     * id.
     */
    interface Listener {
        fun onProductClick(productId: String)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemNewsfeedWidgetPopularProductsBinding.bind(itemView) }
    private var decoration: SpaceDecoration? = null

    override fun bind(item: SocialfeedItemPresentation?) {
        if (item == null || item !is SocialfeedItemPresentation.Widget.PopularProducts) return

        val recyclerView = binding.recycler.apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PopularProductsAdapter(item.products, listener)
        }
        // The field guard means a recycled holder that is bound again still has only one spacing
        // decoration.
        if (decoration == null) {
            decoration = SpaceDecoration(binding.root.context, null, R.dimen.offset_8).also {
                recyclerView.addItemDecoration(it)
            }
        }
    }
}
