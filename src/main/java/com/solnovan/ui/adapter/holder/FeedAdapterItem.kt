/*
 * Pairs one activity feed entry with its date text; either may be null.
 */
package com.solnovan.ui.adapter.holder

import com.solnovan.ui.adapter.ActivityFeedUIItem

data class FeedAdapterItem (
    val item: ActivityFeedUIItem?,
    val date: String?)
