/*
 * Keeps the user's favorite merchants in step between local Realm storage and the retailer API.
 * Loading reads the stored favorites and converts them to API merchants for the observer. Updating
 * sends remove and add requests and reports back only once every request sent has succeeded.
 */
package com.solnovan.presenter

import com.solnovan.model.request.MerchantsUpdateRequest
import com.solnovan.model.response.Merchant
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.transformer.MerchantTransformer
import com.solnovan.ui.fragment.retailerslist.base.BaseRetailerPresenter
import io.reactivex.Single

class RetailerFavoritePresenter(observer: Observer, progressPolicy: ProgressPolicy

) : BaseRetailerPresenter<RetailerFavoritePresenter.Observer>(
    observer,
    progressPolicy
) {

    /**
     * Load favorite merchants from realm storage
     */
    fun loadFavoriteMerchants() {
        val favorites = RealmRetailerHelper.getFavoriteRetailers()
        // Entries the transformer maps to null are dropped; if the helper returns null, the
        // observer receives null rather than an empty list.
        callback?.onFavoriteMerchantsLoaded(favorites?.mapNotNull {  MerchantTransformer().toApiMerchant(it) })
    }

    /**
     * Update favorite Status of merchants
     */
    fun updateFavoriteStatus(
        addedIds: List<String>,
        removedIds: List<String>,
        successCallBack: (() -> Unit)?
    ) {
        // With nothing to change, no request is made and the success callback runs at once, which
        // also keeps Single.zip from getting an empty source list.
        if (addedIds.isEmpty() && removedIds.isEmpty()) {
            successCallBack?.invoke()
            return
        }
        val singleList: ArrayList<Single<*>> = ArrayList()
        val addedList = addedIds.toList()
        if (removedIds.toList().isNotEmpty()) {
            singleList.add(retailerApis.removeFromFavorite(MerchantsUpdateRequest(removedIds.toList())))
        }
        if (addedList.isNotEmpty()) {
            singleList.add(retailerApis.addToFavorite(MerchantsUpdateRequest(addedIds.toList())))
        }

        // Zip waits for both requests (removal first, then addition), so the observer and callback
        // fire only after all succeed; the response values are ignored and the observer gets the
        // ids that were passed in.
        executeAndSubscribeUI(Single.zip(singleList) {
            listOf(*it)
        }, actionOnSuccess = { responses ->
            callback?.onFavoriteStatusUpdated(addedIds, removedIds)
            successCallBack?.invoke()
        })
    }

    interface Observer : BaseRetailerObserver {
        fun onFavoriteMerchantsLoaded(favorites: List<Merchant>?)
        fun onFavoriteStatusUpdated(favIds: List<String>, removeFavIds: List<String>)
    }

}
