/*
 * In-place list helpers: append only when absent, and move one element between two valid indices.
 */
package com.solnovan.util

fun <E> MutableList<E>.addIfNotExist(e: E) {
    if (!contains(e)) {
        add(e)
    }
}

fun <T> MutableList<T>.move(fromIndex: Int, toIndex: Int): Boolean {
    if (fromIndex in indices && toIndex in indices) {
        // toIndex applies after removal shifts later elements: [a,b,c] with move(0,2) becomes
        // [b,c,a].
        add(toIndex, removeAt(fromIndex))
        return true
    }
    return false
}
