/*
 * Single parameter key, post_type, for social interaction events, read through getKey.
 */
package com.solnovan.util.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocialInteractionEventKeys {
   POST_TYPE("post_type");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String key;

   private SocialInteractionEventKeys(String key) {
      this.key = key;
   }

   @NotNull
   public final String getKey() {
      return this.key;
   }

   @NotNull
   public static EnumEntries<SocialInteractionEventKeys> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
