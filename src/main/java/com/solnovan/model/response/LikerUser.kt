package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One liker of a post, comment or wishlist; the user itself is found in the response entities.
 */
class LikerUser(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("likedAt") var likedAt: Date? = null,
)
