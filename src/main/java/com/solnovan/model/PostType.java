/*
 * Defines the two kinds of post. @SerializedName lets Gson turn the JSON strings "recommendation"
 * and "question" into constants, while Gson reads any other string as null. typeString keeps the
 * same text for code outside Gson, and getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PostType {
   @SerializedName("recommendation")
   RECOMMENDATION("recommendation"),
   @SerializedName("question")
   QUESTION("question");

   private static final EnumEntries $ENTRIES;
   private final String typeString;

   public static EnumEntries<PostType> getEntries() {
      return $ENTRIES;
   }

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   private PostType(String typeString) {
      this.typeString = typeString;
   }

   public final String getTypeString() {
      return this.typeString;
   }
}
