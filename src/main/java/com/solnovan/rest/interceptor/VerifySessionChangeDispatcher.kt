/*
 * Holds one process-wide PublishSubject; subscribers receive only events emitted after they
 * subscribe.
 */
package com.solnovan.rest.interceptor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object VerifySessionChangeDispatcher {

    private val subject = PublishSubject.create<Any>()

    fun getSessionChanges(): Observable<Any> {
        return subject
    }

}
