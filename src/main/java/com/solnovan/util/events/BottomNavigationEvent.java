/*
 * Names the analytics events fired when bottom-navigation tabs are clicked; each constant maps to
 * its event string, and none carries parameters.
 */
package com.solnovan.util.events;

import java.util.LinkedHashMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BottomNavigationEvent implements BaseEvent {
   HOME_NAVIGATION_CLICKED("nav_click_home"),
   SHARES_NAVIGATION_CLICKED("nav_click_shares"),
   SOCIAL_POST_NAVIGATION_CLICKED("nav_click_post_item"),
   NOTIFICATIONS_NAVIGATION_CLICKED("nav_click_notifications"),
   PROFILE_NAVIGATION_CLICKED("nav_click_profile");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String eventName;

   private BottomNavigationEvent(String eventName) {
      this.eventName = eventName;
   }

   @Override
   @NotNull
   public String getEventName() {
      return this.eventName;
   }

   /**
    * Delegates to the shared default, so each call returns a new empty map that callers may fill.
    */
   @NotNull
   public LinkedHashMap<String, String> getParamsName() {
      return BaseEvent.DefaultImpls.emptyParams(this);
   }

   @NotNull
   public static EnumEntries<BottomNavigationEvent> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation, after the constants exist, giving an immutable list in
      // declaration order.
      entries = EnumEntriesKt.enumEntries(values());
   }
}
