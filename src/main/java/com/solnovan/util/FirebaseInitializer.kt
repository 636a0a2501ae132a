/*
 * Initializes a named Firebase app using the app id, project id and API key held in string
 * resources.
 */
package com.solnovan.util

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.solnovan.R

class FirebaseInitializer: LeafInitializer {
    override fun create(context: Context) {
        // The app is registered under a fixed name rather than as the default app, so lookups must
        // use that name.
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId(context.getString(R.string.google_app_id))
            .setProjectId(context.getString(R.string.project_id))
            .setApiKey(context.getString(R.string.google_api_key)).build(), "FIREBASE APP NAME")
    }
}
