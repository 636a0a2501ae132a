/*
 * A base interface for Realm models, where implementors supply their primary key value and name.
 * isValid counts a model as usable only when its audit has not expired and it has its minimum
 * data, and update passes a block to RealmQueryDAO as a transaction on this model.
 */
package com.solnovan.realm.model

import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.utils.RealmUtils
import io.realm.RealmModel
import io.realm.kotlin.isValid

interface WeShopRealmModel : RealmModel {

    fun getAuditIndex(): Int? = null

    fun getPrimaryKeyValue(): String?

    fun getPrimaryKeyName(): String?

    // one week in milliseconds
    fun expiresIn(): Long = 604800000L

    fun hasMinimumNecessaryData(): Boolean = true

    /**
     * The cast makes the call resolve to Realm's isValid extension instead of this interface's own
     * isValid.
     */
    fun isModelValid(): Boolean = (this as RealmModel).isValid()

    fun isValid(): Boolean = !RealmUtils.isAuditExpired(this) &&
            hasMinimumNecessaryData()

    fun update(transaction: () -> Unit) {
        RealmQueryDAO.instance.runTransaction(this, transaction)
    }

    companion object {
        const val NETWORK_FIELD = "network"
        const val CREATED_AT_FIELD = "createdAt"
        const val USERNAME_FIELD = "username"
        const val ENTRY_AT_FIELD = "entryAt"
        const val ID_FIELD = "id"
    }
}
