/*
 * Holds a model class, field name and value for a query. Only the field name and value have
 * getters.
 */
package com.solnovan.realm

import io.realm.RealmModel

class WeShopRealmQuery<V: RealmModel>(
        private var tClass:Class<*>,
        private var fieldName:String?,
        private var value:Any?){

    fun getValue():Any?{
        return value
    }

    fun getFieldName(): String? {
        return fieldName
    }
}
