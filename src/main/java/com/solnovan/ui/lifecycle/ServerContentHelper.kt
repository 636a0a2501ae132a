/*
 * Starts a server fetch when forced or when the UI reports one is needed, calling startLoading
 * before fetchDataFromServer. Returns whether a fetch was started.
 */
package com.solnovan.ui.lifecycle

import com.solnovan.presenter.ProgressPolicy

object ServerContentHelper {

    fun fetchDataFromServerIfNeeded(callback: ContentUI, force: Boolean): Boolean {
        val shouldFetch = force || callback.isFetchNeeded()
        if (shouldFetch) {
            callback.startLoading()
            callback.fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS)
        }
        return shouldFetch
    }
}
