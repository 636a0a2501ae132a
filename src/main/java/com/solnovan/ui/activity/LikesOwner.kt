/*
 * Serializable so it can travel as an intent extra; ownerType says whether ownerId names a post,
 * comment or wishlist.
 */
package com.solnovan.ui.activity

import java.io.Serializable

data class LikesOwner(
    val userId: String?,
    val ownerType: Type,
    val ownerId: String?
) : Serializable {
    enum class Type(val typeName: String) {
        POST("post"),
        COMMENT("comment"),
        WISHLIST("wishlist")
    }
}
