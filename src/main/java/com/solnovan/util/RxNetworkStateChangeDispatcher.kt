/*
 * Broadcasts connectivity changes through a PublishSubject. Each call to
 * setConnectionStatusChanged builds a ConnectionState from the current connection type and from
 * either the given flag or a fresh check. Subscribers only get states emitted after they
 * subscribe.
 */
package com.solnovan.util

import com.solnovan.CommonsApplication
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxNetworkStateChangeDispatcher {

    private val subject: PublishSubject<ConnectionState> = PublishSubject.create()

    fun getConnectivityChangeObservable(): Observable<ConnectionState> {
        return subject
    }

    fun setConnectionStatusChanged(isConnected: Boolean? = null) {
        val connType = NetworkUtils.checkNetworkConnectionType(CommonsApplication.context)
        val isConn = isConnected
                ?: NetworkUtils.isConnected(CommonsApplication.context)
        subject.onNext(ConnectionState(isConnected = isConn, connectionType = connType))
    }
}
