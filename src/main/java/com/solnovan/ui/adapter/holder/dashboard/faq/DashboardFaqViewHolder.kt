/*
 * Binds one FAQ card by setting its title text and loading its image from a URL, and turns a tap
 * anywhere on the card into a listener call that carries the card's destination URL.
 */
package com.solnovan.ui.adapter.holder.dashboard.faq

import android.view.View
import com.solnovan.base.databinding.ItemDashboardFaqCardsBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class DashboardFaqViewHolder(
    itemView: View,
    private val listener: Listener,
) : WeBaseViewHolder<DashboardWeSharesDataPresentation.DashboardFaqCard>(itemView) {

    interface Listener {
        fun onUrlClick(url: String)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemDashboardFaqCardsBinding.bind(itemView) }

    override fun bind(item: DashboardWeSharesDataPresentation.DashboardFaqCard?) {
        binding.title.setText(item?.titleText)
        WeImageLoader.loadUrl(item?.imageUrl, binding.image)
        // The handler is set again on each bind, so a recycled row reports the current item's URL;
        // a null item or URL sends an empty string.
        itemView.setOnClickListener { view ->
            listener.onUrlClick(item?.destinationUrl.orEmpty())
        }
    }
}
