/*
 * Wraps Realm reads, writes and deletes for WeShopRealmModel classes behind one lazily created
 * shared instance. Every operation first gets a Realm through RealmUtils, either by model class or
 * by model. Most operations also take a WeRealmMode that picks a blocking or async Realm call. All
 * equality filters pass through inferQueryEqualsFromType, which maps a runtime value to the
 * matching typed equalTo. Query methods return live results and leave their Realm open. The
 * transaction helpers close the Realm they got. Each save runs a RealmStoreDateTransaction and
 * then a RealmInsertTransaction as two separate transactions.
 */
package com.solnovan.realm

import android.util.Log
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.utils.RealmUtils
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.deleteFromRealm
import io.realm.kotlin.isLoaded
import io.realm.kotlin.isManaged
import java.util.Date

open class RealmQueryDAO {

    // Type of delete operations
    enum class DeleteMethod
    {
        // DYNAMIC deletes through a DynamicRealmObject wrapper. STATIC deletes the typed object
        // only after checking that it is valid, managed and loaded. deleteElement defaults to
        // STATIC.
        DYNAMIC,
        STATIC
    }

    // Type of operation to perform
    enum class WeRealmMode
    {
        // Only SYNC is matched by name in the when blocks below; any other value falls to the else
        // branches, which call the Realm async variants.
        SYNC,
        ASYNC
    }

    // Tag for logging
    private val tag: String = RealmQueryDAO::class.java.name

    /**
     * Adds one equality condition to query and returns it, or starts from a fresh where() on the
     * class's Realm when query is null. A null fieldName adds nothing. Types are tested in the
     * order String, Int, Long, Date, Boolean, Float. Any other type throws
     * IllegalArgumentException: a Kotlin Double such as 1.5 throws, while 1.5f passes as a Float.
     */
    private fun <T : WeShopRealmModel> inferQueryEqualsFromType(tClass : Class<T>, fieldName : String?, value : Any?, realm : Realm? = null, query : RealmQuery<T>? = null) : RealmQuery<T>?
    {
        var qry = query
        if (qry == null)
        {
            qry = RealmUtils.getRealmForClass(tClass, realm).where(tClass)
        }

        if (fieldName != null)
        {
            if (value is String)
            {
                qry = qry?.equalTo(fieldName, value)
            }
            else if (value is Int)
            {
                qry = qry?.equalTo(fieldName, value)
            }
            else if (value is Long)
            {
                qry = qry?.equalTo(fieldName, value)
            }
            else if (value is Date)
            {
                qry = qry?.equalTo(fieldName, value)
            }
            else if (value is Boolean)
            {
                qry = qry?.equalTo(fieldName, value)
            }
            else if (value is Float)
            {
                qry = qry?.equalTo(fieldName, value)
            }
            else if (value == null)
            {
                // A null value does not match rows whose field is null. alwaysTrue leaves an AND
                // chain unfiltered, and it makes a whole OR chain built by querySelectMultipleOr
                // true.
                qry = qry?.alwaysTrue()
            }
            else
            {
                throw IllegalArgumentException("Unrecognised type for equals check. Must be String, Int, Long, Date, Boolean or Float")
            }
        }

        return qry
    }

    /**
     * The class comes from the model's runtime type, so a null model passes a null class on to
     * RealmUtils.getRealmForClass; the cast is unchecked.
     */
    private fun executeForModel(model: WeShopRealmModel?, transaction : Realm.Transaction, realm : Realm?)
    {
        val tClass: Class<WeShopRealmModel>? = model?.javaClass as Class<WeShopRealmModel>?
        executeTransaction(tClass, transaction, realm)
    }

    /**
     * Runs the transaction on the calling thread and closes the Realm obtained from RealmUtils
     * when the transaction returns or throws. Exceptions from getting the Realm or from the
     * transaction are logged and swallowed, so callers get no failure signal.
     */
    private fun executeTransaction(tClass: Class<*>?, transaction : Realm.Transaction, realm: Realm?)
    {
        try
        {
            val opRealm = RealmUtils.getRealmForClass(tClass, realm)
            try
            {
                opRealm.executeTransaction(transaction)
            }
            finally
            {
                // The realm is closed once the transaction has returned or thrown.
                opRealm.close()
            }
        }
        catch (exception: Exception)
        {
            Log.e(tag, "Failed to execute Realm transaction for class $tClass", exception)
        }
    }

