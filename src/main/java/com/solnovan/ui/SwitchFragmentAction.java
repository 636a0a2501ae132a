/*
 * Enumerates the ADD, REPLACE and REMOVE actions; getEntries returns a read-only list built once
 * from values() when the enum is initialized.
 */
package com.solnovan.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwitchFragmentAction {
   ADD,
   REPLACE,
   REMOVE;

   private static final EnumEntries<SwitchFragmentAction> $ENTRIES;

   static {
      EnumEntries<SwitchFragmentAction> entries = EnumEntriesKt.enumEntries(values());
      $ENTRIES = entries;
   }

   public static EnumEntries<SwitchFragmentAction> getEntries() {
      return $ENTRIES;
   }
}
