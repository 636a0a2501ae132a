/*
 * Display callbacks for a step's product list: show products, optionally with a message, switch a
 * loading state, and react when the products are cleared.
 */
package com.solnovan.ui.fragment.stepcontent;

import com.solnovan.ui.fragment.productsearch.IAddedProductsAwareComponent;

import java.util.List;

public interface IStepContentProductsFragment extends IAddedProductsAwareComponent {

    void showProducts(List products);

    void showProductsWithMessage(List products, String message);

    void setLoading(boolean loading);

    void onProductsCleared();
}
