/*
 * Runs a block and returns its result, or null if it throws an Exception; Errors still propagate.
 */
package com.solnovan.util

object MethodUtils {

    fun <T> trySilent(method: () -> T) : T? {
        return try {
            method()
        } catch (e: Exception) {
            null
        }
    }

}
