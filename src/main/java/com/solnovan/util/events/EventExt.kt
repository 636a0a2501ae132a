package com.solnovan.util.events

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Filter map keys to ensure no {@code null} {@code values} are sent in the map to Firebase EventLogger
 *
 */
fun Map<String, Any?>.filterNonNullValues(): Map<String, Any> {
    // Drops entries whose value is null; an empty or all-null map gives an empty map, not null.
    // Example: {"a" to "x", "b" to null} becomes {"a" to "x"}.
    return mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}

/**
 * Log event to Firebase Analytics, within context/scope of an Activity
 *
 * @param event Event, which is a [BaseEvent] to be passed on to Firebase Analytics
 * @param params Optional map which provides extra info about the event. Entries with {@code null} values are dropped,
 * the rest is logged for debugging and passed to Firebase Analytics as event parameters
 *
 */
fun Activity?.logActivityEvent(event: BaseEvent, params: Map<String, Any?>? = null) {
    // A null params stays null, so no bundle is built; a null receiver still writes the debug line
    // but sends nothing.
    EventLogger.logEvent(event.eventName, params?.filterNonNullValues(), this)
}

/**
 * Log event to Firebase Analytics, within context/scope of a Fragment
 *
 * @param event Event, which is a [BaseEvent] to be passed on to Firebase Analytics
 * @param params Optional map which provides extra info about the event. Entries with {@code null} values are dropped,
 * the rest is logged for debugging and passed to Firebase Analytics as event parameters
 *
 * @see logActivityEvent
 *
 */
fun Fragment?.logFragmentEvent(event: BaseEvent, params: Map<String, Any?>? = null) {
    // A null fragment, or one with no activity, logs nothing at all, not even the debug line.
    this?.activity?.logActivityEvent(event, params)
}
