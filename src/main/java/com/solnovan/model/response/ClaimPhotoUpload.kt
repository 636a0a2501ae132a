/*
 * One claim image, listed in ClaimResponse.images, with full-size and thumbnail URLs.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so that a ClaimResponse holding these images can itself be serialized.
 */
data class ClaimPhotoUpload(
    @SerializedName("claimImageId") var claimImageId: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("thumbnailUrl") var thumbnailUrl: String? = null,
) : Serializable
