package com.solnovan.ui.lifecycle

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solnovan.util.VerifyLoggedOutDispatcher
import java.lang.ref.WeakReference

class SessionObserver(callback: SessionCallbackUI) : LifecycleObserver {

    /**
     * Held weakly so this observer never keeps the UI alive; changes arriving after it is
     * collected are dropped.
     */
    private val callbackRef: WeakReference<SessionCallbackUI> = WeakReference(callback)

    private var disposeSubscription: (() -> Unit)? = null

    // Forwards each logged-out flag sent when the session is cleared.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @SuppressLint("CheckResult")
    fun executeAction() {
        disposeSubscription?.invoke()
        val subscription = VerifyLoggedOutDispatcher.loggedOutObservable
                .subscribe { callbackRef.get()?.onSessionStateChanged(it) }
        disposeSubscription = { subscription.dispose() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseAction() {
        disposeSubscription?.invoke()
        disposeSubscription = null
    }
}
