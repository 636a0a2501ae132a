/*
 * Wishlist visibility levels, each tied to the string the server sends.
 */
package com.solnovan.model.response

enum class WishListVisibility(var serverString: String) {
    PUBLIC("public"),
    PRIVATE("private");

    companion object {
        /**
         * Null or unknown strings return null.
         */
        fun getByServerString(string: String?): WishListVisibility? {
            return entries.find { it.serverString == string }
        }
    }
}