    private fun executeAsyncForModel(model: WeShopRealmModel?, transaction : Realm.Transaction, realm : Realm?)
    {
        val tClass: Class<WeShopRealmModel>? = model?.javaClass as Class<WeShopRealmModel>?
        executeAsync(tClass, transaction, realm)
    }

    /**
     * Queues the transaction and returns at once; the Realm is closed in whichever callback fires.
     * Only exceptions raised before queueing reach this catch. Failures inside the transaction go
     * to OnError, which closes the Realm without logging.
     */
    private fun executeAsync(tClass: Class<*>?, transaction : Realm.Transaction, realm: Realm?)
    {
        try
        {
            val opRealm = RealmUtils.getRealmForClass(tClass, realm)

            // The realm is closed once the async transaction has finished, whatever its outcome
            opRealm.executeTransactionAsync(transaction,
                    Realm.Transaction.OnSuccess { opRealm.close() },
                    Realm.Transaction.OnError { opRealm.close() }
            )
        }
        catch (exception: Exception)
        {
            Log.e(tag, "Failed to execute async Realm transaction for class " + tClass, exception)
        }

    }

    /**
     * The lambda uses the Realm handed to it by the transaction, so it clears tClass in whichever
     * Realm executes it.
     */
    private fun <T : WeShopRealmModel> deleteAllTransaction(tClass: Class<T>) : Realm.Transaction
    {
        return Realm.Transaction { realm ->
            val results = realm.where(tClass)?.findAll()
            results?.deleteAllFromRealm()
        }
    }

    /**
     * These factories only choose the transaction class; the list and single-model forms differ
     * just in the constructor argument.
     */
    private fun insertListTransaction(models: List<WeShopRealmModel>) : Realm.Transaction
    {
        return RealmInsertTransaction<WeShopRealmModel>(models)
    }

    private fun insertTransaction(model: WeShopRealmModel) : Realm.Transaction
    {
        return RealmInsertTransaction<WeShopRealmModel>(model)
    }

    private fun storeDateTransaction(model: WeShopRealmModel) : Realm.Transaction
    {
        return RealmStoreDateTransaction<WeShopRealmModel>(model)
    }

    private fun storeDateListTransaction(models: List<WeShopRealmModel>) : Realm.Transaction
    {
        return RealmStoreDateTransaction<WeShopRealmModel>(models)
    }

    /**
     * The Realm is picked from the first element's class, so the list is expected to hold one
     * model class. An empty list yields a null class, and a null list does nothing.
     */
    fun insertBatchOrUpdate(models: List<WeShopRealmModel>?, weRealmMode : WeRealmMode = WeRealmMode.SYNC, realm: Realm? = null )
    {
        if (models == null)
        {
            return
        }

        // Check 1st element in the list just to get the type of class
        val firstElem = models.firstOrNull()
        if (firstElem != null)
        {
            Log.d(tag, "Realm debug: Inserting new elements in table ${firstElem.javaClass.simpleName}")
        }

        when(weRealmMode)
        {
            WeRealmMode.SYNC ->
            {
                // In SYNC mode the date transaction commits before the insert transaction starts.
                executeForModel(firstElem, storeDateListTransaction(models), realm)
                executeForModel(firstElem, insertListTransaction(models), realm)

            }
            else ->
            {
                // Both async calls return immediately, each in its own transaction.
                executeAsyncForModel(firstElem, storeDateListTransaction(models), realm)
                executeAsyncForModel(firstElem, insertListTransaction(models), realm)
            }
        }
    }

