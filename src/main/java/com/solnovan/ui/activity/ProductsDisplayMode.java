/*
 * Maps each product display mode to a RecyclerViewFragment.RecyclerMode, fixed when the enum is
 * initialized and returned by getAssociatedRecyclerMode. getEntries lists LIST and GRID in that
 * order.
 */
package com.solnovan.ui.activity;

import com.solnovan.ui.fragment.RecyclerViewFragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductsDisplayMode {
   LIST(RecyclerViewFragment.RecyclerMode.LIST),
   /**
    * GRID maps to GRID_STAGGERED, so grid display uses the staggered recycler mode.
    */
   GRID(RecyclerViewFragment.RecyclerMode.GRID_STAGGERED);

   private static final EnumEntries<ProductsDisplayMode> $ENTRIES;
   private final RecyclerViewFragment.RecyclerMode associatedRecyclerMode;

   static {
      EnumEntries<ProductsDisplayMode> entries = EnumEntriesKt.enumEntries(values());
      $ENTRIES = entries;
   }

   private ProductsDisplayMode(RecyclerViewFragment.RecyclerMode associatedRecyclerMode) {
      this.associatedRecyclerMode = associatedRecyclerMode;
   }

   public static EnumEntries<ProductsDisplayMode> getEntries() {
      return $ENTRIES;
   }

   public final RecyclerViewFragment.RecyclerMode getAssociatedRecyclerMode() {
      return this.associatedRecyclerMode;
   }
}
