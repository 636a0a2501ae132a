/*
 * Reads the waiting-list switch and destination URL from remote config, turning a missing URL into
 * an empty string.
 */
package com.solnovan.util

import android.app.Activity

object WaitingListUtils {

    fun isWaitingListActive(activity: Activity): Boolean =
        RemoteConfigUtils.getBooleanConfig(activity, "waiting_list_active")

    fun getWaitingListDestinationUrl(activity: Activity): String =
        RemoteConfigUtils.getStringConfig(activity, "waiting_list_destination_url").orEmpty()

}
