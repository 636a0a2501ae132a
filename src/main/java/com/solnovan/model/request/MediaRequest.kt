/*
 * Wraps one optional mediaRef, which defaults to null and is serialized under mediaRef.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class MediaRequest(
    @SerializedName("mediaRef")
    var mediaRef: String? = null
)
