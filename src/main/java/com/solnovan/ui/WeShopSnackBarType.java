/*
 * Two snack bar styles, DEFAULT and ERROR, each holding a color resource id. getColorRes returns
 * that id, not a resolved color, so callers must resolve it through Android resources.
 */
package com.solnovan.ui;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeShopSnackBarType {
   DEFAULT(R.color.deep_violet_90_alpha),
   ERROR(R.color.red);

   private static final EnumEntries<WeShopSnackBarType> $ENTRIES;
   private final int colorRes;

   static {
      EnumEntries<WeShopSnackBarType> entries = EnumEntriesKt.enumEntries(values());
      $ENTRIES = entries;
   }

   private WeShopSnackBarType(int colorRes) {
      this.colorRes = colorRes;
   }

   public static EnumEntries<WeShopSnackBarType> getEntries() {
      return $ENTRIES;
   }

   public final int getColorRes() {
      return this.colorRes;
   }
}
