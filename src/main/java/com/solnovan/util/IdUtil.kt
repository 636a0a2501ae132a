package com.solnovan.util

import java.util.UUID

object IdUtil {
    /**
     * Each read yields a new random UUID; nothing is cached.
     */
    val uniqueStringId
        get() = UUID.randomUUID().toString()

    val uniqueLongID
        get() = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE //clears the sign bit so the id is never negative
}
