/*
 * Gson-serialized payload holding a single nullable productId field.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class AddProductToWishListRequest(
    @SerializedName("productId")var productId: String? = null
)
