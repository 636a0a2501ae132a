/*
 * Binds MerchantSlide items to item_carousel_discover_merchant rows. Each
 * CarouselDiscoverMerchantsViewHolder gets the same optional MerchantBuyListener, so taps on any
 * slide can open its merchant.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.MerchantSlide
import com.solnovan.ui.adapter.listener.MerchantBuyListener

open class CarouselDiscoverMerchantsAdapter(
    list: List<MerchantSlide>?,
    private val merchantBuyListener: MerchantBuyListener?
) : WeBaseRecyclerAdapter<MerchantSlide, CarouselDiscoverMerchantsViewHolder>(list) {

    override fun createViewHolder(itemView: View, viewType: Int) =
        CarouselDiscoverMerchantsViewHolder(itemView, merchantBuyListener)

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_carousel_discover_merchant
    }
}
