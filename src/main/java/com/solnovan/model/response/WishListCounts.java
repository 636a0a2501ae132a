/*
 * Two counts of wishlists, public and private, read from JSON by Gson into boxed Integers.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class WishListCounts {
    public final Integer getPublicWishlists() {
        return this.publicWishlists;
    }

    public final void setPublicWishlists(Integer publicWishlists) {
        this.publicWishlists = publicWishlists;
    }

    public final Integer getPrivateWishlists() {
        return this.privateWishlists;
    }

    public final void setPrivateWishlists(Integer privateWishlists) {
        this.privateWishlists = privateWishlists;
    }

    /**
     * Either count is null when its key is absent, so adding them as ints throws a
     * NullPointerException.
     */
    @SerializedName("publicWishlists")
    private Integer publicWishlists;
    @SerializedName("privateWishlists")
    private Integer privateWishlists;
}
