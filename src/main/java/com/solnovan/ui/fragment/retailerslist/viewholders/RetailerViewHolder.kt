/*
 * Fills a retailer row with the logo and name, and sends clicks on the row, logo or name to the
 * merchant listener with the retailer's id. Items that are not the Retailer variant are left as
 * they are.
 */
package com.solnovan.ui.fragment.retailerslist.viewholders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.RetailerItemBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.ViewUtil
import com.solnovan.util.displayOrGoneWith
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class RetailerViewHolder(
    itemView: View,
    private val merchantListener: MerchantBuyListener
) : WeBaseViewHolder<RetailerItemPresentation>(itemView) {

    /**
     * Bound once, on first use, and reused on every later bind; the NONE mode is only suited to
     * access from the main thread.
     */
    private val binding: RetailerItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        RetailerItemBinding.bind(itemView)
    }

    override fun bind(item: RetailerItemPresentation?) {
        // Any other variant returns early, so the row keeps whatever the previous bind put in its
        // views.
        if (item !is RetailerItemPresentation.Retailer) return

        WeImageLoader.loadUrl(item.logoUrl, binding.logo)

        binding.name.displayOrGoneWith(item.name, itemView)

        // A new listener is made on each bind so that it holds the id of the item bound now, not
        // of an earlier one.
        val listener = View.OnClickListener { merchantListener.goToMerchant(item.id) }

        ViewUtil.setOnClickListener(
            listener,
            itemView,
            binding.name,
            binding.logo
        )
    }
}
