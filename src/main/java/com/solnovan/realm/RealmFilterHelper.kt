/*
 * Converts a search FilterState to and from its Realm model, and saves, reads and deletes it
 * through the shared query DAO. Each save writes a new creation time into shared preferences. That
 * time is stored in the record and is also the key used to find it later, so getFilterState and
 * clearFilterState find nothing until saveFilterState has run. The conversions come in pairs, one
 * pair per nested type. Null input maps to null, except for price ranges, which fall back to
 * default ranges.
 */
package com.solnovan.realm

import com.solnovan.realm.model.RealmFilter
import com.solnovan.realm.model.RealmFilterState
import com.solnovan.realm.model.RealmFilterType
import com.solnovan.realm.model.RealmPriceRange
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.util.CommonsSharedPrefsManager
import io.realm.RealmList

object RealmFilterHelper {

    /**
     * The DAO is fetched on first use, not when the object is initialised.
     */
    private val daoLazy = lazy { RealmQueryDAO.instance }

    private val dao: RealmQueryDAO
        get() = daoLazy.value

// === PRIVATE === //

    // Nothing is stored until a creation time has been saved
    private fun loadFilterState(filterStateCreatedAt: String? = CommonsSharedPrefsManager.filterStateCreatedAt)
            : RealmFilterState? =
            filterStateCreatedAt?.let {
                // Finds the record whose createdAt equals the given key; a null key returns null
                // without running a query.
                dao.queryFirstByField(RealmFilterState::class.java, "createdAt", it)
            }


    // RF TO
    private fun toRealmFilter(filter: FilterState.Filter?):
            RealmFilter? = if (filter == null) null else
        RealmFilter().also {
            it.id = filter.id
            it.name = filter.name
            it.type = toRealmFilterType(filter.type)
            it.hits = filter.hits
        }

    private fun toFilter(realm: RealmFilter?):
            FilterState.Filter? = if (realm == null) null else
        FilterState.Filter(realm.id, realm.name, toFilterType(realm.type), realm.hits)

    /**
     * A null list gives null, while an empty list gives an empty RealmList, so the two cases stay
     * distinct in storage.
     */
    private fun toRealmFilters(filters: List<FilterState.Filter>?):
            RealmList<RealmFilter>? = if (filters == null) null else
        RealmList<RealmFilter>().apply {
            filters.forEach {
                add(toRealmFilter(it))
            }
        }

    /**
     * Unlike toRealmFilters, this always returns a list: null input gives an empty list, and
     * entries that convert to null are skipped.
     */
    private fun toFilters(realms: RealmList<RealmFilter>?):
            ArrayList<FilterState.Filter> = ArrayList<FilterState.Filter>().apply {
        realms?.forEach { toFilter(it)?.let { add(it) } }
    }

    // RFS TO
    private fun toRealmFilterState(filterState: FilterState?):
            RealmFilterState? = if (filterState == null) null else
        RealmFilterState().also {
            // Read from preferences, so saveFilterState has already set the new key by now and the
            // record carries the value that loadFilterState queries for.
            it.createdAt = CommonsSharedPrefsManager.filterStateCreatedAt

            it.available = toRealmFilters(filterState.available)
            it.active = toRealmFilters(filterState.active)

            it.sortResultsBy = filterState.sortResultsBy

            it.price = toRealmPriceRange(filterState.price)
        }

    private fun toFilterState(realmFilterState: RealmFilterState?):
            FilterState? = if (realmFilterState == null) null else
        FilterState(toFilters(realmFilterState.available),
                toFilters(realmFilterState.active),
                toPriceRange(realmFilterState.price),
                realmFilterState.sortResultsBy)

    // RFT TO
    private fun toRealmFilterType(filterType: FilterState.Filter.Type?):
            RealmFilterType? = if (filterType == null) null else
        RealmFilterType().also {
            // Stored by its name, which toFilterType turns back into a type through fromName.
            it.id = filterType.name
        }

    private fun toFilterType(realmFilterType: RealmFilterType?):
            FilterState.Filter.Type? = if (realmFilterType == null) null else
        FilterState.Filter.Type.fromName(realmFilterType.id)

    // PRICE TO
    private fun toRealmPriceRange(priceRange: FilterState.PriceRange?):
            RealmPriceRange = if (priceRange == null) RealmPriceRange() else
        RealmPriceRange().also {
            // The id is built from both bounds, so min 10 and max 50 give "10_50" and equal ranges
            // share an id; a null range becomes a default RealmPriceRange instead.
            it.id = "${priceRange.min}_${priceRange.max}"
            it.min = priceRange.min
            it.max = priceRange.max
        }

    /**
     * Null gives a default PriceRange rather than null, so a restored FilterState always has a
     * price.
     */
    private fun toPriceRange(realmPriceRange: RealmPriceRange?):
            FilterState.PriceRange = if (realmPriceRange == null) FilterState.PriceRange() else
        FilterState.PriceRange(realmPriceRange.min, realmPriceRange.max)

// === PUBLIC === //

    fun saveFilterState(filterState: FilterState) {
        // The key now points at the new record; earlier records are not deleted here but no longer
        // match the default lookup.
        CommonsSharedPrefsManager.filterStateCreatedAt = System.currentTimeMillis().toString()

        dao.persist(toRealmFilterState(filterState))
    }

    /**
     * The default reads the current key; passing an earlier creation time reads that state
     * instead.
     */
    fun getFilterState(filterStateCreatedAt: String? = CommonsSharedPrefsManager.filterStateCreatedAt)
            : FilterState? =
            toFilterState(loadFilterState(filterStateCreatedAt))

    /**
     * Deletes only the record matching the current key and leaves the key itself in preferences.
     */
    fun clearFilterState() {
        loadFilterState()?.let { dao.deleteElement(it) }
    }
}
