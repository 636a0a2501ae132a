/*
 * Relays each token published through FirebaseTokenChangeDispatcher to a weakly held listener. It
 * subscribes in onCreate and disposes in onDestroy. Tokens published outside that window are lost,
 * because the subject does not replay them.
 */
package com.solnovan.ui.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class FirebaseTokenObserver(callback: FirebaseTokenChangeListener) : DefaultLifecycleObserver {
    /**
     * Once the listener is collected, listener returns null and tokens are dropped, while the
     * subscription lives until onDestroy.
     */
    private val listenerRef: WeakReference<FirebaseTokenChangeListener> = WeakReference(callback)
    private var unsubscribe: (() -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        val subscription = FirebaseTokenChangeDispatcher.tokenObservable
                .subscribe {
                    listener?.onTokenChanged(it)
                }
        unsubscribe = { subscription.dispose() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unsubscribe?.invoke()
        unsubscribe = null
        super.onDestroy(owner)
    }

    val listener: FirebaseTokenChangeListener?
        get() = listenerRef.get()
}
