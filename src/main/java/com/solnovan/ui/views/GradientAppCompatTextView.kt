/*
 * Paints the text of an AppCompatTextView with a horizontal gradient taken from a GradientDrawable
 * named in its XML attributes. The constructor resolves the drawable once. Each onMeasure rebuilds
 * a LinearGradient shader that spans the measured width. The paint is left untouched when the
 * drawable has no colors or its orientation is neither LEFT_RIGHT nor RIGHT_LEFT.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getResourceIdOrThrow
import com.solnovan.base.R

class GradientAppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var drawable: GradientDrawable? = null

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientAppCompatTextView)
        parseTextColorGradient(typedArray)
        typedArray.recycle()
    }

    private fun parseTextColorGradient(typedArray: TypedArray) {
        // Throws when the first styleable attribute is not set; a resource that is not a
        // GradientDrawable leaves drawable null.
        val drawableResId = typedArray.getResourceIdOrThrow(0)
        drawable = ResourcesCompat.getDrawable(resources, drawableResId, context.theme) as? GradientDrawable
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth.toFloat()
        val measuredHeight = measuredHeight.toFloat()

        when (val colors = drawable?.colors) {
            null -> return
            else -> {
                // The stop positions are 0 and gradientCenterY. LinearGradient needs as many
                // positions as colors, so the drawable must hold exactly two colors.
                val gradientCenterY = drawable?.run { floatArrayOf(0f, gradientCenterY) }
                val y: Float = measuredHeight / 2

                val orientation = drawable?.orientation ?: return
                val gradientValues = when (orientation) {
                    // Example: a measured width of 200 runs x from 0 to 200 for LEFT_RIGHT and
                    // from 200 to 0 for RIGHT_LEFT, both at y equal to half the height.
                    GradientDrawable.Orientation.LEFT_RIGHT -> 0f to measuredWidth
                    GradientDrawable.Orientation.RIGHT_LEFT -> measuredWidth to 0f
                    else -> return
                }
                paint.shader = LinearGradient(gradientValues.first, y, gradientValues.second, y, colors, gradientCenterY, Shader.TileMode.CLAMP)
            }
        }
    }
}
