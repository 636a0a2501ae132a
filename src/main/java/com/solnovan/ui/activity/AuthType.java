/*
 * Two auth screen modes, each holding a string resource id for a toolbar title. getToolbarTitleRes
 * returns the raw id, which the caller must resolve to text; getEntries lists AUTH and CONNECT.
 */
package com.solnovan.ui.activity;

import com.solnovan.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthType {
   AUTH(R.string.auth_web_welcome_to_weshop),
   CONNECT(R.string.social_connections_connect_your_account);

   private static final EnumEntries<AuthType> $ENTRIES;
   private final int toolbarTitleRes;

   static {
      EnumEntries<AuthType> entries = EnumEntriesKt.enumEntries(values());
      $ENTRIES = entries;
   }

   private AuthType(int toolbarTitleRes) {
      this.toolbarTitleRes = toolbarTitleRes;
   }

   public static EnumEntries<AuthType> getEntries() {
      return $ENTRIES;
   }

   public final int getToolbarTitleRes() {
      return this.toolbarTitleRes;
   }
}
