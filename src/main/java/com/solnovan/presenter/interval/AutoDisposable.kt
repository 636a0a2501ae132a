/*
 * Ties a set of Rx disposables to an Android lifecycle so they are all disposed when it is
 * destroyed or detached; attach must run first.
 */
package com.solnovan.presenter.interval

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AutoDisposable : LifecycleObserver {
    private var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        // Before attach, the composite is null, so the disposable is not tracked.
        compositeDisposable?.add(disposable)
    }

    fun attach(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        compositeDisposable = CompositeDisposable()
    }

    fun detach(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
        // After dispose, RxJava's composite disposes anything added later right away.
        compositeDisposable?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable?.dispose()
    }
}
