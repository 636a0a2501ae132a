package com.solnovan.ui.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class FirebaseTokenObserver(callback: FirebaseTokenChangeListener) : DefaultLifecycleObserver {
    private val listenerRef: WeakReference<FirebaseTokenChangeListener> = WeakReference(callback)

    /**
     * A token published before this subscription is missed. The listener is held weakly, so it is
     * skipped once collected.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        FirebaseTokenChangeDispatcher.tokenObservable
                .subscribe {
                    listener?.onTokenChanged(it)
                }
    }

    val listener: FirebaseTokenChangeListener?
        get() = listenerRef.get()
}
