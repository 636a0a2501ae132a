/*
 * A singleton wrapper over Firebase Remote Config that is set up once when first used: its init
 * sets a 5-second minimum fetch interval and loads in-app defaults from an XML resource. Each
 * typed getter starts an asynchronous fetch-and-activate and then at once reads the value that is
 * already active. So a value fetched by one call only shows up in later calls; until then the
 * getters return the previously activated value or the default.
 */
package com.solnovan.util

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.solnovan.R

/**
 * This is a wrapper for Firebase config.
 */
object RemoteConfigUtils {

    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // Fetches made within 5 seconds of the last successful one are served from the cached
            // result instead of the backend.
            minimumFetchIntervalInSeconds = 5
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * The outcome is only logged. Because the listener is scoped to the activity, the callback is
     * dropped once that activity stops.
     */
    private fun onFetchAndActivate(activity: Activity, key: String) {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d("RemoteConfigUtils", "firebase config successful" + task.result + " | key:{" + key + "}")
                    } else {
                        Log.d("RemoteConfigUtils", "firebase config failed. | key:{" + key + "}")
                    }
                })
    }

    fun getBooleanConfig(activity: Activity, key: String): Boolean {
        onFetchAndActivate(activity, key)
        // This reads the active value right away and does not wait for the fetch started on the
        // line above.
        return remoteConfig[key].asBoolean()
    }

    fun getByteArrayConfig(activity: Activity, key: String): ByteArray {
        onFetchAndActivate(activity, key)
        return remoteConfig[key].asByteArray()
    }

    fun getDoubleConfig(activity: Activity, key: String): Double {
        onFetchAndActivate(activity, key)
        return remoteConfig[key].asDouble()
    }

    fun getLongConfig(activity: Activity, key: String): Long {
        onFetchAndActivate(activity, key)
        return remoteConfig[key].asLong()
    }

    fun getStringConfig(activity: Activity, key: String): String? {
        onFetchAndActivate(activity, key)
        val result: String = remoteConfig[key].asString()
        // Remote Config gives an empty string for keys with no value, so an empty string is turned
        // into null for callers.
        return if (result.isEmpty()) {
            null
        } else result
    }
}
