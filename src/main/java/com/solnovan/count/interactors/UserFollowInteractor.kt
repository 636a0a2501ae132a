/*
 * Wraps the follow repository. followUser and unfollowUser check for a null id, call the
 * repository and report the id. fetchFollowedUsers passes the stored list to onSuccess. Any
 * Exception, including one thrown from onSuccess, is sent to onError.
 */
package com.solnovan.count.interactors

import com.solnovan.count.repositories.RealmUserFollowRepository

class UserFollowInteractor(private val repository: RealmUserFollowRepository) :
    BaseInteractor(repository) {

    fun followUser(
        userId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        // A null id goes to onError and returns before any repository call.
        if (userId == null) {
            onError?.invoke(userId)
            return
        }
        try {
            repository.followUser(userId)
            onSuccess?.invoke(userId)
        } catch (exception: Exception) {
            onError?.invoke(userId)
        }
    }

    fun unfollowUser(
        userId: String?,
        onSuccess: ((String?) -> Unit)? = null,
        onError: ((String?) -> Unit)? = null
    ) {
        if (userId == null) {
            onError?.invoke(userId)
            return
        }
        try {
            repository.unfollowUser(userId)
            onSuccess?.invoke(userId)
        } catch (exception: Exception) {
            onError?.invoke(userId)
        }
    }

    fun fetchFollowedUsers(onSuccess: ((List<String>?) -> Unit)? = null, onError: (() -> Unit)? = null) {
        try {
            // With a null onSuccess, the safe call skips getFollowedUserIds entirely.
            onSuccess?.invoke(repository.getFollowedUserIds())
        } catch (exception: Exception) {
            onError?.invoke()
        }
    }
}
