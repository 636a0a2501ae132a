/*
 * Relays delete-push tokens through a PublishSubject: setDoDeletePush emits to current subscribers
 * of getDeletePushObservable, and later subscribers miss earlier tokens.
 */
package com.solnovan.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object DoDeletePushDispatcher {
    private val subject: PublishSubject<String> = PublishSubject.create()
    fun getDeletePushObservable(): Observable<String> {
        return subject
    }
    fun setDoDeletePush(deletePushToken: String) {
        subject.onNext(deletePushToken)
    }
}
