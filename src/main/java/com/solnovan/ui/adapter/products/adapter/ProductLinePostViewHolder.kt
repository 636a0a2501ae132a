/*
 * Binds a FeedProductModel into the single-line post layout, filling the same image, title,
 * retailer and price fields as the card holder. Only the view button forwards taps to the
 * listener, and the row itself is not made clickable here.
 */
package com.solnovan.ui.adapter.products.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemProductLinePostBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.adapter.listener.ProductsAdapterListener
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils

open class ProductLinePostViewHolder(itemView: View, listener: ProductsAdapterListener?)
    : ProductPostViewHolder(itemView, listener) {

    /**
     * Created lazily on the first bind without synchronization, so only one thread may use it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemProductLinePostBinding.bind(itemView) }

    private fun handleItemClick(self: ProductLinePostViewHolder, model: FeedProductModel, v: View) {
        self.listener?.onProductItemClick(model)
    }

    override fun bind(model: FeedProductModel?) {
        // A null model leaves previously bound content in place.
        model ?: return

        WeImageLoader.loadModel(
            PostUtil.getMainFeedImage(model),
            binding.productImage,
            null,
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder), WeImageOption.fitCenter()
        )
        binding.viewButton.setOnClickListener {
            handleItemClick(this, model, it)
        }
        binding.productTitle.text = model.name
        binding.productRetailer.text = model.retailerName
        binding.productPrice.text = PriceUtils.makePriceString(model)
    }
}
