/*
 * Supplies the wishlist's Product list and the ID of the wishlist that is currently open.
 */
package com.solnovan.ui.fragment;

import com.solnovan.model.response.Product;

import java.util.ArrayList;

public interface IWishlistProductsData
{
    public ArrayList<Product> getWishlistProducts();
    public String getCurrentlyOpenedWishlistID();
}
