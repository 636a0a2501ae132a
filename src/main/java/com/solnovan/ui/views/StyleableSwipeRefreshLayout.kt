/*
 * Lets XML set the refresh spinner's colors: a comma-separated list of progress colors and a
 * background color. Each value is either a #hex color or a color resource reference. Both are read
 * once in init. When an attribute is absent, the theme's colorAccent or windowBackground is used
 * instead.
 */
package com.solnovan.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.InflateException
import androidx.annotation.ColorInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solnovan.base.R.styleable

class StyleableSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, styleable.StyleableSwipeRefreshLayout)
            .apply {
                parseProgressColorsAttr()
                parseProgressBackgroundColorAttr()
            }
            .recycle()
    }

    /**
     * Takes the raw data of the resolved windowBackground attribute and uses it as the background
     * color.
     */
    @ColorInt
    private fun getDefaultProgressBackgroundColor(): Int {
        // default progress background color is window background color
        return TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.windowBackground, this, true)
        }.data
    }

    @ColorInt
    private fun getDefaultProgressColor(): Int {
        // default progress color is `colorAccent` theme parameter
        return TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.colorAccent, this, true)
        }.data
    }

    /**
     * If the attribute is unset, getString returns null and the run block falls back to the theme
     * default.
     */
    private fun TypedArray.parseProgressBackgroundColorAttr() {
        val progressBackgroundColor = run {
            val progressBackgroundColorValueString = getString(
                styleable.StyleableSwipeRefreshLayout_srl_progressBackgroundColor
            ) ?: return@run getDefaultProgressBackgroundColor()

            parseStringOrReferenceInColor(progressBackgroundColorValueString)
        }
        setProgressBackgroundColorSchemeColor(progressBackgroundColor)
    }

    @ColorInt
    private fun parseProgressColors(progressColors: String): IntArray {
        if (progressColors.isBlank()) {
            throw InflateException("Invalid \"progressColors\" attribute format")
        }
        return progressColors
            .trim()
            .split(",\\s*".toRegex())
            .map { parseStringOrReferenceInColor(it) }
            .toIntArray()
    }

    /**
     * With no attribute set, the spinner uses the single accent color. The array is spread as
     * varargs into setColorSchemeColors.
     */
    private fun TypedArray.parseProgressColorsAttr() {
        val progressColors = run {
            val progressColorsValueString = getString(
                styleable.StyleableSwipeRefreshLayout_srl_progressColors
            ) ?: return@run intArrayOf(getDefaultProgressColor())

            parseProgressColors(progressColorsValueString)
        }
        setColorSchemeColors(*progressColors)
    }

    @ColorInt
    private fun parseStringOrReferenceInColor(stringOrReferenceInColor: String): Int {
        return if (stringOrReferenceInColor[0] == '#') { // parse as color
            Color.parseColor(stringOrReferenceInColor)
        } else {
            val colorName = stringOrReferenceInColor.substringAfter('/')
            val resId = resources.getIdentifier(colorName, "color", context.packageName)
            resources.getColor(resId, context.theme)
        }
    }
}
