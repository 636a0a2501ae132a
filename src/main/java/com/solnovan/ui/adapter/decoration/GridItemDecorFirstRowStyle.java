/*
 * Enumerates fixed float factors, from 0.5 to 2.0 in declaration order, each read back through
 * getFactor.
 */
package com.solnovan.ui.adapter.decoration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GridItemDecorFirstRowStyle {
   HALF_PADDING(0.5F),
   SINGLE_PADDING(1.0F),
   ONE_AND_HALF(1.5F),
   DOUBLE(2.0F);

   /**
    * Built once from values(), which copies its array on every call, so getEntries returns the
    * same list each time.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final float factor;

   private GridItemDecorFirstRowStyle(float factor) {
      this.factor = factor;
   }

   public static EnumEntries<GridItemDecorFirstRowStyle> getEntries() {
      return $ENTRIES;
   }

   public final float getFactor() {
      return this.factor;
   }
}
