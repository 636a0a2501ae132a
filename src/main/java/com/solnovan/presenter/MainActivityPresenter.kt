package com.solnovan.presenter

class MainActivityPresenter(view: Observer) : UIPresenter<MainActivityPresenter.Observer>(view,
    progressPolicy = ProgressPolicy.SILENT_COMPLETELY) {

    interface Observer : WeShopUICallback {
        fun onUrlNormalized(appUrl: String?)
        fun onRequestError()
        fun onLoadingStarted()
    }

    /**
     * The callback gets the first returned user's id, or null when none is returned or the request
     * fails.
     */
    fun getUserIdByName(username: String, callback: ((String?) -> Unit)?) {
        execute(
            getCommonV3Api().getUserByName(username),
            success = {
                callback?.invoke(it?.entities?.users?.firstOrNull()?.id)
            },
            error = {
                callback?.invoke(null)
            }
        )
    }

    fun normalizeShortUrl(url: String?) {
        // A null url returns before any request, so no observer callback fires.
        val theUrl = url ?: return
        val request = getCommonV3Api().normalizeShortUrl(theUrl)
        execute(request,
            success = { callback?.onUrlNormalized(it?.results?.url) },
            error = { callback?.onRequestError() },
            onStarted = { callback?.onLoadingStarted() },
            onFinished = { callback?.onRequestError() }
        )
    }

}
