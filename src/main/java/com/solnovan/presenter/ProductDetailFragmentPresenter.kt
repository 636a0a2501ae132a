/*
 * Loads a product's details from the API and keeps a small recently-viewed list in Realm up to
 * date. getProductByProductId fetches the product, optionally scoped to a source id, turns the
 * first returned entity into a RealmProduct, and then calls updateRecentlyViewed before
 * onProductLoaded. updateRecentlyViewed reads the stored list and picks up to three other products
 * to show. Only after that does it save the current product, either refreshing its timestamp or
 * adding it and trimming the oldest entry. toRecentlyViewedItems maps products to adapter items.
 */
package com.solnovan.presenter

import android.content.Context
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.RealmProductHelper
import com.solnovan.realm.model.RealmProduct
import com.solnovan.realm.model.RealmRecentlyViewedProduct
import com.solnovan.realm.transformer.ProductTransformer
import com.solnovan.ui.adapter.RecentlyViewedProductItem
import com.solnovan.util.DateUtils
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils
import io.reactivex.Single

class ProductDetailFragmentPresenter(observer: Observer, silent: ProgressPolicy) : ProductPresenter<ProductDetailFragmentPresenter.Observer>(observer, silent) {
    /**
     * the callbacks necessary for the product detail presenter
     */
    interface Observer : ProductPresenter.Observer {
        fun onRecentlyViewedLoaded(recentlyViewedProducts: ArrayList<RealmProduct>, isRefresh: Boolean)
        fun onProductLoaded(product: RealmProduct?)
    }

    /**
     * A null productId or a null response returns with no callback. The recently-viewed callback
     * always receives isRefresh true from here, whatever this method's isRefresh is.
     */
    fun getProductByProductId(productId: String?, isRefresh: Boolean, sourceId: String?) {
        if (productId == null) { return }
        executeAndSubscribeUI(fetchProductById(productId, sourceId),
            actionOnSuccess = {
                if (it == null) { return@executeAndSubscribeUI }
                val newerProduct = ProductTransformer().transformList(it.entities?.products, it).firstOrNull()

                // Once the product detail is fetched, try to update the user's recently-viewed list
                updateRecentlyViewed(productId, newerProduct, true)
                callback?.onProductLoaded(newerProduct)
            },
            forceProgressBarType = if (isRefresh) {
                // A refresh forces no progress bar type; a first load forces a dialog.
                null
            } else {
                ProgressBarType.DIALOG
            })
    }

    /**
     * A null sourceId selects the plain product endpoint; otherwise the source-scoped endpoint is
     * called.
     */
    private fun fetchProductById(productId: String, sourceId: String?): Single<ApiResponse> {
        return if (sourceId == null) {
            api.getProductById(productId)
        } else {
            api.getProductWithSourceById(productId, sourceId)
        }
    }

    /**
     * Matches on the nested product's id and returns the first hit, or null when the list is null
     * or has no match.
     */
    private fun findRecentlyViewedProduct(productId: String, recentlyViewedProducts: List<RealmRecentlyViewedProduct>?): RealmRecentlyViewedProduct? {
        return recentlyViewedProducts?.find {
            it.product?.id == productId
        }
    }

    /**
     * An existing entry only gets its timestamp refreshed, with no trimming. A new entry is
     * created only when currentProduct is non-null and takes its id from that product.
     */
    private fun saveRecentlyViewed(productId: String, currentProduct: RealmProduct?, recentlyViewedProducts: List<RealmRecentlyViewedProduct>?) {
        // Finds the detail page product within the user's recently-viewed list
        var detailPageProduct = findRecentlyViewedProduct(productId, recentlyViewedProducts)

        if (detailPageProduct != null) {

            // Update the viewed timestamp
            RealmProductHelper.postViewedDate(detailPageProduct, DateUtils.getCurrentDateTime())

        } else {
            // add new to list if we haven't seen this product before
            detailPageProduct = currentProduct?.let {
                RealmRecentlyViewedProduct().apply {
                    this.id = it.id
                    this.product = it
                    this.lastViewedDate = DateUtils.getCurrentDateTime()
                }
            }
            detailPageProduct?.let {
                RealmProductHelper.saveRecentlyViewed(it)
            }

            // if we have more than 4 products in recently viewed, remove the oldest
            if (recentlyViewedProducts != null && recentlyViewedProducts.size > 4) {
                RealmProductHelper.removeOldestRecentlyViewed()
            }
        }
    }
    private fun buildRecentlyViewedProducts(productId: String, detailPageProduct: RealmProduct?): ArrayList<RealmProduct> {

        // all tie-in with recently viewed products items
        val recentlyViewedProducts = RealmProductHelper.getRecentlyViewed()
        // Drops the record whose own id equals productId, so the product being viewed is not
        // listed among the others.
        val recentlyViewedItems = recentlyViewedProducts?.filter { it.id != productId }
        val itemsToDisplay = arrayListOf<RealmProduct>()


        // We loop up to 3 times over the other recently viewed products
        if (recentlyViewedItems?.isNotEmpty() == true) {
            // Takes min(size, 3); the lower bound of 0 never applies because the list is non-empty
            // here. For example, 5 others give 3 and 2 others give 2.
            val upper = 0.coerceAtLeast(recentlyViewedItems.size.coerceAtMost(3))
            for (i in 0 until upper) {
                // Entries with a null product are skipped, so fewer than upper items may be shown.
                recentlyViewedItems[i].product?.let { itemsToDisplay.add(it) }
            }
        }

        // Saving after the display list is built means that list reflects the state before this
        // view is recorded.
        saveRecentlyViewed(productId, detailPageProduct, recentlyViewedProducts)

        return itemsToDisplay
    }

    /**
     * The image comes from the product's feed product, and the price is rendered through
     * PriceUtils as a string.
     */
    private fun toRecentlyViewedItem(context: Context?, product: RealmProduct): RecentlyViewedProductItem {
        return RecentlyViewedProductItem(id = product.productId,
            image = PostUtil.getMainFeedImage(product.feedProduct),
            name = product.name,
            price = PriceUtils.makePriceString(product).toString(),
            retailer = product.retailerName)
    }
    fun toRecentlyViewedItems(context: Context, products: List<RealmProduct>?): List<RecentlyViewedProductItem> {
        // A null product list yields an empty list.
        return products?.map { toRecentlyViewedItem(context, it) }.orEmpty()
    }
    /**
     * A null productId returns without any callback; isRefresh defaults to false for outside
     * callers.
     */
    fun updateRecentlyViewed(productId: String?, detailPageProduct: RealmProduct?, isRefresh: Boolean = false) {
        if (productId == null) { return }
        val newRecentlyViewed = buildRecentlyViewedProducts(productId, detailPageProduct)
        callback?.onRecentlyViewedLoaded(newRecentlyViewed, isRefresh)
    }

    companion object
}
