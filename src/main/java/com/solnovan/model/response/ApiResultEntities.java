/*
 * Gson-mapped pair of optional ids, a user id and a wishlist item id, each null when its JSON key
 * is missing and exposed by a final getter and setter.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class ApiResultEntities implements Serializable {
    @SerializedName("userId")
    private String userId;
    /**
     * Read from "wishlistItemId"; nothing ties it to userId, so either can be set alone.
     */
    @SerializedName("wishlistItemId")
    private String wishlistItemId;

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getWishlistItemId() {
        return this.wishlistItemId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public final void setWishlistItemId(@Nullable String wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }
}
