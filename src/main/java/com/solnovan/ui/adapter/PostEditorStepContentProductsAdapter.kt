/*
 * Shows TaggableProductModel entries as item_product_list rows through WeBaseRecyclerAdapter. Each
 * row is a CheckableProductViewHolder, and every row shares the single listener passed in.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.TaggableProductModel
import com.solnovan.ui.adapter.products.holder.CheckableProductViewHolder

class PostEditorStepContentProductsAdapter(
    products: List<TaggableProductModel>,
    private val listener: PostEditorStepContentProductsListener,
) : WeBaseRecyclerAdapter<TaggableProductModel, CheckableProductViewHolder>(products) {
    override fun getItemLayoutRes(position: Int): Int = R.layout.item_product_list

    override fun createViewHolder(
        itemView: View,
        viewType: Int,
    ): CheckableProductViewHolder = CheckableProductViewHolder(
        itemView,
        listener,
    )
}
