/*
 * Maps setting names to Boolean flags, starting from an empty mutable hash map.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

    data class NotificationSettingsUpdateRequest(
        @SerializedName("settings")
        var settings: HashMap<String, Boolean> = hashMapOf()
    )
