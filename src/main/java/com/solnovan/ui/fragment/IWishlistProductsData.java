package com.solnovan.ui.fragment;

import java.util.ArrayList;

/**
 * Supplies wishlist products and the ID of the wishlist currently open.
 */
public interface IWishlistProductsData
{
    public ArrayList getWishlistProducts();
    public String getCurrentlyOpenedWishlistID();
}
