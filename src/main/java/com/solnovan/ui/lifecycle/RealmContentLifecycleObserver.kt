/*
 * Drives a Realm-backed screen. On create it opens a DOMAIN and a USER Realm. On each resume it
 * runs any pending API call and then rebinds the query when needed, and on destroy it closes both
 * Realms. It also serves as the RealmInstancesProvider for QueryLifecycleObserverHelper: getRealm
 * hands out the DOMAIN Realm and getBackgroundRealm the USER Realm.
 */
package com.solnovan.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.utils.RealmUtils
import com.solnovan.util.MethodUtils
import io.realm.Realm

open class RealmContentLifecycleObserver<T : WeShopRealmModel>(private val realmCallback: RealmContentUI<T>)
    : ServerInferContentLifecycleObserver(realmCallback), RealmInstancesProvider {

    private var domainRealm: Realm? = null
    private var userRealm: Realm? = null

    override fun getRealm(): Realm? {
        return domainRealm
    }

    override fun getBackgroundRealm(): Realm? {
        return userRealm
    }

    /**
     * This override replaces the parent's resume path, so isFetchNeeded and onContentReady are not
     * consulted here. A server fetch happens only inside bindQuery, and only when a rebind occurs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun executeAction() {
        executePendingApiCall()
        checkQueryContentAndBind()
    }

    /**
     * forceRebind defaults to isQueryEmpty, so an empty query is rebuilt on every resume.
     */
    protected fun checkQueryContentAndBind(fetchFromServer: Boolean = true, forceRebind: Boolean = realmCallback.isQueryEmpty) {
        @Suppress("UNCHECKED_CAST")
        QueryLifecycleObserverHelper.bindQuery(realmCallback as RealmContentUI<WeShopRealmModel>, fetchFromServer, forceRebind, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initRealms() {
        setDomainRealm(RealmUtils.openRealm(RealmUtils.RealmConfigurationType.DOMAIN))
        setUserRealm(RealmUtils.openRealm(RealmUtils.RealmConfigurationType.USER))
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun setDomainRealm(realm: Realm?) {
        domainRealm = realm
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun setUserRealm(realm: Realm?) {
        userRealm = realm
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseRealms() {
        // "!= true" also admits a null Realm, in which case close is skipped but the field is
        // still set to null.
        if (getRealm()?.isClosed != true) {
            MethodUtils.trySilent {
                getRealm()?.close()
                setDomainRealm(null)
            }
        }
        if (getBackgroundRealm()?.isClosed != true) {
            MethodUtils.trySilent {
                getBackgroundRealm()?.close()
                setUserRealm(null)
            }
        }
    }
}
