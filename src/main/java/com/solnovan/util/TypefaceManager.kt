/*
 * Loads the app's bundled Poppins font resources through ResourcesCompat, with one public getter
 * for each weight or style. Every getter falls back to Typeface.DEFAULT instead of returning null.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.solnovan.R

object TypefaceManager {

    // Add more entries in the future if necessary
    enum class Type(@FontRes val fontResId: Int) {
        /**
         * Each constant carries the font resource that getTypeface loads for it.
         */
        POPPINS_BOOK(R.font.poppins_regular),
        POPPINS_MEDIUM(R.font.poppins_medium),
        POPPINS_BOLD(R.font.poppins_bold),
        POPPINS_ITALIC(R.font.poppins_regular_italic)
    }

    private fun getTypeface(context: Context?, type: Type): Typeface {
        // With no context, no resource can be read, so the platform default is returned.
        context ?: return Typeface.DEFAULT
        // getFont may return null, and that also falls back to the default.
        return ResourcesCompat.getFont(context, type.fontResId) ?: Typeface.DEFAULT
    }

    fun getRegularTypeface(context: Context?): Typeface {
        return getTypeface(context, Type.POPPINS_BOOK)
    }

    fun getBoldMediumTypeface(context: Context?): Typeface {
        return getTypeface(context, Type.POPPINS_MEDIUM)
    }

    fun getBoldMaxTypeface(context: Context?): Typeface {
        return getTypeface(context, Type.POPPINS_BOLD)
    }

    fun getItalicTypeface(context: Context?): Typeface {
        return getTypeface(context, Type.POPPINS_ITALIC)
    }
}
