/*
 * Search result categories, each giving a display label read from string resources at call time.
 */
package com.solnovan.rest.enums

import com.solnovan.CommonsApplication
import com.solnovan.R

enum class WeShopSearchLabel(private val labelRes: Int) {
    BRANDS(R.string.search_label_brands),
    MERCHANTS(R.string.search_label_merchants),
    CATEGORIES(R.string.search_label_categories),
    USERS(R.string.search_label_people);

    fun getLabelString(): String = CommonsApplication.instance.getString(labelRes)
}
