/*
 * Writes SearchFragment's @State fields into a Bundle under fixed string keys and reads them back,
 * after the BaseViewPagerFragment saver has handled the inherited state. save and restore must use
 * the same keys for each field.
 */
package com.solnovan.ui.fragment.search

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.solnovan.model.request.Sort
import com.solnovan.ui.fragment.`BaseViewPagerFragment$$StateSaver`
import com.solnovan.ui.fragment.search.filters.FilterState

class `SearchFragment$$StateSaver`<T : SearchFragment> : `BaseViewPagerFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>>
        private val HELPER: InjectionHelper
        init {
            BUNDLERS = HashMap()
            // The bundler map stays empty, so every value goes through the helper's plain string
            // and serializable accessors.
            HELPER = InjectionHelper("com.solnovan.ui.fragment.search.SearchFragment\$\$StateSaver", BUNDLERS)
        }
    }
    override fun restore(target: T, bundle: Bundle) {
        super.restore(target, bundle)
        val helper = HELPER
        target.filters = helper.getSerializable(bundle, "Filters") as com.solnovan.ui.fragment.search.filters.FilterState?
        target.productsCursor = helper.getString(bundle, "ProductsCursor")
        target.productsSortBy = helper.getSerializable(bundle, "ProductsSortBy") as Sort?
        target.query = helper.getString(bundle, "Query")
        target.retailersCursor = helper.getString(bundle, "RetailersCursor")
        target.searchMode = helper.getSerializable(bundle, "SearchMode") as SearchFragment.SearchMode?
        target.searchType = helper.getSerializable(bundle, "SearchType") as SearchFragment.SearchContentType
        target.usersCursor = helper.getString(bundle, "UsersCursor")
    }
    override fun save(target: T, bundle: Bundle) {
        super.save(target, bundle)
        HELPER.putSerializable(bundle, "Filters", target.filters)
        HELPER.putString(bundle, "ProductsCursor", target.productsCursor)
        HELPER.putSerializable(bundle, "ProductsSortBy", target.productsSortBy)
        HELPER.putString(bundle, "Query", target.query)
        HELPER.putString(bundle, "RetailersCursor", target.retailersCursor)
        HELPER.putSerializable(bundle, "SearchMode", target.searchMode)
        HELPER.putSerializable(bundle, "SearchType", target.searchType)
        HELPER.putString(bundle, "UsersCursor", target.usersCursor)
    }
}
