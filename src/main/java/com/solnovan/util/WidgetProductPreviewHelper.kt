package com.solnovan.util

import android.content.Context
import com.solnovan.R

/**
 * Placement of a product preview next to its tag badge.
 */
object WidgetProductPreviewHelper {

    /**
     * Takes the badge's top-left corner and returns where the preview goes: same x, right below
     * the badge.
     */
    fun calculateCorrectCoordinates(context: Context, badgePosition: Pair<Float, Float>): Pair<Float, Float> {
        val badgeSize = ResourcesUtils.getDimension(context, R.dimen.tag_badge_dim)
        return Pair(badgePosition.first, badgePosition.second + badgeSize)
    }
}
