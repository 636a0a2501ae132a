/*
 * Parameter key names for social recommendation events; PRODUCT_NAME uses the same string as its
 * SocialQuestionEventKeys counterpart.
 */
package com.solnovan.util.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocialRecommendationEventKeys {
   FORMAT_OPTION("format_option"),
   PRODUCT_NAME("product_name");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String key;

   private SocialRecommendationEventKeys(String key) {
      this.key = key;
   }

   @NotNull
   public final String getKey() {
      return this.key;
   }

   @NotNull
   public static EnumEntries<SocialRecommendationEventKeys> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
