/*
 * Turns a RealmUIQueryInfo into a call on the shared RealmQueryDAO. Queries with conditions go to
 * the AND or OR multi-query, and all others to the single-field or sorted queries. It also deletes
 * stored models that are invalid and have an expired audit, and drives UI refreshes from results
 * and change sets. registerLifecycleObserver binds a content UI to QueryLifecycleObserverHelper.
 */
package com.solnovan.realm

import android.util.Log
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.utils.RealmUtils
import com.solnovan.ui.lifecycle.BaseRealmContentUI
import com.solnovan.ui.lifecycle.QueryLifecycleObserverHelper
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.util.StringUtils
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.isLoaded
import io.realm.kotlin.isManaged

object RealmUIBinderHelper {

    private val TAG = RealmUIBinderHelper::class.java.name

    val dao by lazy { RealmQueryDAO.getInstance() }

    /** Callers reach this object as RealmUIBinderHelper.instance. */
    val instance: RealmUIBinderHelper
        get() = this

    private fun deleteModel(model: WeShopRealmModel) {
        dao.deleteElement(model)
    }

    /**
     * Keeps only models that are no longer valid and whose audit RealmUtils reports as expired;
     * valid models are never returned.
     */
    private fun filterValidModels(results:RealmResults<out WeShopRealmModel>?):List<WeShopRealmModel>?{
        return getInvalidModels(results)?.filter {
            RealmUtils.isAuditExpired(it)
        }
    }

    /**
     * Does nothing unless the UI is attached. With a missing result or change set it does a full
     * populate, and otherwise a granular one. The no-content action runs after populating, only
     * for a non-null empty result. onRealmContentChanged fires only once isContentLoaded is true.
     */
    inline fun populateResults(realmCallback: BaseRealmContentUI, results:RealmResults<*>?, changeSet: OrderedCollectionChangeSet?,
                               defaultPopulateAction: () -> Unit,
                               granularPopulateAction: () -> Unit,
                               onNoContentAction: () -> Unit){
        if (!realmCallback.isAdded) return

        // Populate UI content
        if (results == null || changeSet == null){
            defaultPopulateAction()

            if (results?.isEmpty() == true) {
               onNoContentAction()
            }
        } else {
            granularPopulateAction()
            if (results.isEmpty()) {
                onNoContentAction()
            }
        }

        if (realmCallback.isContentLoaded()) {
            realmCallback.onRealmContentChanged()
        }
    }

    /**
     * Drops the limit so deletion covers every matching row: with a limit of 20 and 50 matches,
     * all 50 are deleted, not 20.
     */
    fun refreshResults(info:RealmUIQueryInfo<*>?){
        info ?: return
        info.copy(limit = null).run {
            if (info.limit != null) this else info
        }.also {
            dao.deleteList(
                queryResults(it)
            )
        }
    }

    /**
     * Each result set is handled on its own, and matching models are deleted one call at a time.
     */
    fun deleteResults(vararg resultSets: RealmResults<out WeShopRealmModel>?){
        resultSets.forEach {
            filterValidModels(it)?.forEach {
                deleteModel(it)
            }
        }
    }

    fun getInvalidModels(results: RealmResults<out WeShopRealmModel>?): List<WeShopRealmModel>?
            = results?.filter { r ->
        !r.isValid()
    }

    /**
     * The action runs only on a loaded, managed object. Any exception it throws is swallowed, so a
     * null result can mean a null model, an unmanaged model, or a failure.
     */
    inline fun <T, R: WeShopRealmModel> executeIfManaged(model: R?, action:(R) -> T): T? {
        if (model != null) {
            val realmModel = model as RealmModel
            if (realmModel.isLoaded() && realmModel.isManaged()) {
                try {
                    return action(model)
                } catch (e:Exception){
                    return null
                }
            }
        }
        return null
    }

