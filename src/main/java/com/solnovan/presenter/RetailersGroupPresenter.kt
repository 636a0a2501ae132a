/*
 * Fetches one retailer group from the API by slug or by name and maps its entities into a
 * RetailerGroup for the observer. On failure, the observer gets onLoadError instead.
 */
package com.solnovan.presenter

import com.solnovan.model.RetailerGroup
import com.solnovan.model.response.ApiResponse
import com.solnovan.ui.fragment.retailerslist.base.BaseRetailerPresenter
import com.solnovan.util.EntityExt

class RetailersGroupPresenter(
    observer: Observer, progressPolicy: ProgressPolicy
) : BaseRetailerPresenter<RetailersGroupPresenter.Observer>(observer, progressPolicy) {

    fun getMerchantGroups(groupSlug: String?, groupName: String?) {
        // A null response or null entities hands the observer a null group rather than an error.
        val onSuccess: (ApiResponse?) -> Unit = { response ->
            val group = response?.entities?.let { EntityExt.retailerSubGroupMapper(it) }
            callback?.onMerchantGroupsLoaded(group)
        }
        val onError: (Throwable) -> Unit = { err ->
            callback?.onLoadError()
        }

        // The slug wins: when it is non-null, the name is sent as null; otherwise the name is sent
        // with a null slug, even if the name is null too.
        executeAndSubscribeUI(
            if (groupSlug != null) retailerApis.getMerchantGroups(null, groupSlug)
            else retailerApis.getMerchantGroups(groupName, null),
            actionOnSuccess = onSuccess, actionOnError = onError
        )
    }

    interface Observer : BaseRetailerObserver {
        fun onMerchantGroupsLoaded(group: RetailerGroup?)
    }
}
