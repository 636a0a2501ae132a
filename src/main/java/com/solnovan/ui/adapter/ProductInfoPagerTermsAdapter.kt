/*
 * Feeds ProductInfoPagerTermsItem entries to item_product_info_pager_terms rows. Each row is
 * wrapped in a ProductInfoPagerTermsViewHolder that needs only the row view.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R

@StabilityInferred(parameters = 1)
class ProductInfoPagerTermsAdapter(
    terms: ArrayList<ProductInfoPagerTermsItem>,
) : WeBaseRecyclerAdapter<ProductInfoPagerTermsItem, ProductInfoPagerTermsViewHolder>(terms) {
    override fun getItemLayoutRes(position: Int): Int = R.layout.item_product_info_pager_terms

    override fun createViewHolder(
        itemView: View,
        viewType: Int,
    ): ProductInfoPagerTermsViewHolder = ProductInfoPagerTermsViewHolder(itemView)
}
