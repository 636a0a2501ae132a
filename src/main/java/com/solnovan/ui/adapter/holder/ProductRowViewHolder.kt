/*
 * Binds a FeedProductModel into a product row that works in one of two modes, chosen on each bind
 * from the listener's wishlist state. In wishlist mode, the price is folded into the retailer
 * line. A checkbox, matched against the listener's wishlistProducts, then reports toggles through
 * notifyCheckBoxClicked. Otherwise the row shows the price and merchant availability, and a tap
 * opens the product.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.listener.ProductsAdapterListener
import com.solnovan.util.MerchantUtils
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils

open class ProductRowViewHolder(
    itemView: View,
    private var listener: ProductsAdapterListener?
) : LazyLoadingViewHolder<FeedProductModel>(itemView) {

    /**
     * This is read once when the holder is built, so a wishlist opened later is not seen by this
     * holder.
     */
    private val wishlistId: String? = listener?.currentlyOpenedWishlistID

    /**
     * These open getters run findViewById on every access, so subclasses can map them to other
     * layouts; a null result makes the steps that use the view do nothing.
     */
    protected open val checkBox: CheckBox?
        get() = itemView.findViewById(R.id.productCheckbox)

    protected open fun getImageView(): View? {
        return itemView.findViewById(R.id.productImage)
    }

    open fun getRetailerView(): TextView? {
        return itemView.findViewById(R.id.productRetailer)
    }

    protected open val priceView: TextView?
        get() = itemView.findViewById(R.id.productPrice)

    protected open val titleView: TextView?
        get() = itemView.findViewById(R.id.productTitle)

    override fun bind(data: FeedProductModel?) {
        if (data == null) {
            return
        }
        val view = itemView
        WeImageLoader.loadModel(PostUtil.getMainFeedImage(data), getImageView(), null,
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder), WeImageOption.fitCenter()
        )
        titleView?.text = data.name
        // This is true when the listener holds any wishlist product or a non-blank wishlist id was
        // captured; a null listener leaves only the id test.
        val shouldShowPriceAndRetailer = listener?.wishlistProducts?.isNotEmpty() == true ||
                !wishlistId.isNullOrBlank()
        if (shouldShowPriceAndRetailer) {
            val retailerAndPrice = String.format(
                getString(R.string.wishlist_search_product_retailer_and_price),
                data.retailerName,
                PriceUtils.makePriceString(data)
            )
            priceView?.visibility = View.GONE
            getRetailerView()?.text = retailerAndPrice
            val checkBox = checkBox
            val productId = data.productId
            checkBox?.visibility = View.VISIBLE
            // The box is checked when any wishlist product has this product's id.
            checkBox?.isChecked = listener?.wishlistProducts?.find { it.productId == productId } != null
            checkBox?.setOnClickListener { view ->
                notifyCheckBoxClicked(data, checkBox, productId)
            }
            // A tap anywhere on the row flips the box by hand and reports it, so row clicks and
            // box clicks act the same.
            view.setOnClickListener {
                checkBox?.let { cb ->
                    cb.isChecked = !cb.isChecked
                    notifyCheckBoxClicked(data, cb, productId)
                }
            }
        } else {
            view.setOnClickListener {
                listener?.onProductItemClick(data)
            }
            priceView?.text = PriceUtils.makePriceString(data)
            priceView?.visibility = View.VISIBLE
            checkBox?.visibility = View.GONE
            // This clears the wishlist handler that a recycled row may still carry from an earlier
            // bind.
            checkBox?.setOnClickListener(null)
            getRetailerView()?.text = MerchantUtils.getMerchantsAvailabilityString(
                view.context, data.retailerName,
                listener?.productsDisplayMode == ProductsDisplayMode.GRID
            )
        }
    }

    private fun notifyCheckBoxClicked(data: FeedProductModel, checkBox: CheckBox, productId: String?) {
        var wishlistItemId: String? = null
        // This finds the wishlist product with this id, then its item with the same id; the result
        // is null when either is absent.
        wishlistItemId = listener?.wishlistProducts?.find { it.productId == data.productId }?.wishlistItems?.find { it.productId == productId }?.wishlistItemId
        // Without a captured wishlist id, the toggle only changes the box and nothing is reported.
        if (wishlistId != null) {
            val checked = checkBox.isChecked
            listener?.onProductCheckBoxClicked(wishlistId, productId, wishlistItemId, checked)
        }
    }
}
