/*
 * Caches the logged-in user's first-purchase marketing value and reward rate as one Realm record,
 * keyed by the user id held in shared prefs. Reads go through findById and then toPair.
 * saveFromUser clears the old record first, then stores a new one built from the User.
 */
package com.solnovan.realm

import com.solnovan.model.response.User
import com.solnovan.realm.model.RealmUserFirstPurchase
import com.solnovan.util.CommonsSharedPrefsManager

object RealmUserFirstPurchaseHelper {
    private val dao: RealmQueryDAO by lazy {
        RealmQueryDAO.getInstance()
    }

    private fun findById(id: String? = CommonsSharedPrefsManager.loggedInUserId): RealmUserFirstPurchase? {
        return dao.findFirst(RealmUserFirstPurchase::class.java, "id", id)
    }

    /**
     * Null when there is no record for the id.
     */
    private fun loadFirstPurchase(id: String? = CommonsSharedPrefsManager.loggedInUserId) = findById(id)?.toPair()

    private fun save(purchase: Pair<String?, Double?>) {
        dao.insertOrUpdate(purchase.toPurchase())
    }

    private fun Pair<String?, Double?>?.toPurchase(): RealmUserFirstPurchase? = this?.let {
        RealmUserFirstPurchase().apply {
            // The id always comes from the logged-in user, not from the pair.
            id = CommonsSharedPrefsManager.loggedInUserId
            firstPurchaseMarketing = first
            firstPurchaseRewardRate = second
        }
    }

    private fun RealmUserFirstPurchase?.toPair(): Pair<String?, Double?>? = this?.run {
        Pair(firstPurchaseMarketing, firstPurchaseRewardRate)
    }

    fun clear() {
        findById()?.let {
            dao.delete(it)
        }
    }

    fun getFirstPurchaseMarketing() = loadFirstPurchase()?.first

    /**
     * Divides the stored rate by 100, so a stored 15.0 returns 0.15. The result is null when there
     * is no record or no rate.
     */
    fun getFirstPurchaseRate() =
            loadFirstPurchase()?.second?.div(100)

    fun saveFromUser(user: User?) {
        // Clearing first removes the current user's existing record before the new one is written.
        RealmUserFirstPurchaseHelper.clear()
        save(Pair(user?.firstPurchaseMarketing, user?.firstPurchaseRewardRate))
    }
}
