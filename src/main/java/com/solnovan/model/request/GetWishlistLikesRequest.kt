/*
 * Paged request for a wishlist's likes, with a cursor and a limit that defaults to 20.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class GetWishlistLikesRequest(
        @SerializedName("wishlistId")
        val wishlistId: String? = null,
        @SerializedName("cursor")
        val cursor: String? = null,
        @SerializedName("limit")
        val limit: Int = 20
)
