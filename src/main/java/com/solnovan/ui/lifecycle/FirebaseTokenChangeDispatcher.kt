/*
 * Process-wide hot stream of tokens. publishToken feeds a PublishSubject, so only subscribers
 * present at that moment receive a token and nothing is replayed later.
 */
package com.solnovan.ui.lifecycle

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object FirebaseTokenChangeDispatcher {
    private val tokenSubject: PublishSubject<String> = PublishSubject.create()
    val tokenObservable: Observable<String> = tokenSubject

    fun publishToken(newToken: String) {
        tokenSubject.onNext(newToken)
    }
}
