/*
 * Sort orders for product search, each holding the string resource id of its title. getTitle
 * returns that id, and getEntries lists the three orders in declaration order.
 */
package com.solnovan.util;

import androidx.annotation.StringRes;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductSortActions {

    MOST_RELEVANT(R.string.search_sort_most_relevant),
    PRICE_HIGH_TO_LOW(R.string.search_sort_price_high_low),
    PRICE_LOW_TO_HIGH(R.string.search_sort_price_low_high);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;

    ProductSortActions(@StringRes int selectTitle) {
        this.title = selectTitle;
    }

    public static EnumEntries<ProductSortActions> getEntries() {
        return $ENTRIES;
    }

    public final int getTitle() {
        return title;
    }
}
