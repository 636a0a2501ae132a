/*
 * Fetches the merchants that accept a given claim type and passes them to the observer, filling in
 * missing logos from the local Realm retailer store. The list keeps the response's order and
 * count. A null response or a null resources list gives the observer an empty list.
 */
package com.solnovan.presenter

import com.solnovan.api.PlatformJsApi
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.response.ClaimMerchant
import com.solnovan.model.response.ClaimsResourcesResponse
import com.solnovan.realm.RealmRetailerHelper

class ClaimStepTwoPresenter(observer: Observer, silent: ProgressPolicy) : UIPresenter<ClaimStepTwoPresenter.Observer>(observer, silent) {

    interface Observer : WeShopUICallback {

        fun onMerchantsLoaded(merchants: List<ClaimMerchant>?)

    }

    fun getMerchants(type: ClaimType?) {
        val api: PlatformJsApi = WeShopBasePresenter.getPlatformJsApi()
        // Without a type or request path, the chain stops at the null and no request is sent.
        type
            ?.requestString
            ?.let {
                executeAndSubscribeUI(api.getMerchantsByClaimType(it), actionOnSuccess = {
                    val list = ArrayList<ClaimMerchant>()
                    if (it != null) {
                        with(it.resources) {
                            if (this != null) {
                                for (claimMerchant: ClaimMerchant in this) {
                                    if (claimMerchant.merchantLogo == null) {
                                        // The logo comes from the first retailer record returned
                                        // for the merchant id. With no id or no match, it stays
                                        // null in the copy.
                                        val imgSmall = claimMerchant.merchantId?.let { RealmRetailerHelper.queryById(it) }?.firstOrNull()?.merchantImageSmall
                                        list.add(claimMerchant.copy(merchantLogo = imgSmall))
                                    }
                                    else {
                                        list.add(claimMerchant)
                                    }
                                }
                            }
                        }
                    }
                    callback?.onMerchantsLoaded(list)
                })
            }
    }

}
