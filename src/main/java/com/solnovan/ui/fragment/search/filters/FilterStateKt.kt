/*
 * Extension checks: a filter state is empty only with no active filters and no price bound.
 */
@file:JvmName("FilterStateKt")

package com.solnovan.ui.fragment.search.filters

fun FilterState.PriceRange.isPriceRangeEmpty() = min == null && max == null

fun FilterState.isEmpty() = active.isEmpty() && price.isPriceRangeEmpty()

fun FilterState.isNotEmpty() = !isEmpty()

/**
 * Fails only when both bounds are set and max is below min, e.g. min 50, max 20.
 */
fun FilterState.PriceRange.isValid() =
    !(min != null && max != null && max!! < min!!)

fun FilterState.isStatePriceRangeValid() = price.isValid()
