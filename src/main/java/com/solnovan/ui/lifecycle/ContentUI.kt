/*
 * Contract for a screen with server content. By default nothing needs a fetch or refresh and
 * content counts as loaded. The resume observers run pendingApiCall() and then pass null to
 * runWhenReady.
 */
package com.solnovan.ui.lifecycle

import com.solnovan.presenter.ProgressPolicy

interface ContentUI : SimpleContentUI {

    fun pendingApiCall(): (() -> Unit)?

    fun runWhenReady(call: (() -> Unit)?)

    fun isFetchNeeded(): Boolean {
        return false
    }

    fun isRefreshRequired(): Boolean {
        return false
    }

    fun isContentLoaded(): Boolean {
        return true
    }

    fun fetchDataFromServer(policy: ProgressPolicy = ProgressPolicy.NOTIFY_PROGRESS) {}

    fun startLoading()

    fun hideProgress() {

    }
}
