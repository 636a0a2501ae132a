/*
 * Base fragment for a retailer list: it asks its presenter for retailers once the view exists,
 * keeps what the presenter reports, and hands that list back filtered by a search query. Presenter
 * results arrive through the observer interface, and onRetailersLoaded replaces merchants. Both
 * getters read merchants and searchQuery on every call, so changing searchQuery and calling a
 * getter again yields a new filtered result without reloading.
 */
package com.solnovan.ui.fragment.retailerslist.base

import android.os.Bundle
import android.view.View
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.model.response.Merchant
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.MerchantUtils

abstract class BaseAllRetailersFragment<T : BaseRetailerPresenter<*>> : RecyclerViewFragment<T>(), BaseRetailerPresenter.BaseRetailerObserver  {
    var merchants: List<Merchant>? = null
    var searchQuery = ""
    /**
     * When false, onViewCreated skips the initial getAllRetailers request.
     */
    var loadOnCreate = true

    // Case-insensitive match of the query against either of the merchant's names
    private fun matchesQuery(merchant: Merchant, query: String): Boolean {
        // An empty query matches every merchant; otherwise both sides are lowercased, so query
        // "Co" matches name "coffee bar".
        if (query.isEmpty()) return true
        val lowerQuery = query.lowercase()
        return merchant.name?.lowercase()?.contains(lowerQuery) == true ||
                merchant.merchantName?.lowercase()?.contains(lowerQuery) == true
    }

    override fun onLoadError() {
        super<BaseRetailerPresenter.BaseRetailerObserver>.onLoadError()
    }

    override fun onShareError() {
        super<BaseRetailerPresenter.BaseRetailerObserver>.onShareError()

    }

    override fun onRetailersLoaded(retailers: List<Merchant>?) {
        notifyAdapterChanged()
        merchants = retailers
    }

    override fun onFavoriteChanged(retailerId: String?, isFavorite: Boolean) {
        super<BaseRetailerPresenter.BaseRetailerObserver>.onFavoriteChanged(retailerId, isFavorite)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loadOnCreate)
            // Called with refresh defaulting to false, so this reads the locally stored retailers
            // rather than fetching from the server.
            getPresenter().getAllRetailers()
    }

    fun getIndexedMerchants(): LinkedHashMap<RetailerItemPresentation.Index, List<RetailerItemPresentation.Retailer>> {
        val m = merchants
        // Nothing has been loaded yet, so there are no sections to show.
        if (m == null) return LinkedHashMap()
        if (searchQuery.isEmpty()) {
            return MerchantUtils.getAlphabeticallyIndexedMap(m)
        }
        // Merchants are filtered before indexing, so only letters with at least one match get a
        // section.
        return MerchantUtils.getAlphabeticallyIndexedMap(m.filter { matchesQuery(it, searchQuery) })
    }

    fun getFilteredMerchants(): List<Merchant> {
        if (searchQuery.isEmpty()) {
            // A null list (nothing loaded yet) becomes an empty list.
            return merchants ?: emptyList()
        }
        return merchants?.filter { matchesQuery(it, searchQuery) } ?: emptyList()
    }

}
