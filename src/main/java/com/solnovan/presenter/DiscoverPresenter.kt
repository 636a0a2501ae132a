/*
 * Loads the discover screen by zipping the merchants call with the discover call, then passes the
 * observer the available slides, retailer groups built from the discover entities, and the banner
 * message. RealmRetailerHelper.lazyManager is reset before each load, and a failed load clears the
 * stored merchants.
 */
package com.solnovan.presenter

import com.solnovan.api.CommonV3Api
import com.solnovan.model.RetailerGroup
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.MerchantSlide
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.util.EntityExt
import io.reactivex.Single

class DiscoverPresenter(observer: Observer, progressPolicy: ProgressPolicy) : UIPresenter<DiscoverPresenter.Observer>(observer, progressPolicy) {

    fun getDiscover() {
        RealmRetailerHelper.lazyManager.reset()

        // Slides with available == false are dropped, while slides whose flag is null are kept; a
        // null result list ends the action with nothing delivered, and groups are null when the
        // discover response has no entities.
        executeAndSubscribeUI(Single.zip(getPlatformJsApi().getMerchants(), commonApi.getDiscover()) { merchants: ApiResponse, discover: ApiResponse ->
               listOf(merchants, discover)
           }, actionOnSuccess = {
               it ?: return@executeAndSubscribeUI
               val merchants = it[0]
               val discover = it[1]
               val slides = arrayListOf<MerchantSlide>()
               slides.addAll(discover.entities?.slides.orEmpty().filter { slide ->
                   slide.available != false
               })
               val message = discover.entities?.bannerMessage
               val searchRadius = callback?.searchRadius

               callback?.onDiscoverLoaded(slides, discover.entities?.let { EntityExt.retailerGroupMapper(it, searchRadius) }, message)
            }, actionOnError = {
               // Clear the stored merchants.
               RealmRetailerHelper.clearMerchants()
           })
    }

    /**
     * Evaluated on every access, so each use calls getCommonV3Api() again rather than holding an
     * instance.
     */
    private val commonApi: CommonV3Api
        get() = getCommonV3Api()

    interface Observer : WeShopUICallback {
        // Read from the observer when the load succeeds and passed to
        // EntityExt.retailerGroupMapper; it is null when no callback is attached.
        val searchRadius: Double?

        fun onDiscoverLoaded(slides: ArrayList<MerchantSlide>,
                             groups: List<RetailerGroup>?,
                             bannerMessage: String?
        )
    }

}