    /**
     * Applies the same two-transaction write as insertBatchOrUpdate to one model; a null model
     * does nothing.
     */
    fun insertOrUpdate(model : WeShopRealmModel?, weRealmMode : WeRealmMode = WeRealmMode.SYNC, realm : Realm? = null )
    {
        if (model == null)
        {
            return
        }
        Log.d(tag, "Realm debug: Inserting a single element in table ${model.javaClass.simpleName}")

        when(weRealmMode)
        {
            WeRealmMode.SYNC ->
            {
                executeForModel(model, storeDateTransaction(model), realm)
                executeForModel(model, insertTransaction(model), realm)
            }
            else ->
            {
                executeAsyncForModel(model, storeDateTransaction(model), realm)
                executeAsyncForModel(model, insertTransaction(model), realm)
            }
        }
    }

    /**
     * The Realm obtained here stays open because the returned results are bound to it.
     * findAllAsync returns results that are empty until loaded.
     */
    fun <T : WeShopRealmModel> queryAll(tClass: Class<T>, weRealmMode : WeRealmMode = WeRealmMode.SYNC, realm: Realm? = null) : RealmResults<T>?
    {
        val query: RealmQuery<T>? = RealmUtils.getRealmForClass(tClass, realm).where(tClass)

        return when(weRealmMode)
        {
            WeRealmMode.SYNC -> query?.findAll()
            else -> query?.findAllAsync()
        }
    }

    fun <T : WeShopRealmModel> queryAllSorted(tClass: Class<T>, sortFieldName: String, sortOrder: Sort = Sort.ASCENDING, distinctFieldName: String? = null, weRealmMode: WeRealmMode = WeRealmMode.SYNC , realm: Realm?=null) : RealmResults<T>?
    {
        var query: RealmQuery<T>? = RealmUtils.getRealmForClass(tClass, realm).where(tClass)

        // Distinct is added only for a non-null, non-empty field name, and always before the sort.
        if (!distinctFieldName.isNullOrEmpty())
        {
            query = query?.distinct(distinctFieldName!!)
        }

        return when(weRealmMode)
        {
            WeRealmMode.SYNC -> query?.sort(sortFieldName, sortOrder)?.findAll()
            else -> query?.sort(sortFieldName, sortOrder)?.findAllAsync()
        }
    }

    /**
     * With a null fieldName the value is ignored and every row is a candidate. A fieldName with a
     * null value also matches every row, via alwaysTrue. limit caps the number of results
     * returned.
     */
    fun <T : WeShopRealmModel> querySelectMultiple(tClass: Class<T>, fieldName : String? = null, value : Any? = null, distinctFieldName: String? = null, limit: Long? = null, weRealmMode: WeRealmMode = WeRealmMode.SYNC, realm: Realm? = null) : RealmResults<T>?
    {
        var query: RealmQuery<T>?

        if ((fieldName == null))
        {
            query = RealmUtils.getRealmForClass(tClass, realm).where(tClass)
        }
        else
        {
            query = inferQueryEqualsFromType(tClass, fieldName, value,  realm)
        }

        if (!distinctFieldName.isNullOrEmpty())
        {
            query = query?.distinct(distinctFieldName!!)
        }

        if (limit != null)
        {
            query = query?.limit(limit)
        }

        return when (weRealmMode) {
                    WeRealmMode.SYNC -> query?.findAll()
                    else -> query?.findAllAsync()
                }
    }

    /**
     * Each non-null query appends an equalTo to the same chain, and Realm joins adjacent
     * conditions with AND. For example, (status="open") and (count=3) keep only rows matching
     * both. Null entries and null field names add nothing. With no usable entries, every row
     * matches.
     */
    fun <T : WeShopRealmModel> querySelectMultipleAnd(tClass: Class<T>, realm: Realm? = null, limit: Long? = null, weRealmMode: WeRealmMode = WeRealmMode.SYNC, vararg queries : WeShopRealmQuery<*>?) : RealmResults<T>? {

        var query: RealmQuery<T>? = null

        query = RealmUtils.getRealmForClass(tClass, realm).where(tClass)

        for (qry in queries)
        {
            val qryFieldName = qry?.getFieldName()
            var qryValue : Any? = null

            if (qry != null) {
                qryValue = qry.getValue()
            }

            // query is always non-null here, so inferQueryEqualsFromType extends it instead of
            // starting a new where().
            query = inferQueryEqualsFromType(tClass, qryFieldName, qryValue, query = query)

        }

        if (limit != null)
        {
            query = query?.limit(limit)
        }

        return when (weRealmMode)
        {
            WeRealmMode.SYNC -> query?.findAll()
            else -> query?.findAllAsync()
        }
    }

