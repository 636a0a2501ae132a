/*
 * Converts a stored RealmWishlist back into the WishList response model, copying id, title, user
 * id, creation time, counts and visibility field by field.
 */
package com.solnovan.realm.transformer.inverse;

import com.solnovan.model.response.WishList;
import com.solnovan.realm.model.RealmWishlist;

public final class RealmWishlistTransformer {

    /**
     * A null argument still produces a WishList, with every copied field null and itemCount 0, so
     * callers never receive null.
     */
    public final WishList toWishList(RealmWishlist realmWishlist) {
        WishList wishList = new WishList();
        wishList.setId(realmWishlist != null ? realmWishlist.getId() : null);
        wishList.setTitle(realmWishlist != null ? realmWishlist.getTitle() : null);
        wishList.setUserId(realmWishlist != null ? realmWishlist.getUserId() : null);
        int itemCount;
        if (realmWishlist != null) {
            Integer realmItemCount = realmWishlist.getItemCount();
            // Only a non-null stored item count is unboxed; a null count falls through to the
            // default branch and becomes 0, so a stored count of 5 gives 5 while a missing count
            // gives 0, with the other fields copied the same way in both branches.
            if (realmItemCount != null) {
                itemCount = realmItemCount;
                wishList.setItemCount(itemCount);
                wishList.setCreatedAt(realmWishlist != null ? realmWishlist.getCreatedAt() : null);
                wishList.setCommentCount(realmWishlist != null ? realmWishlist.getCommentCount() : null);
                wishList.setLikeCount(realmWishlist != null ? realmWishlist.getLikeCount() : null);
                wishList.setVisibility(realmWishlist != null ? realmWishlist.getVisibility() : null);
                return wishList;
            }
        }

        itemCount = 0;
        wishList.setItemCount(itemCount);
        wishList.setCreatedAt(realmWishlist != null ? realmWishlist.getCreatedAt() : null);
        wishList.setCommentCount(realmWishlist != null ? realmWishlist.getCommentCount() : null);
        wishList.setLikeCount(realmWishlist != null ? realmWishlist.getLikeCount() : null);
        wishList.setVisibility(realmWishlist != null ? realmWishlist.getVisibility() : null);
        return wishList;
    }
}
