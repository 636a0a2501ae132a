/*
 * Gets a bitmap's dominant color with AndroidX Palette, falling back to transparent white when
 * none is found.
 */
package com.solnovan.util

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette

object PaletteUtils {

    @ColorInt
    fun getDominantColor(bitmap: Bitmap): Int {
        return Palette.Builder(bitmap).generate().getDominantColor(0x00ffffff)
    }
}
