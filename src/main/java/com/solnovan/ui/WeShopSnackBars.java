/*
 * General snack bar presets, each built once at enum initialization and returned as the same
 * instance by getSnackBar. Most carry a string resource and the ERROR type with null elsewhere.
 * Two break that pattern: ERROR_UPLOAD_MEDIA also carries an exception, and
 * ERROR_CONNECT_TO_INSTAGRAM supplies its text through the second argument in place of a resource.
 */
package com.solnovan.ui;

import com.solnovan.R;
import com.solnovan.exception.UploadMediaException;
import com.solnovan.model.response.SocialAccountType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeShopSnackBars {
   ERROR_UNKNOWN(new WeShopSnackBar(R.string.error_unknown_error, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_NO_NETWORK(new WeShopSnackBar(R.string.error_msg_no_network, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_VIDEO_ALREADY_ADDED(new WeShopSnackBar(R.string.post_editor_video_already_added, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_UPLOAD_IMAGE(new WeShopSnackBar(R.string.error_upload_image_error, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   /**
    * The UploadMediaException is created once at class initialization, so every use of this preset
    * refers to the same exception object.
    */
   ERROR_UPLOAD_MEDIA(new WeShopSnackBar(R.string.error_upload_media_error, null, null, null, WeShopSnackBarType.ERROR, new UploadMediaException("Image picker returned null uri"), null)),
   ERROR_CONNECT_TO_FACEBOOK(new WeShopSnackBar(R.string.social_connections_facebook_connect_error, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   ERROR_CONNECT_TO_GOOGLE(new WeShopSnackBar(R.string.social_connections_google_connect_error, null, null, null, WeShopSnackBarType.ERROR, null, null)),
   /**
    * Passes a null resource and takes its message from
    * SocialAccountType.INSTAGRAM.getErrorString(), evaluated when this enum is initialized.
    */
   ERROR_CONNECT_TO_INSTAGRAM(new WeShopSnackBar(null, SocialAccountType.INSTAGRAM.getErrorString(), null, null, WeShopSnackBarType.ERROR, null, null)),
   /**
    * This is the only preset here with WeShopSnackBarType.DEFAULT.
    */
   NOTIFY_USER_BLOCKED(new WeShopSnackBar(R.string.block_account_has_blocked, null, null, null, WeShopSnackBarType.DEFAULT, null, null));

   private static final EnumEntries<WeShopSnackBars> $ENTRIES;
   /**
    * Set only in the constructor; each constant owns exactly one instance.
    */
   private final WeShopSnackBar snackBar;

   static {
      WeShopSnackBars[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   private WeShopSnackBars(WeShopSnackBar snackBar) {
      this.snackBar = snackBar;
   }

   public static EnumEntries<WeShopSnackBars> getEntries() {
      return $ENTRIES;
   }

   public final WeShopSnackBar getSnackBar() {
      return this.snackBar;
   }
}
