/*
 * Named event whose emptyParams gives a new, insertion-ordered parameter map per call.
 */
package com.solnovan.util.events

interface BaseEvent {
    val eventName: String

    fun emptyParams(): LinkedHashMap<String, String> = LinkedHashMap()
}
