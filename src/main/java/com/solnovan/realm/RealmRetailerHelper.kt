/*
 * Keeps a sorted in-memory list of every stored RealmMerchant converted to the API Merchant type,
 * and reads and writes the favorite flag of merchants kept in Realm. The list is built by
 * queryAllRetailers through a resettableLazy registered with lazyManager. Favorite changes look up
 * the stored record by id, then save a new RealmMerchant that carries only that id and the flag
 * through the shared RealmQueryDAO. Reads go through RealmUIBinderHelper in its default SYNC mode.
 */
package com.solnovan.realm

import com.solnovan.api.PlatformJsApi
import com.solnovan.model.response.Merchant
import com.solnovan.realm.model.RealmMerchant
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.transformer.MerchantTransformer
import com.solnovan.util.MerchantUtils
import com.solnovan.util.ResettableLazyManager
import com.solnovan.util.resettableLazy
import com.solnovan.util.resettableManager
import io.reactivex.Single
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

object RealmRetailerHelper {
    val lazyManager: ResettableLazyManager = resettableManager()

    private val allRetailersLazy = resettableLazy(lazyManager) {
        queryAllRetailers()
    }

    val allRetailers: List<Merchant> by allRetailersLazy

    private val dao by lazy { RealmQueryDAO.getInstance() }

    /**
     * The run block is reached without a safe call, so sortRetailers receives null when the query
     * returns null; the empty list is used only when sortRetailers itself returns null.
     */
    private fun queryAllRetailers(): List<Merchant> {
        return RealmUIBinderHelper.queryResults(RealmUIQueryInfo(RealmMerchant::class.java))
            ?.map { realmMerchant ->
                MerchantTransformer().toApiMerchant(realmMerchant)
            }?.filterNotNull()
            .run { MerchantUtils.sortRetailers(this) } ?: emptyList<Merchant>()
    }

    fun clearMerchants() {
        RealmQueryDAO.getInstance().deleteAll(RealmMerchant::class.java)
    }

    /**
     * Null when the DAO returns null; otherwise favorites ordered by nameLowerCase, A to Z.
     */
    fun getFavoriteRetailers(): RealmResults<RealmMerchant>? {
        return dao.querySelectMultiple(
            RealmMerchant::class.java,
            "isFavorite",
            true
        )?.sort("nameLowerCase", Sort.ASCENDING)
    }

    fun queryById(id: String?): RealmResults<RealmMerchant>? {
        return RealmUIQueryInfo(
            RealmMerchant::class.java,
            "id",
            id
        ).run {
            RealmUIBinderHelper.queryResults(this)
        }
    }

    /**
     * Uses the first match for the id, and gives null when no merchant is stored under it.
     */
    fun getPurchaseRewardRate(id: String): Double? {
        return queryById(id)?.firstOrNull()?.let {
            it.purchaseRewardRate
        }
    }

    /**
     * A given size skips the query: a size of 29 gives false and 30 gives true. With no size and a
     * null query result, the answer is false.
     */
    fun hasMinimumFavorites(size: Int? = null): Boolean {
        return (size ?: getFavoriteRetailers()?.size ?: return false) >= 30
    }

    /**
     * Comparing with true turns a missing merchant or a null flag into false.
     */
    fun isFavorite(id: String?): Boolean {
        return queryById(id)?.firstOrNull()?.let {
            it.isFavorite
        } == true
    }

    fun fetchMerchants(api: PlatformJsApi, refresh: Boolean): Single<*> {
        return api.merchants
    }

    /**
     * The new object takes its id from the stored record, so an id with no stored merchant is
     * saved with a null id; favoriteAt is set only when marking, never when unmarking.
     */
    fun setFavorite(id: String, isFavorite: Boolean) {
        val merchantDB = queryById(id)?.firstOrNull()
        val merchant = RealmMerchant().apply {
            this.id = merchantDB?.id
            this.isFavorite = isFavorite
        }.also {
            if (isFavorite) {
                it.favoriteAt = Date()
            }
        }

        dao.saveElement(merchant)
    }

    /**
     * Added ids go into the list first and removed ids after them, and everything is written in
     * one saveList call. An id in both lists therefore appears twice, with its false entry last.
     */
    fun updateFavorites(addedIds: List<String>, removedIds: List<String>) {
        val merchants = mutableListOf<RealmMerchant>()
        addedIds.forEach {
            val merchantDB = queryById(it)?.firstOrNull()
            val merchant = RealmMerchant().apply {
                this.id = merchantDB?.id
                this.isFavorite = true
            }

            merchants.add(merchant)
        }

        removedIds.forEach {
            val merchantDB = queryById(it)?.firstOrNull()
            val merchant = RealmMerchant().apply {
                this.id = merchantDB?.id
                this.isFavorite = false
            }

            merchants.add(merchant)
        }

        dao.saveList(merchants)
    }
}
