/*
 * Presenter that loads, shares and favorites retailers and reports each outcome to its
 * BaseRetailerObserver through callback. getAllRetailers serves retailers stored by
 * RealmRetailerHelper unless refresh is requested; on refresh it fetches from the server and then
 * re-reads the stored list. updateFavorite checks the favorites limit locally before calling the
 * add or remove API, and it updates the stored flag only after the call succeeds. Server calls go
 * through executeAndSubscribeUI, which takes a success handler, a second optional handler and an
 * error handler.
 */
package com.solnovan.ui.fragment.retailerslist.base

import com.solnovan.model.ErrorResponse
import com.solnovan.model.request.ShareRequest
import com.solnovan.model.request.ShareRequestType
import com.solnovan.model.response.Merchant
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.rest.enums.WeShopServerError
import com.solnovan.ui.fragment.retailerslist.rest.RetailerApis

open class BaseRetailerPresenter<T : BaseRetailerPresenter.BaseRetailerObserver>(observer: T, progressPolicy: ProgressPolicy) : UIPresenter<T>(observer, progressPolicy) {

    /**
     * A getter, so the API object is requested from WeShopBasePresenter on each access rather than
     * stored in a field.
     */
    protected val retailerApis: RetailerApis
        get() = WeShopBasePresenter.getApiForClass(RetailerApis::class.java)

    private fun showMaxFavoritesError() {
        val error = ErrorResponse()
        // The limit is reported like a server error carrying the MAX_FAVORITES_REACHED code, so
        // the observer handles it through its usual load-error path.
        error.errorCode = WeShopServerError.MAX_FAVORITES_REACHED.errorCode
        callback?.onDataLoadError(error, -1, null)
    }

    /**
     * The lambda parameter shadows the presenter's observer field, which is why the body uses
     * this.callback for the observer.
     */
    fun getAllRetailers(refresh: Boolean = false, callback: (() -> Unit)? = null) {
        if (!refresh) {
            val merchants = RealmRetailerHelper.allRetailers
            this.callback?.onRetailersLoaded(merchants)
            return
        }

        // The lazy manager is reset before the fetch starts.
        RealmRetailerHelper.lazyManager.reset()

        executeAndSubscribeUI(RealmRetailerHelper.fetchMerchants(WeShopBasePresenter.getPlatformJsApi(), true),
            {
                // The observer receives the list re-read from storage, not the fetch result, and
                // only then does the caller's completion lambda run.
                this.callback?.onRetailersLoaded(RealmRetailerHelper.allRetailers)
                callback?.invoke()
            },
            {
                // This second handler clears the stored merchants.
                RealmRetailerHelper.clearMerchants()
            },
            {
                this.callback?.onLoadError()
            })
    }

    fun shareRetailer(shareType: ShareRequestType, retailerId: String?) {
        val body = ShareRequest.ofType(shareType, retailerId)
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().shareContent(body),
            { result -> callback?.onResultsLoaded(result?.results) },
            null,
            { callback?.onShareError() }
        )
    }


    fun updateFavorite(retailerId: String?, isFavorite: Boolean, onFailedCallback: (() -> Unit)? = null) {
        // Only adding is limited; removing a favorite always goes to the server. The caller's
        // failure lambda runs before the error is shown.
        if (isFavorite &&  RealmRetailerHelper.hasMinimumFavorites()) {
            onFailedCallback?.invoke()
            showMaxFavoritesError()
            return
        }
        executeAndSubscribeUI(
            if(isFavorite) retailerApis.addToFavorite(retailerId) else retailerApis.removeFromFavorite(retailerId),
            {
                // With a null id the stored flag is left alone, but the observer is still
                // notified.
                retailerId?.let { RealmRetailerHelper.setFavorite(it, isFavorite) }
                callback?.onFavoriteChanged(retailerId, isFavorite)
            },
            null,
            { onFailedCallback?.invoke() }
        )
    }

    interface BaseRetailerObserver : WeShopUICallback {
        /**
         * Empty default bodies let implementers override only the events they handle.
         */
        fun onRetailersLoaded(retailers: List<Merchant>?) {}
        fun onFavoriteChanged(retailerId: String?, isFavorite: Boolean) {}
        fun onLoadError() {}
        fun onShareError() {}
    }


}
