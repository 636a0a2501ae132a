/*
 * Switches Firebase Analytics collection off or on for the whole app, using the shared instance
 * for the given context.
 */
package com.solnovan.notification

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object FCMManager {

  fun disableAnalytics(context: Context) {
    FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
  }

  fun enableAnalytics(context: Context) {
    FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
  }
}
