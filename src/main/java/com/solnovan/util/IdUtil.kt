package com.solnovan.util

import java.util.UUID

object IdUtil {
    /**
     * Each read yields a new random UUID; nothing is cached.
     */
    fun getUniqueStringId() = UUID.randomUUID().toString()

    fun getUniqueLongID() = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE //clears the sign bit so the id is never negative
}
