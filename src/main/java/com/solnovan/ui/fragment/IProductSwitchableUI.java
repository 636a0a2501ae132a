/*
 * Reports the ProductsDisplayMode that the screen currently uses for products.
 */
package com.solnovan.ui.fragment;

import com.solnovan.ui.activity.ProductsDisplayMode;

public interface IProductSwitchableUI
{
    public ProductsDisplayMode getProductsDisplayMode();
}
