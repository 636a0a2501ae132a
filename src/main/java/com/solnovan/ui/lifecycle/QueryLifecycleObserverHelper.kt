/*
 * Binds a Realm-backed UI to its query. bindQuery checks whether the results need rebuilding,
 * picks a Realm from a RealmInstancesProvider and runs the query in ASYNC mode. It hands the
 * results to the UI and registers a change listener that routes later updates through
 * bindUIToQueryResults. When fetchFromServer is set it also forces a server fetch, then reports
 * invalid models through the UI's changeListener. The provider is the UI itself or one of its
 * lifecycle observers, such as RealmContentLifecycleObserver.
 */
package com.solnovan.ui.lifecycle

import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.utils.RealmUtils
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults

object QueryLifecycleObserverHelper {

    /**
     * A full repopulate passes only the empty state, a granular one passes results and change
     * set, and no content goes to onRealmReset.
     */
    private fun bindUIToQueryResults(ui: RealmContentUI<WeShopRealmModel>,
                                     results: RealmResults<WeShopRealmModel>,
                                     changeSet: OrderedCollectionChangeSet?) {
        RealmUIBinderHelper.populateResults(
                ui,
                results,
                changeSet,
                defaultPopulateAction = {
                    ui.updateUIForChanges(fromChange = ui.isQueryEmpty)
                },
                granularPopulateAction = {
                    ui.updateUIForChanges(results, changeSet, ui.isQueryEmpty)
                },
                onNoContentAction = {
                    ui.onRealmReset()
                })
    }

    fun bindQuery(realmCallback: RealmContentUI<WeShopRealmModel>,
                  fetchFromServer: Boolean = true,
                  forceRebind: Boolean = false,
                  provider: RealmInstancesProvider? = findInstancesProvider(realmCallback)) {
        // A rebind happens when content is not loaded, results are missing, results hold invalid
        // objects, or forceRebind is set. Otherwise the existing results and listener stay, and no
        // fetch is made here.
        if (!realmCallback.isContentLoaded() || realmCallback.getResults() == null ||
                RealmUIBinderHelper.hasInvalidObjects(realmCallback.getResults()) || forceRebind) {
            val uiQueryInfo = realmCallback.getQueryInfo()
            // Without a provider openRealm returns null, and that null goes straight to
            // queryResults.
            val realm = openRealm(uiQueryInfo, provider)
            val results = RealmUIBinderHelper.queryResults(
                    uiQueryInfo,
                    RealmQueryDAO.WeRealmMode.ASYNC,
                    realm)

            val isRealmNotReady = realmCallback.isRealmLoading()
            // While the UI reports its Realm as loading, the new results go through deleteResults
            // before populateUIForQuery receives them.
            if (isRealmNotReady)
                RealmUIBinderHelper.deleteResults(results)
            realmCallback.populateUIForQuery(results)
            // getResults() now returns what populateUIForQuery stored. Clearing its listeners
            // first keeps repeated binds from stacking listeners, so each change set reaches
            // bindUIToQueryResults once.
            realmCallback.getResults()?.removeAllChangeListeners()
            realmCallback.getResults()?.addChangeListener(OrderedRealmCollectionChangeListener { results, changeSet ->
                bindUIToQueryResults(realmCallback, results, changeSet)
            })
            if (fetchFromServer)
                // force is true, so a rebind with fetchFromServer set always fetches, whatever
                // isFetchNeeded says.
                ServerContentHelper.fetchDataFromServerIfNeeded(realmCallback, true)
            // The safe call means UIs without a changeListener skip the report of invalid models.
            realmCallback.changeListener?.invoke(RealmUIBinderHelper.getInvalidModels(results))
        }
    }

    fun openRealm(uiQueryInfo: RealmUIQueryInfo<*>, provider: RealmInstancesProvider?): Realm? {
        if (provider == null)
            return null
        // DOMAIN-typed models read from provider.getRealm() and USER-typed ones from
        // getBackgroundRealm(). In RealmContentLifecycleObserver these are the two Realms opened
        // by initRealms.
        val type = RealmUtils.configurationTypeOf(uiQueryInfo.tClass)
        return when (type) {
            RealmUtils.RealmConfigurationType.DOMAIN -> provider.getRealm()
            RealmUtils.RealmConfigurationType.USER -> provider.getBackgroundRealm()
        }
    }

    fun findInstancesProvider(callback: RealmContentUI<*>?): RealmInstancesProvider? {
        // The UI wins if it is itself a provider. Otherwise the first provider among its lifecycle
        // observers is used, or null when callback is null or no observer is one.
        return (callback as? RealmInstancesProvider)
                ?: callback?.lifecycleObservers
                        ?.filterIsInstance<RealmInstancesProvider>()
                        ?.firstOrNull()
    }

}
