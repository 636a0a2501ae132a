/*
 * Runs as a Realm transaction that passes each model in a list, with its position, to the persist
 * strategy chosen for that model. The single-model constructor wraps its model in a one-element
 * list, so both constructors go through persistList.
 */
package com.solnovan.realm

import android.util.Log
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.strategy.PersistObjectStrategyProvider
import io.realm.Realm

/**
 * Realm transaction that persists the given models through their persist strategies.
 */
class RealmInsertTransaction<T : WeShopRealmModel> : Realm.Transaction {

    private var models: List<WeShopRealmModel?>?

    constructor(model: WeShopRealmModel?) {
        this.models = listOf(model)
    }

    constructor(models: List<WeShopRealmModel?>?) {
        this.models = models
    }

    override fun execute(realm: Realm) {
        persistList(realm, this.models)
    }

    private fun persistList(realm: Realm, list: List<WeShopRealmModel?>?) {
        // A null list persists nothing.
        list?.let {
            it.forEachIndexed { index, model ->
                persistModel(realm, model, index)
            }
        }
    }

    private fun persistModel(realm: Realm?, model: WeShopRealmModel?, index: Int) {
        // A null entry is logged and skipped without stopping the loop, and it still uses up an
        // index.
        if (model == null || realm == null) {
            Log.e(TAG, if (model == null) "Can't persist a null element" else "Can't persist with a null realm instance≈")
        } else {
            PersistObjectStrategyProvider.strategyFor(model).persistModel(realm, model, index)
        }
    }

    companion object {
        private val TAG = RealmInsertTransaction::class.java.name
    }
}
