package com.solnovan.ui.adapter.listener;

/**
 * The add request and the cancellation are both keyed by product id only.
 */
public interface WishListAddProductListener {

    void onWishlistAddRequested(String productId);

    void onWishlistAddCancelled(String productId);
}
