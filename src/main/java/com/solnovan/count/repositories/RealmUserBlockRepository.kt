/*
 * Keeps blocked-user records under the "blocked" prefix, wrapping each user id in a CountModel for
 * the base repository's save, deleteCount, findCount and listCounts.
 */
package com.solnovan.count.repositories

import com.solnovan.count.model.CountModel
import com.solnovan.realm.base.BaseRealmRepository

class RealmUserBlockRepository : BaseRealmRepository() {

    private val type: String = "blocked"
    override fun getPrefix(): String {
        return type
    }

    fun blockUser(userId: String) {
        save(CountModel(userId))
    }

    fun unblockUser(userId: String) {
        deleteCount(CountModel(userId))
    }

    /**
     * Null when the user has no block record.
     */
    fun getBlockCountId(userId: String): String? {
        return findCount(CountModel(userId))?.id
    }

     /**
      * Null when listCounts returns null; otherwise each record maps back through model().
      */
     fun getBlockedUserIds() = listCounts()?.map { it.model() }
}
