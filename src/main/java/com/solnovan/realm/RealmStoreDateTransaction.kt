/*
 * Realm.Transaction that writes one RealmAudit row for each model given to it, keyed by the
 * model's primary key and audit index and stamped with the current time. One constructor wraps a
 * single model in a list and the other takes a list, which may be null. execute walks the list and
 * skips, with a log line, any null model.
 */
package com.solnovan.realm

import android.util.Log
import com.solnovan.realm.model.RealmAudit
import com.solnovan.realm.model.WeShopRealmModel
import io.realm.Realm
import java.util.Date

class RealmStoreDateTransaction<T:WeShopRealmModel> : Realm.Transaction {

    private var model:List<WeShopRealmModel>? = null

    companion object {
        private val TAG = RealmStoreDateTransaction::class.java.name
    }

    constructor(models:WeShopRealmModel){
        this.model = listOf(models)
    }

    constructor(models:List<WeShopRealmModel>?){
        this.model = models
    }

    /**
     * The key joins the primary key and the index with an underscore, e.g. "42_3". The result is
     * null, and nothing is written, when either part is null or the primary key is empty.
     */
    private fun createAudit(model:WeShopRealmModel?):RealmAudit? {
        var audit:RealmAudit? = null

        val index = model?.getAuditIndex()
        val primaryKeyValue = model?.getPrimaryKeyValue()
        if (index != null && primaryKeyValue!= null && primaryKeyValue.isNotEmpty()){
            val modelKey = "${primaryKeyValue}_${index}"
            audit = RealmAudit(modelKey, primaryKeyValue, Date(System.currentTimeMillis()), index)
        }

        return audit
    }

    private fun persistAudit(realm: Realm?, model:WeShopRealmModel?){
        if (model == null || realm == null){
            Log.e(TAG, if (model == null) "Can't persist date for a null element" else "Can't persist date with a null realm instance≈")
            return
        }

        createAudit(model)?.also {
            realm.insertOrUpdate(it)
        }
    }

    private fun persistAllAudits(realm: Realm?, listModels:List<WeShopRealmModel>?){
        listModels?.forEach{
            persistAudit(realm, it)
        }
    }

    /**
     * Realm calls this inside its write transaction; a null model list writes nothing.
     */
    override fun execute(realm: Realm) {
        persistAllAudits(realm, model)
    }
}
