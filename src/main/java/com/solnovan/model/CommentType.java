/*
 * Three constants whose Gson JSON values are the lowercase strings comment, post and wishlist
 * rather than the constant names.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CommentType {
   @SerializedName("comment")
   COMMENT,
   @SerializedName("post")
   POST,
   @SerializedName("wishlist")
   WISHLIST;

   private static final EnumEntries<CommentType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<CommentType> getEntries() {
      return entries;
   }
}
