/*
 * Two-valued enum telling native-method overrides from action overrides, with an immutable entries
 * list built from values() at class initialisation.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WebOverrideType {
   NATIVE_METHOD,
   ACTION;

   @NotNull
   private static final EnumEntries entries;

   @NotNull
   public static EnumEntries<WebOverrideType> getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
