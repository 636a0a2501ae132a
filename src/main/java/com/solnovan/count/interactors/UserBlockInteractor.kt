/*
 * Wraps the blocked-users repository. unblockUser and blockUser change the stored state, and the
 * two fetch methods hand query results to onSuccess. Failures are routed to onError.
 */
package com.solnovan.count.interactors

import com.solnovan.count.repositories.RealmUserBlockRepository

class UserBlockInteractor(private val repository: RealmUserBlockRepository) :
    BaseInteractor(repository) {

    fun unblockUser(
        userId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        // A null id reaches onError without any repository call.
        if (userId == null) {
            onError?.invoke(userId)
            return
        }
        try {
            repository.unblockUser(userId)
            onSuccess?.invoke(userId)
        } catch (exception: Exception) {
            onError?.invoke(userId)
        }
    }

    /**
     * The id is non-null here, so unlike unblockUser there is no null check.
     */
    fun blockUser(
        userId: String,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        try {
            repository.blockUser(userId)
            onSuccess?.invoke(userId)
        } catch (exception: Exception) {
            onError?.invoke(userId)
        }
    }

    fun fetchBlockedUsers(onSuccess: ((List<String>?) -> Unit)? = null, onError: (() -> Unit)? = null) {
        try {
            // The repository is queried only when onSuccess is non-null, because a safe call skips
            // evaluating its argument.
            onSuccess?.invoke(repository.getBlockedUserIds())
        } catch (exception: Exception) {
            onError?.invoke()
        }
    }

    fun fetchBlockedUser(userId: String, onSuccess: ((String?) -> Unit)? = null, onError: (() -> Unit)? = null) {
        try {
            onSuccess?.invoke(repository.getBlockCountId(userId))
        } catch (exception: Exception) {
            onError?.invoke()
        }
    }
}
