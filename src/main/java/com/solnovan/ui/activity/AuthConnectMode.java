/*
 * Pairs each auth or connect mode with a social network string. FACEBOOK, GOOGLE and
 * INSTAGRAM_AUTH take SocialNetwork's server string, read when this enum is initialized.
 */
package com.solnovan.ui.activity;

import com.solnovan.model.request.SocialNetwork;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthConnectMode {
   /**
    * LOGIN and REGISTER store an empty string rather than null, so getSocialNetwork returns a
    * non-null value for both.
    */
   LOGIN(""),
   REGISTER(""),
   FACEBOOK(SocialNetwork.FACEBOOK.getServerString()),
   GOOGLE(SocialNetwork.GOOGLE.getServerString()),
   INSTAGRAM_AUTH(SocialNetwork.INSTAGRAM.getServerString());

   private static final EnumEntries<AuthConnectMode> $ENTRIES;
   private final String socialNetwork;

   static {
      EnumEntries<AuthConnectMode> entries = EnumEntriesKt.enumEntries(values());
      $ENTRIES = entries;
   }

   private AuthConnectMode(String socialNetwork) {
      this.socialNetwork = socialNetwork;
   }

   public static EnumEntries<AuthConnectMode> getEntries() {
      return $ENTRIES;
   }

   public final String getSocialNetwork() {
      return this.socialNetwork;
   }
}
