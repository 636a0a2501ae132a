/*
 * Saves and reads products and recently viewed products through the shared DAO, and changes a
 * recently viewed item's last viewed date inside a Realm transaction. Recently viewed items are
 * ordered by lastViewedDate, newest first when listed, and are sorted on the same field when
 * trimming.
 */
package com.solnovan.realm

import android.os.Handler
import com.solnovan.realm.model.RealmProduct
import com.solnovan.realm.model.RealmRecentlyViewedProduct
import com.solnovan.realm.utils.RealmUtils
import io.realm.Realm
import io.realm.Sort
import java.util.Date

object RealmProductHelper {

    private val daoLazy = lazy { RealmQueryDAO.instance }

    private val dao: RealmQueryDAO
        get() = daoLazy.value

// === PRIVATE === //

    private fun persistViewedDate(p: RealmRecentlyViewedProduct, viewedDate: Date?) {
        RealmUtils.getRealmForClass(RealmRecentlyViewedProduct::class.java)
                .executeTransaction({ realm ->
                    setViewedDate(p, viewedDate, realm)
                })
    }

    /**
     * The realm argument goes unused; the assignment is written only because persistViewedDate
     * runs it inside executeTransaction.
     */
    private fun setViewedDate(p: RealmRecentlyViewedProduct, viewedDate: Date?, ignoredRealm: Realm) {
        p.lastViewedDate = viewedDate
    }

// === PUBLIC === //

    fun saveRecentlyViewed(product: RealmRecentlyViewedProduct) {
        dao.persist(product)
    }

    fun getProduct(id: String?):
            RealmProduct? = RealmUIBinderHelper.queryResults(RealmUIQueryInfo(RealmProduct::class.java, "id", id))?.firstOrNull()

    fun getRecentlyViewed(): List<RealmRecentlyViewedProduct>? =
            dao.queryAllSorted(RealmRecentlyViewedProduct::class.java, "lastViewedDate", Sort.DESCENDING)


    fun removeOldestRecentlyViewed() {
        // Deletes the first result of the DAO's default sort on lastViewedDate; when nothing is
        // stored, nothing happens.
        dao.queryAllSorted(RealmRecentlyViewedProduct::class.java, "lastViewedDate")?.firstOrNull()?.let {
            dao.deleteElement(it)
        }
    }

    fun postViewedDate(recentlyViewedProduct: RealmRecentlyViewedProduct, viewedDate: Date?) {
        // A Handler built without a looper uses the calling thread's looper, so the caller needs
        // one, and the date is written after this method returns.
        Handler().post { persistViewedDate(recentlyViewedProduct, viewedDate) }
    }
}
