package com.solnovan.ui.fragment.search.filters

import java.io.Serializable

/**
 * Stores all data that is related to the currently active filters that should be displayed to the
 * user. It keeps the following data:
 *
 * [available] A list of available filter options that is being presented to the user.
 * [active] A list of active filters.
 * [price] A price range object to define the lower and upper bounds. See [PriceRange]
 */
class FilterState(

    /**
     * A list of available filter options
     */
    var available: ArrayList<Filter> = ArrayList(),

    /**
     * A list of all currently active filters
     */
    val active: ArrayList<Filter> = ArrayList(),

    /**
     * An object that holds information about the associated price range that is set by the user
     */
    val price: PriceRange = PriceRange(),

    sortResultsBy: String? = null,
) : Serializable {

    class Filter(
        val id: String?,
        val name: String?,
        val type: Type? = null,
        val hits: Int? = null,
    ) : Serializable {

        enum class Type {
            RETAILER,
            BRAND,
            CATEGORY,
            PRICE;

            companion object {

                /**
                 * Matching is exact and case-sensitive; a null or unknown name falls back to
                 * RETAILER rather than failing.
                 */
                fun fromName(name: String?): Type {
                    return entries.firstOrNull {
                        it.name == name
                    } ?: RETAILER
                }
            }
        }

        /**
         * Equality and hash use only the id, so name, type and hits are ignored and two filters
         * with null ids count as equal.
         */
        override fun equals(other: Any?): Boolean {

            if (this === other) return true
            if (other !is Filter) return false

            return id == other.id
        }

        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Filter(id=$id, name=$name, type=$type, hits=$hits)"
        }
    }


    /**
     * A price range class that defines the lower and upper bounds for a price range query
     */
    class PriceRange(
        min: Int? = null,
        max: Int? = null
    ) : Serializable {

        var min: Int? = min
            private set
        var max: Int? = max
            private set

        fun clear() {
            min = null
            max = null
        }

        fun setRange(min: Int?, max: Int?) {
            this.min = min
            this.max = max
        }
    }

    var sortResultsBy: String? = sortResultsBy
        private set

    /**
     * Clears the active filters, the price range and the sort order. With [keepRetailers] set,
     * retailer filters stay active.
     */
    fun clear(keepRetailers: Boolean) {
        if (keepRetailers) {
            // Only filters typed RETAILER survive; filters with a null type are removed as well.
            active.removeAll { it.type != Filter.Type.RETAILER }
        } else {
            active.clear()
        }

        price.clear()
        sortResultsBy = null
    }

    /**
     * Filters of the type whose id is null are skipped.
     */
    fun getActiveIdsByType(type: Filter.Type): List<String> = active.filter { f ->
        f.type == type
    }.mapNotNull {
        it.id
    }.toList()

    /**
     * Filters with a null id are ignored, so a list holding only id-less filters reports false.
     */
    fun hasActiveIds(excludeRetailers: Boolean): Boolean {
        return active.filterNot {
            excludeRetailers && it.type == Filter.Type.RETAILER
        }.mapNotNull {
            it.id
        }.toList().isNotEmpty()
    }

    /**
     * Sets the price range and keeps the "price_min" / "price_max" filters in [active] in step
     * with the given bounds.
     */
    fun setPriceRange(min: Int?, max: Int?) {

        // Taken once before any add or remove; each block below checks only its own id, so the
        // snapshot stays accurate.
        val priceIds = active.filter {
            it.type == Filter.Type.PRICE
        }

        when {
            // The bound values live in price; the filter only marks that a bound is set, and is
            // added at most once.
            min != null -> {
                if (priceIds.none { it.id == "price_min" }) {
                    active.add(Filter(
                        id = "price_min",
                        name = "price",
                        type = Filter.Type.PRICE
                    ))
                }
            }
            // Removal matches by id through Filter.equals, so the name and type given here do not
            // matter.
            priceIds.any { it.id == "price_min" } -> {
                active.remove(Filter(
                    id = "price_min",
                    name = "price",
                    type = Filter.Type.PRICE
                ))
            }
        }

        when {
            max != null -> {
                if (priceIds.none { it.id == "price_max" }) {
                    active.add(Filter(
                        id = "price_max",
                        name = "price",
                        type = Filter.Type.PRICE
                    ))
                }
            }
            priceIds.any { it.id == "price_max" } -> {
                active.remove(Filter(
                    id = "price_max",
                    name = "price",
                    type = Filter.Type.PRICE
                ))
            }
        }

        // Stored even when min exceeds max; callers check isValid separately.
        price.setRange(min, max)
    }

    //<editor-fold desc="Generated methods">
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterState) return false

        if (available != other.available) return false
        if (active != other.active) return false
        // PriceRange keeps the default equals, so ranges compare by instance, not by bounds.
        if (price != other.price) return false
        if (sortResultsBy != other.sortResultsBy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = available.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (sortResultsBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterState(available=$available, active=$active, price=$price, sortResultsBy=$sortResultsBy)"
    }

    //</editor-fold>
}
