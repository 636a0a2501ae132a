/*
 * getKey scans keys in order and returns the first whose value equals the given one, or null for a
 * null value. remove collects the matching items first and then deletes them, so the list is not
 * changed while forEach iterates it.
 */
package com.solnovan.util

import androidx.core.util.Predicate

fun <K, V> Map<K, V>.getKey(value: V): K? {
    if (value == null) return null
    for (key in keys) {
        if (value == get(key)) {
            return key
        }
    }
    return null
}

fun <T> remove(list: MutableList<T>, predicate: Predicate<T>) {
    val itemsToRemove = arrayListOf<T>()
    list.forEach { item ->
        if (predicate.test(item)) itemsToRemove.add(item)
    }
    itemsToRemove.forEach { item ->
        list.remove(item)
    }
}
