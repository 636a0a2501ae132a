/*
 * Broadcasts logged-out flags to subscribers; as a PublishSubject it delivers only values emitted
 * after each subscription.
 */
package com.solnovan.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object VerifyLoggedOutDispatcher {

    private val logoutPublisher: PublishSubject<Boolean> = PublishSubject.create()
    val loggedOutObservable: Observable<Boolean> = logoutPublisher

    fun setLoggedOut(isLoggedOut: Boolean) {
        logoutPublisher.onNext(isLoggedOut)
    }
}
