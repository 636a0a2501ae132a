/*
 * Enumerates two request kinds, AUTHORIZE and REFRESH. getEntries returns a Kotlin EnumEntries
 * list that the static initializer builds once from values().
 */
package com.solnovan.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TsncsRequestType {
   AUTHORIZE,
   REFRESH;

   private static final EnumEntries $ENTRIES;

   public static EnumEntries<TsncsRequestType> getEntries() {
      return $ENTRIES;
   }

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
