/*
 * Contract that takes a wishlist's name and visibility as they are set.
 */
package com.solnovan.ui.activity.wishlist;

import com.solnovan.model.response.WishListVisibility;

public interface IWishlistConfigurations {

    void setWishListName(String wishListName);

    void setVisibility(WishListVisibility visibility);
}
