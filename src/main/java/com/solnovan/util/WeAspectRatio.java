/*
 * Pairs each image shape with an X:Y ratio and converts between width and height through it.
 */
package com.solnovan.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WeAspectRatio {
   AVATAR(200, 200),
   POST_POD_SQUARE(200, 200),
   SQUARE_NOT_SELECTABLE(1000, 1000),
   /**
    * With -1 and -1, getRatio gives 1.0, so FREE converts as a square.
    */
   FREE(-1, -1);

   @NotNull
   private static final EnumEntries entries;
   private int ratioX;
   private int ratioY;

   private WeAspectRatio(int ratioX, int ratioY) {
      this.ratioX = ratioX;
      this.ratioY = ratioY;
   }

   public final int getRatioX() {
      return this.ratioX;
   }

   /**
    * Setters change the shared enum constant, so a new value reaches every user of it for the rest
    * of the process.
    */
   public final void setRatioX(int ratioX) {
      this.ratioX = ratioX;
   }

   public final int getRatioY() {
      return this.ratioY;
   }

   public final void setRatioY(int ratioY) {
      this.ratioY = ratioY;
   }

   /**
    * Floats avoid integer division; a ratioY of 0 yields infinity or NaN rather than an exception.
    */
   public final float getRatio() {
      return (float)this.ratioX / (float)this.ratioY;
   }

   /**
    * Example: AVATAR has ratio 200/200 = 1.0, so width 300 gives height 300.
    */
   public final float getHeightFromWidth(float width) {
      return width / this.getRatio();
   }

   public final float getWidthFromHeight(float height) {
      return this.getRatio() * height;
   }

   @NotNull
   public static EnumEntries<WeAspectRatio> getEntries() {
      return entries;
   }

   static {
      entries = EnumEntriesKt.enumEntries(values());
   }
}
