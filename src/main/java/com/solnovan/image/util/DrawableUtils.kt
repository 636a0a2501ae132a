package com.solnovan.image.util

import android.content.Context
import android.graphics.LightingColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import com.solnovan.model.abstracted.LoadableImageModel

/**
 * Utility Class specifically built to perform actions on Drawables.
 *
 */
object DrawableUtils {
    /**
     * Builds a ShapeDrawable based on the width, height and color passed
     *
     * @param width Width of the drawable
     * @param height Height of the drawable
     * @param colour Fill color of the drawable
     * @param shape Shape of the drawable
     * @return ShapeDrawable response
     */
    private fun createShape(width: Int, height: Int, colour: Int, shape: Shape?): ShapeDrawable {
        val placeHolder = ShapeDrawable()
        // The intrinsic size is what wrap_content layouts measure before the real image arrives.
        placeHolder.intrinsicWidth = width
        placeHolder.intrinsicHeight = height
        // A null shape falls back to a rectangle.
        placeHolder.shape = shape ?: RectShape()
        placeHolder.paint.color = colour
        return placeHolder
    }

    /**
     * Creates a ShapeDrawable to be used as placeHolder while an image is being loaded
     *
     * @param width Intrinsic width of the ShapeDrawable
     * @param height Intrinsic height of the ShapeDrawable
     * @param colour Fill colour of the ShapeDrawable
     * @return Instance of a ShapeDrawable (Rectangle format)
     */
    private fun createPlaceholderShape(
        width: Int,
        height: Int,
        colour: Int
    ): ShapeDrawable {
        return createShape(width, height, colour, RectShape())
    }

    /**
     * Performs a safe parse of the placeholder colour
     *
     * @param imageModel May have a placeholder colour
     * @param context Necessary to get a colour from a resource if none present in the String
     * @return Valid colour integer
     */
    private fun getPlaceholderColor(
        imageModel: LoadableImageModel?, context: Context
    ): Int {
        val placeholderColor = imageModel?.placeholderColour ?: ""
        return ColorUtils.parseColorOrDefault(placeholderColor, context)
    }

    /**
     * Add color filter over drawable
     *
     * @param drawable object to receive filter
     * @param color int which is the filter color
     */
    fun addColorFilter(drawable: Drawable, color: Int) {
        // LightingColorFilter multiplies RGB by the first colour and then adds the second. The
        // multiplier's RGB is zero, so every pixel becomes exactly `color` while source alpha is
        // kept. For example, 0xFFFF0000 turns all visible pixels red and leaves transparent areas
        // transparent.
        val lighting = LightingColorFilter(0xFF000000.toInt(), color)
        drawable.colorFilter = lighting
    }

    /**
     * Creates a ShapeDrawable to be used as placeHolder while an image is being loaded. Content
     * may vary according to a set of attributes in image
     *
     * @param width Intrinsic width of the ShapeDrawable
     * @param height Intrinsic height of the ShapeDrawable
     * @param image Model representation of an image, including Placeholder to be considered
     * @return Instance of a ShapeDrawable (Rectangle format)
     */
    fun createPlaceholderDrawable(
        width: Int,
        height: Int,
        image: LoadableImageModel,
        context: Context
    ): ShapeDrawable {
        // The fill colour comes from the model's placeholderColour. The default colour resource is
        // used when that colour cannot be parsed.
        return createPlaceholderShape(
            width,
            height, getPlaceholderColor(image, context)
        )
    }
}
