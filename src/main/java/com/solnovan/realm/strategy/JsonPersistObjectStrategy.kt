/*
 * Stores an element by serialising it with the Gson instance from GsonProvider and feeding the
 * JSON to Realm's createOrUpdateAllFromJson. That Realm call inserts a new object or updates the
 * one with a matching primary key. Elements with an empty primary key, or whose JSON cannot be
 * produced, are logged and not stored.
 */
package com.solnovan.realm.strategy

import android.util.Log
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.util.GsonProvider
import com.solnovan.util.MethodUtils
import io.realm.Realm
import io.realm.RealmModel

class JsonPersistObjectStrategy<T : WeShopRealmModel> : BasePersistObjectStrategy<T>() {

    private val className: String = JsonPersistObjectStrategy::class.java.name

    override fun persistModel(realm: Realm, newElem: WeShopRealmModel, index: Int) {
        // Falls back to the given element when it cannot be copied out of the realm
        var realmUnmanagedData: T = newElem as T
        MethodUtils.trySilent {
            // copyFromRealm works only on managed objects; this step gives an unmanaged copy that
            // Gson can serialise.
            realmUnmanagedData = realm.copyFromRealm(newElem as RealmModel) as T
        }
        val primaryKeyValue = realmUnmanagedData.getPrimaryKeyValue()
        // createOrUpdate needs a primary key to match on, so an element without one is dropped
        // rather than stored.
        if (primaryKeyValue.isNullOrEmpty()) {
            Log.e(className, "Couldn't persist an element with an empty primary key")
            return
        }

        val realmObjectJsonString: String?
        try {
            // The element is wrapped in a list because createOrUpdateAllFromJson expects a JSON
            // array.
            realmObjectJsonString = GsonProvider.buildGsonRealm().toJson(arrayListOf(realmUnmanagedData))
        } catch (e: Exception) {
            Log.e(className, "Couldn't transform the object into json", e)
            return
        }

        if (realmObjectJsonString.isNullOrEmpty()) {
            Log.e(className, "Couldn't persist an object whose json string is null/empty")
            return
        }

        realm.createOrUpdateAllFromJson(realmUnmanagedData.javaClass, realmObjectJsonString)
    }
}
