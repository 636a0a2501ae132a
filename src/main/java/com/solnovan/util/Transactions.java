/*
 * Lists transaction notification types, each with a slash-separated type name that
 * NotificationType callers read through getTypeName.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Transactions implements NotificationType {
   WESHARES_AVAILABLE("transactions/weshares-available");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String typeName;

   private Transactions(String typeName) {
      this.typeName = typeName;
   }

   @NotNull
   public static EnumEntries<Transactions> getEntries() {
      return entries;
   }

   static {
      // Runs once at class initialisation, after the constants exist, giving an immutable list in
      // declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }

   @Override
   @NotNull
   public String getTypeName() {
      return this.typeName;
   }
}
