/*
 * Fetches the terms-and-conditions record and hands its redirect URL to the observer. When the
 * call fails or the record is incomplete, the observer is told the terms are unavailable instead.
 */
package com.solnovan.presenter

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.TermsAndConditions
import io.reactivex.Single

class TsncsPresenter(
  view: Observer,
  progressPolicy: ProgressPolicy
) : UIPresenter<TsncsPresenter.Observer>(view, progressPolicy) {

  fun requestTsncsUrl() {
    val tsncsObservable: Single<ApiResponse> =
      defaultV3Api.getTermsAndConditions()

    // The response is not stored. A record whose redirectUrl or version is null or empty counts as
    // unavailable, even if the other field is filled.
    executeAndSubscribeUI(
      tsncsObservable,
      actionOnSuccess = { response: ApiResponse? ->
        val tsncs: TermsAndConditions? = response?.results?.tsncs
        val redirectUrl: String? = tsncs?.redirectUrl
        val version: String? = tsncs?.version
        if (tsncs == null || redirectUrl.isNullOrEmpty() || version.isNullOrEmpty()) {
          callback?.onTsncsUnavailable()
        } else {
          // redirectUrl is smart-cast to non-null here because the isNullOrEmpty check above
          // excludes null.
          callback?.onRedirectUrlReceived(redirectUrl)
        }
      },
      actionOnError = {
        callback?.onTsncsUnavailable()
      },
      forceProgressBarType = ProgressBarType.DIALOG,
      shouldStoreData = false
    )
  }

  interface Observer : WeShopUICallback {
    fun onRedirectUrlReceived(url: String)
    fun onTsncsUnavailable()
  }
}
