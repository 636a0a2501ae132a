/*
 * Labels for how a social question's image was chosen; getType returns the human-readable text,
 * with spaces and capitals, rather than a snake-case key.
 */
package com.solnovan.util.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocialQuestionEventImageType {
   DEFAULT_PHOTO("Default Photo"),
   CAPTURE_PHOTO("Capture Photo"),
   UPLOAD_PHOTO("Upload Photo"),
   IMPORT_FACEBOOK("Import Facebook"),
   IMPORT_INSTAGRAM("Import Instagram");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String type;

   private SocialQuestionEventImageType(String type) {
      this.type = type;
   }

   @NotNull
   public final String getType() {
      return this.type;
   }

   @NotNull
   public static EnumEntries<SocialQuestionEventImageType> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, giving an immutable list in declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
