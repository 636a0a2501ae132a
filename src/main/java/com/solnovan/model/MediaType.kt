/*
 * Names the two media kinds in lowercase; byName("Video") gives VIDEO, and an unknown name gives
 * null.
 */
package com.solnovan.model

import java.util.Locale

enum class MediaType {
    IMAGE,
    VIDEO;

    override fun toString(): String {
        return this.name.lowercase(Locale.ROOT)
    }

    companion object {
        fun byName(name: String): MediaType? =
            values().find { k -> k.toString().equals(name, ignoreCase = true) }
    }
}
