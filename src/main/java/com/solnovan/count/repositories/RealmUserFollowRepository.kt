/*
 * Keeps followed-user records under the "follow" prefix, wrapping each user id in a CountModel for
 * the base repository's save, deleteCount and listCounts.
 */
package com.solnovan.count.repositories

import com.solnovan.count.model.CountModel
import com.solnovan.realm.base.BaseRealmRepository

class RealmUserFollowRepository : BaseRealmRepository() {
    private val type: String = "follow"
    override fun getPrefix(): String {
        return type
    }

    fun followUser(userId: String) {
        save(CountModel(userId))
    }

    fun unfollowUser(userId: String) {
        deleteCount(CountModel(userId))
    }

    /**
     * Null, not an empty list, when listCounts gives null.
     */
    fun getFollowedUserIds() = listCounts()?.map { it.model() }
}
