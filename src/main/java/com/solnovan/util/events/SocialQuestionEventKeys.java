/*
 * Parameter key names for social question events, covering media type, font, size, colour and
 * product name.
 */
package com.solnovan.util.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocialQuestionEventKeys {
   MEDIA_TYPE("media_type"),
   FONT("font"),
   SIZE("size"),
   COLOUR("colour"),
   PRODUCT_NAME("product_name");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String key;

   private SocialQuestionEventKeys(String key) {
      this.key = key;
   }

   @NotNull
   public final String getKey() {
      return this.key;
   }

   @NotNull
   public static EnumEntries<SocialQuestionEventKeys> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
