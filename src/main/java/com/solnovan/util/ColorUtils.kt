/*
 * Resolves colors from resources, theme attributes and hex strings, and formats color ints as hex
 * strings. getColor is the shared entry point: by Type it does a resource lookup, a Material
 * attribute lookup on a view, or a theme attribute lookup. It yields 0 when a needed input is
 * missing.
 */
package com.solnovan.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.color.MaterialColors
import com.solnovan.R

@Suppress("MemberVisibilityCanBePrivate")
object ColorUtils {
    enum class Type {
        DEFAULT,
        ATTRIBUTE,
        ANDROID_ATTRIBUTE
    }


    private fun parseColor(colorCode: String?, context: Context?, fallbackColor: Int = R.color.gray): Int {
        // The fallback is resolved first and kept when colorCode is null or when the assignment
        // inside MethodUtils.trySilent does not complete.
        var color = getColor(context, fallbackColor)
        if (colorCode != null) MethodUtils.trySilent {
            color = Color.parseColor(colorCode)
        }
        return color
    }

    /**
     * Keeps alpha and drops leading zeros, so opaque red gives "#ffff0000".
     */
    fun colorResToString(@ColorRes colorRes: Int, context: Context?): String =
        "#${Integer.toHexString(getColor(context,colorRes))}"

    /**
     * Masks off alpha and pads to six upper-case digits, so 0x80FF0000 gives "#FF0000".
     */
    fun colorIntToString(@ColorInt colorInt: Int) =
        String.format("#%06X", 0xFFFFFF.and(colorInt))

    fun getColor(
        context: Context?,
        integer: Int?,
        view: View? = null,
        type: Type = Type.DEFAULT
    ): Int =
        context?.let {
            integer?.let { res ->
                when (type) {
                    Type.DEFAULT -> ResourcesCompat.getColor(context.resources, res, context.theme)
                    // ATTRIBUTE needs a view; without one the result is 0 even when a context is
                    // given.
                    Type.ATTRIBUTE -> view?.let { MaterialColors.getColor(view, integer) } ?: 0
                    Type.ANDROID_ATTRIBUTE -> getColorFromAttr(context, integer)
                }
            }
        }?:0


    /**
     * Checks to see if the color hex string parses to white.
     */
    fun isWhite(colorCode: String): Boolean = Color.parseColor(colorCode) == Color.WHITE

    @ColorInt
    fun getColorFromAttr(
        context: Context,
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        context.theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        // Uses the resolved resourceId, so the attribute is expected to point to a color resource.
        return ContextCompat.getColor(context, typedValue.resourceId)
    }

    @ColorRes
    fun getColorResFromAttr(
        context: Context,
        @AttrRes attrColor: Int,
        fallbackColor: Int = android.R.color.black
    ): Int =
        context.obtainStyledAttributes(intArrayOf(attrColor))
            .let {
                val color = it.getResourceId(0, fallbackColor)
                // The TypedArray is recycled after index 0 is read. fallbackColor is returned when
                // the attribute has no resource id.
                it.recycle()
                color
            }

    //region ***** ColorStateList *****

    fun View.makeMarginBackgroundTint(semanticColor: Int?): ColorStateList? =
        semanticColor?.let { ColorStateList.valueOf(MaterialColors.getColor(this, semanticColor)) }

    //endregion
}
