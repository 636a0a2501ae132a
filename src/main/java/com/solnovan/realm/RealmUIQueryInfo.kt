/*
 * Bundles the parameters of a query on one model class: an optional field/value match, distinct
 * key, sort, limit, and a condition with sub-queries.
 */
package com.solnovan.realm

import com.solnovan.realm.model.WeShopRealmModel

data class RealmUIQueryInfo<T : WeShopRealmModel>(
        val tClass: Class<T>,
        val fieldName: String? = null,
        val equals:Any? = null,
        val distinctKey: String? = null,
        val sort: SortInfo? = null,
        val limit: Long? = null,
        val condition: RealmQueryCondition? = null,
        val conditionQueries : Array<WeShopRealmQuery<*>>? = null) {
    fun hasCondition():Boolean{
        // True only when both the condition and its sub-query array are set.
        return condition != null && conditionQueries != null
    }
}
