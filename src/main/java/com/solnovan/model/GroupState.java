package com.solnovan.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GroupState {
   LOADING,
   LOADED;

   /**
    * Built once from values(), so both states are listed in declaration order.
    */
   private static final EnumEntries<GroupState> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<GroupState> getEntries() {
      return entries;
   }
}
