/*
 * Holds the styling of a Post's questionBackground: a background given as a media object or a
 * reference string, plus a font color, size and slug. All values are kept as received and are null
 * when their key is absent, and the class parses no color and resolves no font.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class QuestionBackground implements Serializable {
   @SerializedName("backgroundMedia")
   private BackgroundMedia backgroundMedia;
   /**
    * backgroundMedia and backgroundMediaRef are set independently; the class requires neither one
    * and does not check that they point to the same background.
    */
   @SerializedName("backgroundMediaRef")
   private String backgroundMediaRef;
   @SerializedName("fontColor")
   private String fontColor;
   /**
    * Boxed Float with no unit and no bounds enforced here; code that applies it must handle null,
    * for example by falling back to a default size.
    */
   @SerializedName("fontSize")
   private Float fontSize;
   @SerializedName("fontSlug")
   private String fontSlug;

   public final BackgroundMedia getBackgroundMedia() {
      return this.backgroundMedia;
   }

   public final String getBackgroundMediaRef() {
      return this.backgroundMediaRef;
   }

   public final String getFontColor() {
      return this.fontColor;
   }

   public final Float getFontSize() {
      return this.fontSize;
   }

   public final String getFontSlug() {
      return this.fontSlug;
   }

   public final void setBackgroundMedia(final BackgroundMedia backgroundMedia) {
      this.backgroundMedia = backgroundMedia;
   }

   public final void setBackgroundMediaRef(final String backgroundMediaRef) {
      this.backgroundMediaRef = backgroundMediaRef;
   }

   public final void setFontColor(final String fontColor) {
      this.fontColor = fontColor;
   }

   public final void setFontSize(final Float fontSize) {
      this.fontSize = fontSize;
   }

   public final void setFontSlug(final String fontSlug) {
      this.fontSlug = fontSlug;
   }
}