    fun <T : WeShopRealmModel> querySelectMultipleOr(tClass: Class<T>, realm : Realm?, limit: Long?, weRealmMode: WeRealmMode, vararg queries : WeShopRealmQuery<*>?) : RealmResults<T>?
    {
        // Build the base query
        val query: RealmQuery<T>? = RealmUtils.getRealmForClass(tClass, realm).where(tClass)

        // Conditions are separated by or(), so the equality checks are alternatives rather than
        // all being required.
        var realmQuery: RealmQuery<T>? = query
        var hasCondition = false

        // iterate through the list of queries
        for (qry in queries)
        {
            // Entries without a field name are skipped, so they never produce a dangling or().
            if (qry?.getFieldName() == null)
            {
                continue
            }
            // or() is inserted only between two conditions. For example, (a=1), (no field), (b=2)
            // gives a==1 OR b==2. If any value is null, alwaysTrue makes every row match.
            if (hasCondition)
            {
                realmQuery = realmQuery?.or()
            }
            realmQuery = inferQueryEqualsFromType(tClass, qry.getFieldName(), qry.getValue(), query = realmQuery)
            hasCondition = true
        }

        // Before the end, add a limit if necessary
        if (limit != null)
        {
            realmQuery = realmQuery?.limit(limit)
        }

        return when(weRealmMode)
        {
                WeRealmMode.SYNC -> realmQuery?.findAll()
                else -> realmQuery?.findAllAsync()
        }
    }

    /**
     * Every parameter is required. A null fieldName means no filter, and the distinct and limit
     * steps are chained before the sort.
     */
    fun <T : WeShopRealmModel> querySelectSorted(tClass: Class<T>, fieldName : String?, value : Any?, sortFieldName: String, sortOrder: Sort, distinctFieldName: String?, limit: Long?, weRealmMode: WeRealmMode, realm: Realm?) : RealmResults<T>?
    {
        var query: RealmQuery<T>?

        query = inferQueryEqualsFromType(tClass, fieldName, value,  realm)

        if (!distinctFieldName.isNullOrEmpty())
        {
            query = query?.distinct(distinctFieldName!!)
        }

        if (limit != null)
        {
            query = query?.limit(limit)
        }

        return when(weRealmMode)
        {
            WeRealmMode.SYNC -> query?.sort(sortFieldName, sortOrder)?.findAll()
            else -> query?.sort(sortFieldName, sortOrder)?.findAllAsync()
        }
    }

    /**
     * findFirst returns null when nothing matches. findFirstAsync returns an object at once, which
     * reads as not loaded until the query completes.
     */
    fun <T : WeShopRealmModel> querySelectSingle(tClass: Class<T>, fieldName : String, value : Any?, weRealmMode: WeRealmMode = WeRealmMode.SYNC, realm: Realm? = null) : T?
    {
        val query = inferQueryEqualsFromType(tClass, fieldName, value, realm)

        return when(weRealmMode)
        {
            WeRealmMode.SYNC -> query?.findFirst()
            else -> query?.findFirstAsync()
        }
    }

    /**
     * In ASYNC mode this returns before the rows are gone.
     */
    fun <T : WeShopRealmModel> deleteAll(tClass: Class<T>, weRealmMode : WeRealmMode = WeRealmMode.SYNC, realm: Realm? = null)
    {
        Log.d(tag, "Realm debug: Deleting all results from table $tClass")

        when(weRealmMode)
        {
            WeRealmMode.SYNC -> executeTransaction(tClass, deleteAllTransaction(tClass), realm)
            else -> executeAsync(tClass, deleteAllTransaction(tClass), realm)
        }
    }

