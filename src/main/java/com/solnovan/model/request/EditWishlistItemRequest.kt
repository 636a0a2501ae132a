/*
 * Wishlist item edit request; isPurchased defaults to false rather than null, so Gson sends it
 * unless it is set to null.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class EditWishlistItemRequest(@SerializedName("productId")
                              val productId: String? = null,
                              @SerializedName("isPurchased")
                              val isPurchased: Boolean? = false)
