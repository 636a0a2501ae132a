/*
 * Lets a product list ask whether a product may be checked or is checked, and change its checked
 * state. It also exposes the selection limit and the selected products.
 */
package com.solnovan.ui.adapter.products.listener;

import com.solnovan.model.TaggableProductModel;
import com.solnovan.model.abstracted.FeedProductModel;
import com.solnovan.ui.fragment.IProductSwitchableUI;

import java.util.List;

public interface CheckableProductsListener extends IProductSwitchableUI {

    boolean canCheckProduct(FeedProductModel product);

    boolean isProductChecked(FeedProductModel product);

    boolean setProductChecked(FeedProductModel product, boolean isChecked);

    void onProductIdSelected(String productId);

    Integer getSelectionLimit();

    List<TaggableProductModel> getSelectedProducts();

    /**
     * Defaults to an empty helper, so only implementers that track selection changes need to
     * override it.
     */
    default void onSelectionChanged() {
        DefaultImpls.onSelectionChanged(this);
    }

    abstract class DefaultImpls {
        public static void onSelectionChanged(CheckableProductsListener listener) {}
    }
}
