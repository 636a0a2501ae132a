/*
 * Stores, finds, lists and deletes RealmCount records keyed by a subclass-chosen prefix plus the
 * CountModel id. Reads go through RealmUIBinderHelper and writes go through the shared
 * RealmQueryDAO. save and deleteCount set the modified flag, which stays set until clearModified
 * is called.
 */
package com.solnovan.realm.base

import com.solnovan.count.model.CountModel
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.RealmCount

abstract class BaseRealmRepository {

    private var modified = false

    // Stored count ids are namespaced with this prefix
    private val keyPrefix = lazy { "${getPrefix()}_" }

    private val dao: Lazy<RealmQueryDAO> = lazy { RealmQueryDAO.instance }

    abstract fun getPrefix(): String

    private fun getKeyPrefix(): String {
        return keyPrefix.value
    }

    private fun getDao(): RealmQueryDAO {
        return dao.value
    }

    fun save(model: CountModel) {
        // Only the id is filled in, e.g. "likes_42" for model id "42", and insertOrUpdate then
        // creates or overwrites the record with that key.
        val countObj = RealmCount()
        countObj.id = "${getKeyPrefix()}${model.id}"
        getDao().insertOrUpdate(countObj)
        modified = true
    }

    fun findCount(model: CountModel): RealmCount? {
        return RealmUIBinderHelper.queryResults(
            RealmUIQueryInfo(
                RealmCount::class.java,
                "id",
                "${getKeyPrefix()}${model.id}"
            )
        )?.firstOrNull()
    }

    fun listCounts(): List<CountModel>? {
        return RealmUIBinderHelper.queryResults(
            RealmUIQueryInfo(RealmCount::class.java)
        )?.where()?.contains("id", getKeyPrefix())?.findAll()?.map { obj -> CountModel(obj.id?.replace(getKeyPrefix(), "") ?: "") }
    }

    fun deleteCount(model: CountModel) {
        val countObj: RealmCount? = RealmUIBinderHelper.queryResults(
            RealmUIQueryInfo(
                RealmCount::class.java,
                "id",
                "${getKeyPrefix()}${model.id}"
            )
        )?.firstOrNull()
        getDao().deleteElement(countObj)
        modified = true
    }

    fun isModified(): Boolean {
        return modified
    }

    fun clearModified() {
        modified = false
    }

}
