/*
 * Pairs each note level with a string, a drawable and a color resource id. The annotations on the
 * getters let lint check that callers use each id as the right kind of resource.
 */
package com.solnovan.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solnovan.R

enum class RetailerNoteType(
    @get:StringRes
    val text: Int,
    @get:DrawableRes
    val icon: Int,
    @get:ColorRes
    val color: Int
) {
    SUPPORTED(R.string.level_one, R.drawable.ic_level_one, R.color.cyan),
    NOT_SUPPORTED(R.string.level_zero, R.drawable.ic_level_zero, R.color.sunlight_alt);

    companion object
}
