/*
 * Reuses the checkable products adapter for a row of recent purchases. It keeps the base's holder
 * creation and binding and only fixes each card's size after creation. Every card gets the
 * recent_card_layout_width dimension as its width and wraps its content in height.
 */
package com.solnovan.ui.adapter

import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.model.TaggableProductModel
import com.solnovan.image.util.ResourceUtils
import com.solnovan.ui.adapter.products.adapter.CheckableProductsAdapter
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener

class RecentPurchasesAdapter(
  products: List<TaggableProductModel>,
  listener: CheckableProductsListener
) : CheckableProductsAdapter(
  products = products,
  listener = listener
) {

  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int
  ): LazyLoadingViewHolder<TaggableProductModel> {
    // The base adapter inflates and builds the holder; only its size is changed here.
    val lazyLoadingViewHolder = super.onCreateViewHolder(viewGroup, viewType)
    // The dimension is cut to whole pixels by toInt: 160.7 becomes 160.
    val width = ResourceUtils.getDimensionResource(
      context = viewGroup.context,
      dimenResId = R.dimen.recent_card_layout_width
    ).toInt()
    // This changes the existing layout params of the inflated view in place rather than replacing
    // them.
    lazyLoadingViewHolder.itemView.layoutParams.width = width
    lazyLoadingViewHolder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    return lazyLoadingViewHolder
  }
}
