/*
 * On every resume it runs and clears the UI's pending API call, then asks ServerContentHelper for
 * an unforced fetch. It calls onContentReady when no fetch started and content is not loaded, or
 * when isRefreshRequired is true.
 */
package com.solnovan.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solnovan.util.MethodUtils

open class ServerInferContentLifecycleObserver(val contentUI: ContentUI) : LifecycleObserver {

    private fun shouldFetchDataFromServer(forceFetch: Boolean = false): Boolean {
        return ServerContentHelper.fetchDataFromServerIfNeeded(contentUI, forceFetch)
    }

    private fun refreshIfNeeded(fetch: Boolean) {
        // Example: no fetch and content not loaded gives onContentReady. A fetch, or loaded
        // content, gives onContentReady only when a refresh is required.
        if (!fetch && !contentUI.isContentLoaded())
            contentUI.onContentReady()

        else if (contentUI.isRefreshRequired()) {
            contentUI.onContentReady()
        }
    }

    protected fun executePendingApiCall() {
        if (contentUI.pendingApiCall() != null)
            MethodUtils.trySilent {
                // If the call throws, runWhenReady(null) is never reached and the call stays
                // pending for the next resume.
                contentUI.pendingApiCall()?.invoke()
                contentUI.runWhenReady(null)
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun executeAction() {
        executePendingApiCall()
        refreshIfNeeded(shouldFetchDataFromServer())
    }

}
