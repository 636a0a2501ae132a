/*
 * Product-switchable search content exposing the current search results and the products already
 * added, both as raw lists.
 */
package com.solnovan.ui.fragment.productsearch;

import com.solnovan.ui.fragment.IProductSwitchableUI;

import java.util.ArrayList;

public interface IProductSearchContentFragment extends IProductSwitchableUI {
    ArrayList getSearchResults();

    ArrayList getAddedProducts();
}
