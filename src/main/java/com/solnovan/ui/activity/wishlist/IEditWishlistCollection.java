/*
 * Wishlist configuration contract that also exposes the wishlist being edited.
 */
package com.solnovan.ui.activity.wishlist;

import com.solnovan.model.response.WishList;

public interface IEditWishlistCollection extends IWishlistConfigurations {
    WishList getWishList();
}
