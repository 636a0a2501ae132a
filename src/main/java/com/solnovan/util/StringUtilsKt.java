package com.solnovan.util;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringUtilsKt {
   /**
    * Replaces every space with a hyphen; a null string becomes an empty one.
    */
   @NotNull
   public static final String noSpaces(@Nullable String text) {
      if (text != null) {
         // Only the plain space character is replaced, case-sensitively; tabs and other whitespace
         // stay as they are, so "a b\tc" becomes "a-b\tc".
         String replaced = StringsKt.replace(text, " ", "-", false);
         if (replaced != null) {
            return replaced;
         }
      }

      return "";
   }

   /**
    * Null becomes an empty string, so the result is always at least two quote characters; "x"
    * becomes "\"x\"".
    */
   @NotNull
   public static final String wrapInQuotes(@Nullable String text) {
      return '\"' + (text != null ? text : "") + '\"';
   }
}