    /**
     * Deletes in one transaction on the model's own Realm, which is not closed here. A null model
     * does nothing, and exceptions are logged rather than rethrown.
     */
    fun deleteElement(model: WeShopRealmModel?, deleteMethod: DeleteMethod = DeleteMethod.STATIC) {

        if (model == null)
        {
            return
        }

        try
        {
            val realm = RealmUtils.getRealmForModel(model)

            realm.executeTransaction(Realm.Transaction {
                when(deleteMethod)
                {

                    DeleteMethod.DYNAMIC ->
                        {
                            // Wrap the managed entity in a dynamic version of itself, then delete that
                            val dynamicObject = DynamicRealmObject(model as RealmModel)
                            if (dynamicObject.isValid && dynamicObject.isManaged)
                            {
                                dynamicObject.deleteFromRealm()
                            }
                        }

                    DeleteMethod.STATIC ->
                        {
                            // Deletion happens only when every check passes; otherwise the
                            // transaction commits with no change.
                            if (model.isValid())
                            {
                                val realmEntry = model as RealmModel
                                if (realmEntry.isManaged() && realmEntry.isLoaded())
                                {
                                    realmEntry.deleteFromRealm()
                                }
                            }
                        }
                }
            })
        }
        catch (e: Exception)
        {
            Log.e(tag, "Failed to delete element", e)
        }
    }

    /**
     * Each element gets its own STATIC delete and its own transaction. A failure on one element is
     * logged and the loop continues, and null elements return early inside deleteElement.
     */
    fun deleteList(models: List<WeShopRealmModel>?)
    {
        if (models == null)
        {
            return
        }

        for (model in models)
        {
            deleteElement(model)
        }
    }

    /**
     * The Realm is chosen by the model's class and is closed after the lambda returns. The lambda
     * takes no Realm argument, and errors are logged.
     */
    fun runTransaction(model: WeShopRealmModel?, transaction : () -> Unit)
    {
        executeTransaction(model?.javaClass as Class<WeShopRealmModel>?, Realm.Transaction { transaction.invoke() }  , null)
    }


    // The names below are the ones callers use for the operations above.

    fun persist(model: WeShopRealmModel?) = insertOrUpdate(model)

    /**
     * saveElement and persist both call insertOrUpdate in SYNC mode with a null Realm.
     */
    fun saveElement(model: WeShopRealmModel?) = insertOrUpdate(model)

    fun saveList(models: List<WeShopRealmModel>?) = insertBatchOrUpdate(models)

    /** Non-model entries (nulls) are left out. */
    fun insertList(models: List<*>?) = insertBatchOrUpdate(models?.filterIsInstance<WeShopRealmModel>())

    /** The model becomes the only stored row of its class. */
    fun replaceList(model: WeShopRealmModel?) {
        // Both calls are SYNC, so the delete commits before the insert begins, in two separate
        // transactions.
        model ?: return
        deleteAll(model.javaClass)
        insertOrUpdate(model)
    }

    /**
     * These shortcuts run SYNC with a null Realm and no limit.
     */
    fun <T : WeShopRealmModel> query(tClass: Class<T>): RealmResults<T>? = queryAll(tClass)

    /**
     * The spread is named because realm, limit and mode come before the vararg.
     */
    fun <T : WeShopRealmModel> findAll(tClass: Class<T>, vararg queries: WeShopRealmQuery<*>?): RealmResults<T>? =
        querySelectMultipleAnd(tClass, queries = *queries)

    fun <T : WeShopRealmModel> findByField(tClass: Class<T>, fieldName: String, value: Any?): RealmResults<T>? =
        querySelectMultiple(tClass, fieldName, value)

    /**
     * findFirst and queryFirstByField do the same thing.
     */
    fun <T : WeShopRealmModel> findFirst(tClass: Class<T>, fieldName: String, value: Any?): T? =
        querySelectSingle(tClass, fieldName, value)

    fun <T : WeShopRealmModel> queryFirstByField(tClass: Class<T>, fieldName: String, value: Any?): T? =
        querySelectSingle(tClass, fieldName, value)

    fun delete(model: WeShopRealmModel?) = deleteElement(model)

    companion object {
        // JvmName gives Java callers instance() as the getter, so it does not clash with the
        // explicit getInstance below. by lazy builds one instance on first access, using Kotlin's
        // default synchronized mode.
        @get:JvmName("instance")
        val instance: RealmQueryDAO by lazy {
            RealmQueryDAO()
        }

        fun getInstance(): RealmQueryDAO = instance
    }
}
