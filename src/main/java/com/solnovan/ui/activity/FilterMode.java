/*
 * Values returned by ISearchFiltersActivity.getFilterMode; getEntries gives a read-only list of
 * the three modes, built once.
 */
package com.solnovan.ui.activity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterMode {
   REGULAR_SEARCH,
   POST_EDITOR,
   RETAILER_DETAIL;

   private static final EnumEntries<FilterMode> $ENTRIES;

   static {
      EnumEntries<FilterMode> entries = EnumEntriesKt.enumEntries(values());
      $ENTRIES = entries;
   }

   public static EnumEntries<FilterMode> getEntries() {
      return $ENTRIES;
   }
}
