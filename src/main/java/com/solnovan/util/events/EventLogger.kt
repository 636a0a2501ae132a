package com.solnovan.util.events

import android.app.Activity
import android.os.Bundle
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.util.Log

/**
 * General-purpose and to be used for logging analytics events to Firebase, events are categorised based on certain criteria.
 * They are defined in corresponding {@code enum} classes, one for each event category.
 *
 *
 * @see com.solnovan.util.events.RegistrationEvent
 *
 */
object EventLogger {
    /**
     * Call this method in order to log an event to Firebase
     *
     * @param eventName Typically, a {@code String}-based constant likely belonging to an event object
     * @param params Optional map which carries additional information about what went on
     * @param context Activity whose Firebase Analytics instance is used; nothing is sent unless it is a [BaseActivity]
     *
     */
    fun logEvent(eventName: String?, params: Map<String, Any>?, context: Activity?) {
        val bundle = if (params != null) Bundle().apply {
            // Every value must be a String; any other type throws ClassCastException here, before
            // the debug line or Firebase call.
            params.forEach { putString(it.key, it.value as String) }
        } else {
            null
        }
        // Written even when eventName is null or context is not a BaseActivity.
        Log.d(EventLogger::class.java.name, "Logging event name: $eventName. params: $params")
        // A null eventName sends nothing to Firebase.
        eventName?.let {
            (context as? BaseActivity)?.firebaseAnalytics?.logEvent(it, bundle)
        }
    }
}
