/*
 * Binds a TaggableProductModel into a product row with a title, image, optional price and
 * retailer, and a checkbox. Checked state and row taps are delegated to a
 * CheckableProductsListener held by the holder. The companion-object handlers receive the holder
 * explicitly and read that listener through it. Each bind reassigns both click listeners, so a
 * recycled row always acts on the model it currently shows.
 */
package com.solnovan.ui.adapter.products.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.TaggableProductModel
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils
import com.solnovan.util.displayOrGone

open class CheckableProductViewHolder : LazyLoadingViewHolder<TaggableProductModel> {

    private val listener: CheckableProductsListener

    constructor(itemView: View, listener: CheckableProductsListener) : super(itemView) {
        this.listener = listener
    }

    override fun bind(model: TaggableProductModel?) {
        // A null model returns before any view is touched, so a recycled row keeps whatever
        // content it last displayed.
        if (model == null) return

        // Every lookup is nullable and each later use goes through ?., so a layout lacking one of
        // these ids simply leaves that part unbound.
        val productTitle: TextView? = itemView.findViewById(R.id.productTitle)
        val productImage: SimpleDraweeView? = itemView.findViewById(R.id.productImage)
        val productRetailer: TextView? = itemView.findViewById(R.id.productRetailer)
        val productPrice: TextView? = itemView.findViewById(R.id.productPrice)
        val productCheckbox: CheckBox? = itemView.findViewById(R.id.productCheckbox)

        val title: CharSequence? = model.name
        val price = PriceUtils.getCurrencyCharSequence(model.priceValue, model.priceCurrency)
        val mainFeedImage = PostUtil.getMainFeedImage(model)
        val retailer: String? = model.retailerName

        WeImageLoader.loadModel(mainFeedImage, productImage, null,
                WeImageOption.fitCenter(),
                WeImageOption.errorPlaceholder(R.drawable.error_placeholder))

        productTitle?.text = title
        productCheckbox?.visibility = if (listener.isProductChecked(model)) View.VISIBLE else View.GONE
        productCheckbox?.isChecked = listener.canCheckProduct(model)
        productCheckbox?.setOnClickListener { onCheckChanged(productCheckbox, this, model, it) }
        // displayOrGone gets the formatted price rather than the raw value, and the retailer name
        // likewise, so absent values can hide their own rows.
        productPrice?.displayOrGone(price)
        productRetailer?.displayOrGone(retailer)
        itemView.setOnClickListener { onItemClick(model, this, it) }
    }

    companion object {

        // Reverts the checkbox when the listener rejects the new state
        private fun onCheckChanged(checkbox: CheckBox?, holder: CheckableProductViewHolder, model: TaggableProductModel, view: View) {
            // Runs after the click has toggled the box, so this is the state the user asked for. A
            // missing checkbox reads as false.
            val isChecked = checkbox?.isChecked ?: false
            // Example: a tap turns the box on, so isChecked is true. If setProductChecked returns
            // false, the next line sets it back to false.
            val wasCheckSuccessful = holder.listener.setProductChecked(model, isChecked)
            if (!wasCheckSuccessful) {
                checkbox?.isChecked = !isChecked
            }
        }

        private fun onItemClick(model: TaggableProductModel, holder: CheckableProductViewHolder, view: View) {
            // Rows whose model has no productId ignore taps and never reach the listener.
            val productId = model.productId ?: return
            holder.listener.onProductIdSelected(productId)
        }
    }

}
