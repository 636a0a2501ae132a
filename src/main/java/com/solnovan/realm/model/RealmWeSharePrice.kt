/*
 * Persists an optional price as a Realm object keyed by a string id, and reports the key name and
 * value to shared persistence code.
 */
package com.solnovan.realm.model

import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RealmWeSharePrice : WeShopRealmModel {
    @PrimaryKey
    var id: String = "0"
        set(value) {
            field = value
        }
        get() = field

    var price: Double? = null
        set(value) {
            field = value
        }
        get() = field

    /**
     * Together with the initializer, this gives any instance whose id is never assigned the key
     * "0".
     */
    init {
        id = "0"
    }

    override fun getPrimaryKeyName(): String {
        return "id"
    }

    override fun getPrimaryKeyValue(): String {
        return id
    }
}
