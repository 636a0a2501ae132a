/*
 * Runs a Realm query for one user, by default the logged-in user, the first time results is read.
 * queryUser returns the first matching user and registers a listener that passes the current first
 * result to the callback after each change.
 */
package com.solnovan.ui.activity

import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUser
import com.solnovan.util.CommonsSharedPrefsManager
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults

class UserDataListener(
    val userId: String? = CommonsSharedPrefsManager.loggedInUserId,
) {

    private val userQueryResults: Lazy<RealmResults<RealmUser>?> =
        lazy { RealmUserHelper.queryUser(userId) }

    private val results: RealmResults<RealmUser>?
        get() = userQueryResults.value

    fun queryUser(function: ((RealmUser?) -> Unit)? = null): RealmUser? {
        // Passing a callback first removes all earlier listeners, so only the newest callback
        // receives changes.
        function?.let {
            results?.removeAllChangeListeners()
        }

        results?.addChangeListener { results, changeSet ->
            notifyFirstResult(function, results, changeSet)
        }

        return results?.firstOrNull()
    }

    private fun notifyFirstResult(
        function: ((RealmUser?) -> Unit)?,
        results: RealmResults<RealmUser>,
        changeSet: OrderedCollectionChangeSet?
    ) {
        function?.invoke(results.firstOrNull())
    }
}
