/*
 * Loads, removes and shares wishlist and product data through the v3 API and reports each result
 * to an Observer callback. Each public method builds one request and hands it to
 * executeAndSubscribeUI. Its success handler reads the response entities and calls the matching
 * observer method. removeWishlist also removes the matching locally stored Realm wishlist once the
 * server call succeeds. Observer methods have empty default bodies, so an implementer overrides
 * only the ones it uses.
 */
package com.solnovan.presenter

import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.request.ShareRequest
import com.solnovan.model.request.ShareRequestType
import com.solnovan.model.response.Product
import com.solnovan.model.response.WishList
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.model.RealmWishlist

open class ProductPresenter<T : ProductPresenter.Observer>(observer: T, silent: ProgressPolicy) : UIPresenter<T>(observer, silent) {

    /**
     * Resolved on first access, which happens only inside deleteWishlistFromDb.
     */
    private val dao: RealmQueryDAO by lazy {
        RealmQueryDAO.getInstance()
    }

    interface Observer : WeShopUICallback {

        /**
         * Responds to the results for {@link #removeWishlist(String)}
         * @param wishlistId
         */
        fun onWishlistRemoved(wishlistId: String?) {}

        /**
         * Responds to the results for {@link #getWishlistForUser(String, String)}
         * @param wishlist
         */
        fun showWishlist(wishlist: WishList?) {}

        /**
         * Responds to results of {@link #getWishlistItems(String, String)}
         * @param products
         * @param cursor
         */
        fun showWishlistProducts(products: ArrayList<Product>?, cursor: String?, firstPage: Boolean) {}
    }

    /** ------------------------------------------- DATABASE SECTION ---------------------------------------------  */

    /**
     * Deletes the item stored locally on device
     * @param wishlistId
     */
    private fun deleteWishlistFromDb(wishlistId: String?) {
        // Looks up the first stored wishlist whose "id" field equals wishlistId.
        val wishlist = dao.findFirst(RealmWishlist::class.java, "id", wishlistId)
        RealmQueryDAO.getInstance().delete(wishlist)
    }

    /** ---------------------------------------------- API SECTION ------------------------------------------------  */

    fun getWishlistForUser(wishlistId: String?, userId: String?) {
        // If either id is null, no request is made and showWishlist is never called.
        if (wishlistId != null && userId != null) {
            // Fetches one page of at most 150 of the user's wishlists and picks the one with a
            // matching id; if it is not in that page, showWishlist receives null.
            executeAndSubscribeUI(
                getCommonV3Api().getWishlistsByUserId(userId, PaginationRequest(limit = 150)),
                actionOnSuccess = {
                    callback?.showWishlist(it?.entities?.wishlists?.firstOrNull { wishList -> wishList.id == wishlistId })
                },
                forceProgressBarType = ProgressBarType.NONE)
        }
    }

    /**
     * First resolves the product identifier and then issues the request to share the product
     * @param productId
     */
    fun shareProduct(productId: String?) {
        // The share request is sent only from inside this callback, so it always uses the resolved
        // identifier passed in as it.
        getExternalProductId(productId) {
            executeAndSubscribeUI(
                getCommonV3Api().shareContent(ShareRequest.ofType(ShareRequestType.PRODUCT, it)), forceProgressBarType = ProgressBarType.DIALOG, actionOnSuccess = {
                    callback?.onResultsLoaded(it?.results)
                }
            )
        }
    }

    fun removeWishlist(wishlistId: String?) {
        // On success the observer is told before the local copy is deleted; on error neither step
        // runs.
        executeAndSubscribeUI(getCommonV3Api().removeWishlist(wishlistId), actionOnSuccess = {
            callback?.onWishlistRemoved(wishlistId)
            deleteWishlistFromDb(wishlistId)
        })
    }

    fun getWishlistItems(wishlistId: String?, cursor: String?) {
        // firstPage is cursor == null: a call with cursor null passes true, and a later call with
        // the returned cursor passes false.
        executeAndSubscribeUI(getCommonV3Api().getWishlistItems(wishlistId, PaginationRequest(cursor = cursor)), actionOnSuccess = {
            callback?.showWishlistProducts(it?.entities?.products, it?.results?.cursor, cursor == null)
        }, forceProgressBarType = ProgressBarType.NONE)
    }
}
