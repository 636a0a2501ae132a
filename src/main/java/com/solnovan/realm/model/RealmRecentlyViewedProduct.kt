/*
 * Records one viewed product as a Realm object under its own id. It links a RealmProduct to the
 * time it was last viewed and reports the recently-viewed audit table index.
 */
package com.solnovan.realm.model

import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class RealmRecentlyViewedProduct : RealmUserModel {
    @PrimaryKey
    var id: String? = null
        set(value) {
            field = value
        }
        get() = field

    var product: RealmProduct? = null
        set(value) {
            field = value
        }
        get() = field

    var lastViewedDate: Date? = null
        set(value) {
            field = value
        }
        get() = field


    override fun getAuditIndex(): Int? {
        return AuditClassTableMapper.RECENTLY_VIEWED_PRODUCTS.index
    }

    override fun getPrimaryKeyName(): String {
        return "id"
    }

    override fun getPrimaryKeyValue(): String? {
        return id
    }

    companion object {
        /**
         * Field name used in queries or sorts on lastViewedDate. It must stay equal to that
         * property's name.
         */
        const val LAST_VIEWED_DATE_FIELD = "lastViewedDate"
    }
}
