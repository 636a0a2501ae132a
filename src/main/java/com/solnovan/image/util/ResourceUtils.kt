package com.solnovan.image.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import org.jetbrains.annotations.NotNull

/**
 * Provides convenience functions to get resources from context
 *
 */
@SuppressLint("RestrictedApi")
object ResourceUtils {
    /**
     * Safely gets a color resource
     *
     * @param context A const way of getting color resource
     * @param colorResId The resource ID for the color
     * @return The color integer
     */
    @ColorInt
    fun getColorResource(context: Context?, @ColorRes colorResId: Int?): Int {
        return if (colorResId != null) {
            // A null id or null context returns 0, which is also fully transparent, so callers
            // cannot tell a missing resource from a transparent one.
            context?.run { ContextCompat.getColor(this, colorResId) } ?: 0
        } else {
            0
        }
    }

    /**
     * Safely gets a dimension resource
     *
     * @param context A const way of getting dimension resource
     * @param dimenResId The resource ID for the dimen
     * @return The float dimen
     */
    fun getDimensionResource(context: Context?, @DimenRes dimenResId: Int?): Float {
        return if (dimenResId != null) {
            // getDimension returns pixels scaled for the display, e.g. 16dp at density 2.0 gives
            // 32f. Missing inputs give 0f.
            context?.resources?.getDimension(dimenResId) ?: 0.0f
        } else {
            0.0f
        }
    }

    /**
     * Safely gets a drawable resource
     *
     * @param context A const way of getting the resource
     * @param drawableResId The resource ID for the image
     * @return The drawable
     */
    @Nullable
    fun getDrawableResource(context: Context?, @DrawableRes drawableResId: Int?): Drawable? {
        var drawable: Drawable? = null
        if (drawableResId != null && context != null) {
            try {
                // AppCompatResources is tried first. On NotFoundException it retries with
                // ContextCompat, and an exception from that retry is not caught here.
                drawable = AppCompatResources.getDrawable(context, drawableResId)
            } catch (e: Resources.NotFoundException) {
                drawable = ContextCompat.getDrawable(context, drawableResId)
            }
        }
        return drawable
    }

    /**
     * Safely gets a string resource
     *
     * @param context A const way of getting the resource
     * @param stringResId The resource ID for the string
     * @return The string
     */
    fun getStringResource(
        context: Context?, @StringRes stringResId: Int?,
        @NotNull default: String = ""
    ): String {
        var string: String? = null
        if (stringResId != null) {
            // Any exception from getString, a null context or a null id all give the default
            // string.
            string = context?.run {
                try {
                    getString(stringResId)
                } catch (e: Exception) {
                    default
                }
            }
        }
        return string ?: default
    }
}
