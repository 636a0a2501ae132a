/*
 * Pairs a NotificationType with an optional builder that turns a context, an activity-feed item
 * and an optional adapter callback into styled text.
 */
package com.solnovan.util

import android.content.Context
import android.text.Spannable

import com.solnovan.ui.adapter.ActivityFeedAdapter
import com.solnovan.ui.adapter.ActivityFeedUIItem

data class NotificationMapper(
    val type: NotificationType,
    val message: ((
        context: Context,
        item: ActivityFeedUIItem,
        callback: ActivityFeedAdapter.Callback?
    ) -> Spannable)? = null
)
