package com.solnovan.image.util

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.solnovan.image.R
import com.solnovan.util.MethodUtils

/**
 * Provides utils to handle parsing and creation of colors
 *
 */
object ColorUtils {
    /**
     * Handles the parsing of a color String safely
     *
     * @param hexColorString A AARRGGBB Hex string of the color, nullable
     * @param context  Necessary for getting color resource if color is not parseable, nullable
     * @param colorRes Color to fallback to in case of unparseable new color
     * @return A color integer that's guaranteed to be valid if there's a context provided
     */
    fun parseColorOrDefault(
        hexColorString: String?, context: Context?,
        @ColorRes colorRes: Int = R.color.colorResIdSecond
    ): Int {
        // Without a context the fallback resource cannot be read. Transparent is returned even
        // when hexColorString is valid.
        if (context == null) {
            return Color.TRANSPARENT
        }
        var color = ContextCompat.getColor(context, colorRes)
        if (hexColorString == null) {
            return color
        }
        // If parsing fails, color keeps the fallback resource value. Valid input looks like
        // "#RRGGBB" or "#AARRGGBB", e.g. "#80FF0000" for half-transparent red.
        MethodUtils.trySilent {
            color = Color.parseColor(hexColorString)
        }
        return color
    }
}
