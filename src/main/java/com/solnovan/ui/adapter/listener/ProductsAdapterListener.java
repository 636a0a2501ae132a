/*
 * Combines IProductSwitchableUI and IWishlistProductsData with product click and checkbox
 * callbacks.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.abstracted.FeedProductModel;
import com.solnovan.ui.fragment.IProductSwitchableUI;
import com.solnovan.ui.fragment.IWishlistProductsData;

public interface ProductsAdapterListener extends IProductSwitchableUI, IWishlistProductsData {

    void onProductItemClick(FeedProductModel product);

    /**
     * Carries the id, name and image URL along with the new checked state, so the handler needs no
     * product object.
     */
    void onProductCheckBoxClicked(String productId,
                                  String name,
                                  String imageUrl,
                                  boolean isChecked);
}
