/*
 * Adds buy, add-to-cart and buy-option callbacks to RetailerListener. Each default method forwards
 * to an empty static helper, so implementers override only what they handle.
 */
package com.solnovan.ui.adapter.listener;

public interface MerchantBuyListener extends RetailerListener {

   default void onBuyClicked() {
       DefaultImpls.onBuyClicked(this);
   }

   default void onAddToCartClicked() {
       DefaultImpls.onAddToCartClicked(this);
   }

   /**
    * Both strings are passed through unchanged, and the default helper ignores them.
    */
   default void onBuyOptionSelected(String first, String second) {
       DefaultImpls.onBuyOptionSelected(this, first, second);
   }

   abstract class DefaultImpls {
      public static void onBuyClicked(MerchantBuyListener listener) {}

      public static void onBuyOptionSelected(MerchantBuyListener listener, String first, String second) {}

      public static void onAddToCartClicked(MerchantBuyListener listener) {}
   }
}
