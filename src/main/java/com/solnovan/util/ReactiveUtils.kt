/*
 * Builds Singles that, on subscription, emit either a fixed item or the result of an action, and
 * that turn any exception thrown inside into onError.
 */
package com.solnovan.util

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

/**
 * @see io.reactivex.Single.just
 */
internal object ReactiveUtils {

    private fun <T : Any> getEmitItemOnSubscribe(emitItem: T): SingleOnSubscribe<T> = SingleOnSubscribe {
        try {
            it.onSuccess(emitItem)
        } catch (ex: Exception) {
            it.onError(ex)
        }
    }

    private fun <T : Any> getEmitActionOnSubscribe(action: () -> T): SingleOnSubscribe<T> = SingleOnSubscribe {
        try {
            // The action runs again on each subscription, not when the Single is created.
            it.onSuccess(action())
        } catch (ex: Exception) {
            it.onError(ex)
        }
    }

    fun <T : Any> toEmitSingle(emitItem: T): Single<T> = Single.create(getEmitItemOnSubscribe<T>(emitItem))

    fun <T : Any> toEmitActionSingle(action: () -> T): Single<T> = Single.create(getEmitActionOnSubscribe<T>(action))

}
