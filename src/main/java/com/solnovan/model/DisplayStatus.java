/*
 * Five lowercase status constants whose name() strings equal their identifiers, with a Kotlin
 * EnumEntries list cached once from values().
 */
package com.solnovan.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayStatus {
   spotted,
   available_in,
   retailer_review,
   available,
   denied;

   private static final EnumEntries<DisplayStatus> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<DisplayStatus> getEntries() {
      return entries;
   }
}
