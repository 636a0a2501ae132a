/*
 * Carousel overlay styles, each bundling Android resource IDs for an icon, a title, terms text, a
 * button label and five colors. There is a single constant, JISA_SETUP. The constructor takes the
 * IDs in this order: icon, title, terms, background color, text color, terms color, button color,
 * button text color, button label.
 */
package com.solnovan.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.solnovan.image.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DashboardCarouselItemOverlay {
   /**
    * The arguments follow the constructor order, so cyan is used both as the text color and as the
    * button color, with white as the button text color.
    */
   JISA_SETUP(
      R.drawable.ic_milk,
      R.string.dashboard_jisa_card_setup_title,
      R.string.dashboard_jisa_card_setup_terms,
      R.color.light_stone,
      R.color.cyan,
      R.color.steel_alt,
      R.color.cyan,
      R.color.white,
      R.string.dashboard_jisa_card_setup_button_text
   );

   private static final EnumEntries<DashboardCarouselItemOverlay> entries = EnumEntriesKt.enumEntries(values());
   @DrawableRes
   private final int iconRes;
   @StringRes
   private final int titleRes;
   @StringRes
   private final int termsRes;
   @ColorRes
   private final int backgroundColorRes;
   @ColorRes
   private final int textColorRes;
   @ColorRes
   private final int termsColorRes;
   @ColorRes
   private final int buttonColorRes;
   @ColorRes
   private final int buttonTextColorRes;
   @StringRes
   private final int buttonTextRes;

   private DashboardCarouselItemOverlay(
      @DrawableRes int iconRes,
      @StringRes int titleRes,
      @StringRes int termsRes,
      @ColorRes int backgroundColorRes,
      @ColorRes int textColorRes,
      @ColorRes int termsColorRes,
      @ColorRes int buttonColorRes,
      @ColorRes int buttonTextColorRes,
      @StringRes int buttonTextRes
   ) {
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.termsRes = termsRes;
      this.backgroundColorRes = backgroundColorRes;
      this.textColorRes = textColorRes;
      this.termsColorRes = termsColorRes;
      this.buttonColorRes = buttonColorRes;
      this.buttonTextColorRes = buttonTextColorRes;
      this.buttonTextRes = buttonTextRes;
   }

   public final int getIconRes() {
      return this.iconRes;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   public final int getTermsRes() {
      return this.termsRes;
   }

   public final int getBackgroundColorRes() {
      return this.backgroundColorRes;
   }

   public final int getTextColorRes() {
      return this.textColorRes;
   }

   public final int getTermsColorRes() {
      return this.termsColorRes;
   }

   public final int getButtonColorRes() {
      return this.buttonColorRes;
   }

   public final int getButtonTextColorRes() {
      return this.buttonTextColorRes;
   }

   public final int getButtonTextRes() {
      return this.buttonTextRes;
   }

   public static EnumEntries<DashboardCarouselItemOverlay> getEntries() {
      return entries;
   }
}
