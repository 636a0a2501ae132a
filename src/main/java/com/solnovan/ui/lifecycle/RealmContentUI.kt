package com.solnovan.ui.lifecycle

import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.WeShopRealmModel
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults

interface RealmContentUI<T : WeShopRealmModel> : BaseRealmContentUI {

    fun isQueryPending(): Boolean = false

    // True while the query has delivered nothing yet.
    val isQueryEmpty: Boolean
        get() = false

    // True while the query has nothing to show or the realm is still loading.
    fun isEmptyOrLoading(): Boolean = isQueryEmpty || isRealmLoading()

    fun populateUIForQuery(results: RealmResults<T>?)

    /**
     * The default ignores both the results and the change set, and only signals that content is
     * ready.
     */
    fun updateUIForChanges(results: RealmResults<T>? = null, changeSet: OrderedCollectionChangeSet? = null, fromChange: Boolean) {
        onContentReady()
    }

    fun getQueryInfo(): RealmUIQueryInfo<T>

    fun getResults(): RealmResults<T>?

    // A null default means no change listener is supplied.
    val changeListener: ((List<WeShopRealmModel>?) -> Unit)?
        get() = null

    // The default reset repopulates the content from scratch.
    fun onRealmReset() {
        onContentReady()
    }
}