    /**
     * True only for a non-empty set in which every model is invalid: 5 of 5 invalid gives true, 4
     * of 5 gives false, and an empty set gives false. On true it logs their primary keys.
     */
    fun hasInvalidObjects(results: RealmResults<out WeShopRealmModel>?): Boolean {
        val invalidModels = if (results.isNullOrEmpty()) null else getInvalidModels(results)
        return (results != null && invalidModels != null && invalidModels.size == results.size).also {
            if(it){
                val objectIdentifiers = getInvalidModels(results)?.map { it.getPrimaryKeyValue() }?.let { ArrayList(it).toList() }
                Log.d(TAG, "Found invalid object with primary keys: " + with(StringUtils) { (objectIdentifiers as List<String>?).fromStringListToString() })
            }
        }
    }

    /**
     * A query with conditions defaults to AND and to an empty query array when none are set;
     * otherwise the field, value, distinct key, sort and limit go to queryByField.
     */
    fun <T : WeShopRealmModel> queryResults(queryInfo: RealmUIQueryInfo<T>, realmMode: RealmQueryDAO.WeRealmMode = RealmQueryDAO.WeRealmMode.SYNC,
                     realm: Realm? = null
    ): RealmResults<T>? {
        return if (queryInfo.hasCondition()){
            val tClass = queryInfo.tClass
            val condition = queryInfo.condition?: RealmQueryCondition.AND
            val limit = queryInfo.limit
            val queries = queryInfo.conditionQueries ?: emptyArray()
            queryWithConditions(tClass, condition, limit, realmMode, realm, *queries)
        } else {
            queryByField(queryInfo.tClass, queryInfo.fieldName, queryInfo.equals, queryInfo.distinctKey, queryInfo.sort, queryInfo.limit,
                realmMode, realm)
        }
    }

    /**
     * With no sort info it does a plain field select. With sort info but no field it sorts the
     * whole table, and that branch passes no limit. With both it runs a sorted field select.
     */
    fun <T : WeShopRealmModel> queryByField(tClass: Class<T>, fieldName: String?, value: Any?, distinctKey:String?, info: SortInfo?, limit: Long?,
                             weRealmMode: RealmQueryDAO.WeRealmMode, realm: Realm? ): RealmResults<T>? {
        return when {
            info == null -> {
                dao.querySelectMultiple(tClass, fieldName, value, distinctKey, limit, weRealmMode, realm)
            }

            fieldName == null -> {
                dao.queryAllSorted(tClass, info.sortFieldName, info.sortOrder, distinctKey, weRealmMode, realm)
            }

            else -> {
                dao.querySelectSorted(tClass, fieldName, value, info.sortFieldName, info.sortOrder, distinctKey,
                    limit, weRealmMode, realm)
            }
        }
    }

    fun <T : WeShopRealmModel> queryWithConditions(tClass: Class<T>, condition: RealmQueryCondition, limit: Long?,
                            weRealmMode: RealmQueryDAO.WeRealmMode, realm: Realm?,
                            vararg queries: WeShopRealmQuery<*>): RealmResults<T>?{
        return when (condition) {
            RealmQueryCondition.AND -> {
                dao.querySelectMultipleAnd(tClass, realm, limit, weRealmMode, *queries)
            }

            RealmQueryCondition.OR -> {
                dao.querySelectMultipleOr(tClass, realm, limit, weRealmMode, *queries)
            }
        }
    }

    /**
     * Returns a single model matching the field value, straight from the DAO, in SYNC mode unless
     * another mode is given.
     */
    fun <T : WeShopRealmModel> queryFirstModel(
        tClass: Class<T>,
        fieldName: String,
        value: Any?,
        weRealmMode: RealmQueryDAO.WeRealmMode = RealmQueryDAO.WeRealmMode.SYNC,
        realm: Realm? = null
    ): T? {
        return dao.querySelectSingle(tClass, fieldName, value, weRealmMode, realm)
    }

    /** The name callers use for queryResults with a given realm. */
    fun <T : WeShopRealmModel> getResults(queryInfo: RealmUIQueryInfo<T>, realm: Realm? = null): RealmResults<T>? =
        queryResults(queryInfo, realm = realm)

    /**
     * The callback is cast to a content UI of the base model type before binding.
     */
    fun registerLifecycleObserver(callback: RealmContentUI<*>){
        QueryLifecycleObserverHelper.bindQuery(callback as RealmContentUI<WeShopRealmModel>, false, true)
    }
}
