/*
 * A shared base whose execute reports the repository's modified flag and then resets it.
 */
package com.solnovan.count.interactors

import com.solnovan.realm.base.BaseRealmRepository

abstract class BaseInteractor(private val repository: BaseRealmRepository) {

    fun execute(onSuccess: ((Boolean) -> Unit)? = null, onError: (() -> Unit)? = null) {
        try {
            // The flag is read before it is cleared, otherwise it would always report the cleared
            // state. With a null onSuccess, isModified is skipped but clearModified still runs.
            onSuccess?.invoke(repository.isModified())
            repository.clearModified()
        } catch (exception: Exception) {
            onError?.invoke()
        }
    }
}
