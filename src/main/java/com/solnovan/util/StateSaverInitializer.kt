/*
 * Turns on StateSaver for all activities and support fragments; a context that is not an
 * Application makes the cast throw.
 */
package com.solnovan.util

import android.app.Application
import android.content.Context
import com.evernote.android.state.StateSaver

class StateSaverInitializer : LeafInitializer {

    override fun create(context: Context) {
        StateSaver.setEnabledForAllActivitiesAndSupportFragments(context as Application, true)
    }
}
