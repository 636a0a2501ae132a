/*
 * A single referral event whose name marks a shared referral link; it carries no parameters by
 * default.
 */
package com.solnovan.util.events;

import java.util.LinkedHashMap;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReferralEvent implements BaseEvent {
   USER_REFERREE("referral_link_shared");

   @NotNull
   private static final EnumEntries entries;
   @NotNull
   private final String eventName;

   private ReferralEvent(String eventName) {
      this.eventName = eventName;
   }

   @Override
   @NotNull
   public String getEventName() {
      return this.eventName;
   }

   @NotNull
   public LinkedHashMap<String, String> getParamsName() {
      // Returns a new empty map on each call through the shared BaseEvent default, so callers may
      // add to it freely.
      return BaseEvent.DefaultImpls.emptyParams(this);
   }

   @NotNull
   public static EnumEntries<ReferralEvent> getEntries() {
      return entries;
   }

   static {
      // Built once at class initialisation from values().
      entries = EnumEntriesKt.enumEntries(values());
   }
}
