/*
 * Gson request body for a new or edited post; the caption is sent under the key captionString and
 * the product id list under productIds.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

data class CreateEditPostRequest(@SerializedName("captionString")
                                 val caption: String?,
                                 @SerializedName("media")
                                 val media: ArrayList<MediaPostRequest>?,
                                 @SerializedName("productIds")
                                 val products: ArrayList<String>?)
