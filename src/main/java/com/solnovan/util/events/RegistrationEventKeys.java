/*
 * Parameter key names for registration events, covering method, choice and selection, each read
 * through getKey.
 */
package com.solnovan.util.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RegistrationEventKeys {
   METHOD("method"),
   CHOICE("choice"),
   SELECTION("selection");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String key;

   private RegistrationEventKeys(String key) {
      this.key = key;
   }

   @NotNull
   public final String getKey() {
      return this.key;
   }

   @NotNull
   public static EnumEntries<RegistrationEventKeys> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
