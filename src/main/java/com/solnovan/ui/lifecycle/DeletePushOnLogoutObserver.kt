/*
 * Forwards each push id emitted by DoDeletePushDispatcher to a weakly held DeletePushUI from
 * ON_CREATE until ON_DESTROY. The subscription's dispose is kept as a closure that releaseAction
 * runs once and then drops. If the UI has been collected, ids are silently ignored.
 */
package com.solnovan.ui.lifecycle

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solnovan.util.DoDeletePushDispatcher
import java.lang.ref.WeakReference

class DeletePushOnLogoutObserver(callback: DeletePushUI) : LifecycleObserver {

    private val callbackRef: WeakReference<DeletePushUI> = WeakReference(callback)

    val callback: DeletePushUI?
        get() = callbackRef.get()


    private var disposeSubscription: (() -> Unit)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @SuppressLint("CheckResult")
    fun executeAction() {
        // Disposing an earlier subscription first means a second ON_CREATE leaves one live
        // subscription, so each id is not delivered twice.
        disposeSubscription?.invoke()
        val subscription = DoDeletePushDispatcher.getDeletePushObservable()
                .subscribe {
                    // Null ids are dropped.
                    it?.let { pushId ->
                        callback?.onPushDeleted(pushId)
                    }
                }
        disposeSubscription = { subscription.dispose() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseAction() {
        disposeSubscription?.invoke()
        disposeSubscription = null
    }
}
