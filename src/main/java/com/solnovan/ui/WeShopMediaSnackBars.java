/*
 * Preset error snack bars for media problems, each constant wrapping one WeShopSnackBar built when
 * the enum is initialized. getSnackBar hands out that same instance on every call, so callers
 * share one object per constant rather than receiving copies. getEntries lists the five presets in
 * declaration order.
 */
package com.solnovan.ui;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeShopMediaSnackBars {
   /**
    * All five presets pass only a string resource and the ERROR type; every other constructor
    * argument is null.
    */
   ERROR_MEDIA_TOO_LARGE_OR_LONG(new WeShopSnackBar(R.string.error_media_too_large_long, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_NO_INTERNET_CONNECTION(new WeShopSnackBar(R.string.error_no_internet_connection, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_ITEMS_LIMIT(new WeShopSnackBar(R.string.error_upload_media_count, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_UPLOAD_MEDIA_UNRECOGNISED(new WeShopSnackBar(R.string.error_upload_media_unrecognised, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_FILE_TOO_SMALL(new WeShopSnackBar(R.string.error_file_too_small, null, null, null, WeShopSnackBarType.ERROR, null, null));

   private static final EnumEntries<WeShopMediaSnackBars> $ENTRIES;
   /**
    * Set once in the private constructor and never reassigned.
    */
   private final WeShopSnackBar snackBar;

   static {
      WeShopMediaSnackBars[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   private WeShopMediaSnackBars(WeShopSnackBar snackBar) {
      this.snackBar = snackBar;
   }

   public static EnumEntries<WeShopMediaSnackBars> getEntries() {
      return $ENTRIES;
   }

   public final WeShopSnackBar getSnackBar() {
      return this.snackBar;
   }
}
