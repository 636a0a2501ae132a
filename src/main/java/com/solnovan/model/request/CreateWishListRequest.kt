/*
 * Request to create a wish list; title and visibility are required strings, while productId may be
 * left null.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class CreateWishListRequest(@SerializedName("title")
                            var title: String,
                            @SerializedName("productId")
                            var productId: String? = null,
                            @SerializedName("visibility")
                            var visibility: String)
