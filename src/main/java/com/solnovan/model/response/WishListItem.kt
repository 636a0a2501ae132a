/*
 * Gson-mapped wishlist entry that links a product to a wishlist by id and has a nullable purchased
 * flag; the class is open, so subclasses can extend it.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class WishListItem(@SerializedName("productId") var productId: String? = null,
                   @SerializedName("wishlistId") var wishlistId: String? = null,
                   @SerializedName("wishlistItemId") var wishlistItemId: String? = null,
                   @SerializedName("isPurchased") var isPurchased: Boolean? = null) : Serializable {
}
