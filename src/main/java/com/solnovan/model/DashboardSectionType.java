/*
 * Four dashboard sections, PURCHASE, INFLUENCED, REFERRALS and WITHDRAWALS, with their constants
 * cached once as a Kotlin EnumEntries list.
 */
package com.solnovan.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DashboardSectionType {
   PURCHASE,
   INFLUENCED,
   REFERRALS,
   WITHDRAWALS;

   private static final EnumEntries<DashboardSectionType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<DashboardSectionType> getEntries() {
      return entries;
   }
}
