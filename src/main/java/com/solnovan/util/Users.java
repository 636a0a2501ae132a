/*
 * Lists user notification types, each holding a slash-separated type name that NotificationType
 * callers read through getTypeName.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Users implements NotificationType {
   USER_HIDDEN("users/user-hidden"),
   FOLLOWED_BY_USERS("users/followed-by-users");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String typeName;

   private Users(String typeName) {
      this.typeName = typeName;
   }

   @NotNull
   public static EnumEntries<Users> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }

   @Override
   @NotNull
   public String getTypeName() {
      return this.typeName;
   }
}
