/*
 * Parameter key names for search events: keywords, price range, brands, retailers and list rank,
 * each read through getKey.
 */
package com.solnovan.util.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchEventKeys {
   KEYWORDS("keywords"),
   PRICE_RANGE("price_range"),
   BRANDS("brands"),
   RETAILERS("retailers"),
   LIST_RANK("list_rank");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String key;

   private SearchEventKeys(String key) {
      this.key = key;
   }

   @NotNull
   public final String getKey() {
      return this.key;
   }

   @NotNull
   public static EnumEntries<SearchEventKeys> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
