/*
 * Three merchant categories, FAVORITE, POPULAR and REGULAR, with their constants cached once as a
 * Kotlin EnumEntries list.
 */
package com.solnovan.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MerchantType {
   FAVORITE,
   POPULAR,
   REGULAR;

   private static final EnumEntries<MerchantType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<MerchantType> getEntries() {
      return entries;
   }
}
