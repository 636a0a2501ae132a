/*
 * Holds regular expressions that find bracketed text, @mentions and #hashtags; getPattern hands
 * back the raw string for callers to compile.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TransformationType {
   /**
    * The lazy .+? makes "[a] [b]" give two matches, not one spanning both.
    */
   BRACKETS("(\\[.+?])"),
   /**
    * The leading space or dot is part of the matched text.
    */
   MENTIONS("(?:^|\\s|$|[.])@[\\p{L}0-9_-]+"),
   HASHTAGS("(?:^|\\s|$)#[\\p{L}0-9_]*");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String pattern;

   private TransformationType(String pattern) {
      this.pattern = pattern;
   }

   @NotNull
   public final String getPattern() {
      return this.pattern;
   }

   @NotNull
   public static EnumEntries<TransformationType> getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
