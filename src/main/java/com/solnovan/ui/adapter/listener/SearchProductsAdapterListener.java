/*
 * Joins product-adapter and merchant-buy callbacks with a selection limit and the list of selected
 * products. isSelectionEmpty is derived from those two getters, and onSelectionChanged lets the
 * host react when the selection changes.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.abstracted.FeedProductModel;

import java.util.Collection;
import java.util.List;

public interface SearchProductsAdapterListener extends ProductsAdapterListener, MerchantBuyListener {

    Integer getSelectionLimit();

    List<FeedProductModel> getSelectedProducts();

    default boolean isSelectionEmpty() {
        // This resolves to the interface's own nested DefaultImpls, which hides the one inherited
        // from MerchantBuyListener.
        return DefaultImpls.isSelectionEmpty(this);
    }

    void onSelectionChanged();

    abstract class DefaultImpls {
        // True when there is no limit (-1 or null) or nothing is selected yet
        public static boolean isSelectionEmpty(SearchProductsAdapterListener listener) {
            Integer integer = listener.getSelectionLimit();
            // Only a non-null limit other than -1 gets past this check. For example, a limit of 3
            // with two selected products returns false, while a limit of -1 returns true whatever
            // is selected. The getter is read twice here, so it should return the same value each
            // time.
            if ((integer == null || integer.intValue() != -1) && listener.getSelectionLimit() != null) {
                Collection collection = listener.getSelectedProducts();
                if (collection != null && !collection.isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * These pass-throughs reach the empty MerchantBuyListener helpers.
         */
        public static void onBuyClicked(SearchProductsAdapterListener listener) {
            MerchantBuyListener.DefaultImpls.onBuyClicked(listener);
        }

        public static void onBuyOptionSelected(SearchProductsAdapterListener listener, String first, String second) {
            MerchantBuyListener.DefaultImpls.onBuyOptionSelected(listener, first, second);
        }

        public static void onAddToCartClicked(SearchProductsAdapterListener listener) {
            MerchantBuyListener.DefaultImpls.onAddToCartClicked(listener);
        }
    }
}
