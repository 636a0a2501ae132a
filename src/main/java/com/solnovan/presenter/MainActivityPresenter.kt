/*
 * Serves the main screen without progress display. It resolves a username to a user id through a
 * plain callback, refreshes the signed-in user's data, and expands a short URL. For the short URL
 * it reports the result, errors and load start to the observer.
 */
package com.solnovan.presenter

class MainActivityPresenter(view: Observer) : UIPresenter<MainActivityPresenter.Observer>(view,
    progressPolicy = ProgressPolicy.SILENT_COMPLETELY) {

    interface Observer : WeShopUICallback {
        fun onUrlNormalized(appUrl: String?)
        fun onRequestError()
        fun onLoadingStarted()
    }

    /**
     * The callback gets the first matching user's id, or null when none matches or the request
     * fails.
     */
    fun getUserIdByName(username: String, callback: ((String?) -> Unit)?) {
        executeAndSubscribeUI(
            getCommonV3Api().getUserByName(username),
            actionOnSuccess = {
                callback?.invoke(it?.entities?.users?.firstOrNull()?.id)
            },
            actionOnError = {
                callback?.invoke(null)
            }
        )
    }

    /** Loads the signed-in user with their WeShares balance; the observer gets onUserLoaded. */
    fun loadShareData() = refreshLoggedInUserData()

    fun normalizeShortUrl(url: String?) {
        // A null URL returns at once, with no request and no observer call.
        val theUrl = url ?: return
        val request = getCommonV3Api().normalizeShortUrl(theUrl)
        executeAndSubscribeUI(request,
            actionOnSuccess = { callback?.onUrlNormalized(it?.results?.url) },
            actionOnError = { callback?.onRequestError() },
            actionOnLoadStart = { callback?.onLoadingStarted() },
            actionOnLoadEnd = { callback?.onRequestError() }
        )
    }

}
