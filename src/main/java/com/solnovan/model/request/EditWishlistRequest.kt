/*
 * Wishlist edit request whose title and visibility default to null, which Gson leaves out of the
 * JSON under its default settings.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class EditWishlistRequest(@SerializedName("title")
                              val title: String? = null,
                              @SerializedName("visibility")
                              val visibility: String? = null)
