/*
 * External video providers, each paired with a type string. The YouTube string is the camel-cased
 * youTube, the same spelling as ContentMedia's JSON key.
 */
package com.solnovan.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExternalVideoMediaType {
   VIMEO("vimeo"),
   YOUTUBE("youTube");

   private static final EnumEntries<ExternalVideoMediaType> entries = EnumEntriesKt.enumEntries(values());
   private final String typeString;

   private ExternalVideoMediaType(String typeString) {
      this.typeString = typeString;
   }

   public final String getTypeString() {
      return this.typeString;
   }

   public static EnumEntries<ExternalVideoMediaType> getEntries() {
      return entries;
   }
}
