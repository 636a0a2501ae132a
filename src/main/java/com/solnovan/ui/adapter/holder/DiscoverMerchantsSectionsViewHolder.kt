/*
 * Shows one section row of the merchant discovery list from a RetailerGroup. The group's type
 * picks the title, the action text and which MerchantBuyListener call a tap makes. A horizontal
 * nested RecyclerView then lists the group's merchants, or an empty-favourites placeholder takes
 * its place.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemDiscoverRetailersSectionsBinding
import com.solnovan.model.MerchantType
import com.solnovan.model.RetailerGroup
import com.solnovan.ui.adapter.discover.DiscoverMerchantFavouriteAdapter
import com.solnovan.ui.adapter.discover.DiscoverMerchantRegularAdapter
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.ViewUtil

/**
 * This class responsible to bind each widget item on the Discover Retailers page.
 */
class DiscoverMerchantsSectionsViewHolder(itemView: View, private val listener: MerchantBuyListener?) :
        WeBaseViewHolder<RetailerGroup>(itemView) {

    /**
     * Inflation is already done, so this only binds the existing row view, on first use and
     * without locking.
     */
    private val binding: ItemDiscoverRetailersSectionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemDiscoverRetailersSectionsBinding.bind(itemView)
    }

    private fun onAzClick(view: View) {
        listener?.onAddToCartClicked()
    }

    private fun onSeeMoreClick(group: RetailerGroup?, view: View) {
        listener?.onBuyOptionSelected(group?.id, group?.slug)
    }

    override fun bind(data: RetailerGroup?) = with(binding) {
        // Drops any row click listener left from an earlier bind of this recycled holder; only the
        // favourites branch hands itemView to a click helper again.
        itemView.setOnClickListener(null)
        when (data?.type) {
            MerchantType.FAVORITE -> {
                retailersCategoryTitle.text = getString(R.string.discover_favorites_title)
                if (data.merchants.isNullOrEmpty()) {
                    seeMore.text = getString(R.string.discover_empty_favorites_message)
                } else {
                    seeMore.text = getString(R.string.discover_favorites_message)
                }
                // Passes both itemView and seeMore to the helper with one callback, which reports
                // onBuyClicked.
                ViewUtil.setOnClickListener({
                    listener?.onBuyClicked()
                }, itemView, seeMore)
            }
            MerchantType.POPULAR -> {
                retailersCategoryTitle.text = getString(R.string.discover_popular_message)

                seeMore.text = getString(R.string.discover_retailers_a_z)
                // The view argument is ignored; the tap only reports onAddToCartClicked.
                seeMore.setOnClickListener { onAzClick(it) }
            }
            else -> {
                retailersCategoryTitle.text = data?.heading

                seeMore.text = getString(R.string.discover_retailers_see_more)
                // Any type other than FAVORITE or POPULAR, including a null group, uses the
                // group's own heading and reports its id and slug, which may be null.
                seeMore.setOnClickListener { onSeeMoreClick(data, it) }
            }
        }

        // An empty favourites list shows the placeholder instead of the list
        if (data?.type == MerchantType.FAVORITE &&
                data.merchants?.isEmpty() == true) {
            emptyFavorites.root.visibility = View.VISIBLE
            retailerSectionRecyclerview.visibility = View.GONE
            // Returns early, so the list's previous layout manager and adapter are left in place
            // but hidden.
            return@with
        }

        emptyFavorites.root.visibility = View.GONE
        retailerSectionRecyclerview.visibility = View.VISIBLE

        // A new layout manager and adapter are made on every bind, so nothing carries over from
        // the row's previous group.
        retailerSectionRecyclerview.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        retailerSectionRecyclerview.adapter = if (data?.type == MerchantType.FAVORITE) {
            DiscoverMerchantFavouriteAdapter(data.merchants, listener)
        } else {
            DiscoverMerchantRegularAdapter(data?.merchants, listener)
        }
    }

}
