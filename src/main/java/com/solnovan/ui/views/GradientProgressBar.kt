/*
 * Draws a circular progress ring: a flat-coloured full circle as the track, then an arc for the
 * progress filled with a top-to-bottom gradient. The arc is stroked into an offscreen bitmap. The
 * gradient bitmap is then drawn over it with SRC_IN, so the gradient shows only where the arc is,
 * and the result is copied onto the view's canvas. Both bitmaps are created lazily from width and
 * height at the first draw and reused after that.
 */
package com.solnovan.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.solnovan.R
import com.solnovan.util.DisplayUtil
import kotlin.math.acos
import kotlin.math.pow

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(
    context,
    attrs,
    defStyle
) {

    companion object {
        private const val PROGRESS_MIN = 0
        private const val PROGRESS_MAX = 100
    }

    private val progressFraction
        get() = progress / PROGRESS_MAX.toFloat()
    private var paintDefaultXfermode: Xfermode? = null

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0; a redraw is
            // then requested.
            field = value.coerceIn(PROGRESS_MIN, PROGRESS_MAX)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColor(R.color.gallery)
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DisplayUtil.dpToPixels(context, 3).toFloat()
    }

    private val paintSrcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    private val gradientBitmap by lazy { makeGradientBitmap() }
    private val resultBitmap by lazy { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
    private val resultCanvas by lazy { Canvas(resultBitmap) }
    private fun makeCanvasRectF(canvas: Canvas) = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

    private fun makeGradientBitmap(): Bitmap {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                context.getColor(R.color.theme_primary),
                context.getColor(R.color.pink)
            )
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        return gradientDrawable.toBitmap(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Cleared every frame so that an arc drawn for a larger earlier progress does not remain.
        resultBitmap.eraseColor(Color.TRANSPARENT)

        val rectF = makeCanvasRectF(resultCanvas)
        val strokeHalfWidth = paint.strokeWidth / 2
        val radius = (width / 2.0f) - strokeHalfWidth
        val progressFlipped = (1.0f - progressFraction) * 360
        // This is the angle subtended by a chord of half the stroke width, found by the law of
        // cosines; each end of the arc is trimmed by it to offset the round caps. Example: a width
        // of 100 px and a stroke of 6 px give a radius of 47 and about 3.66 degrees.
        val gapFromStrokesCompensation = Math.toDegrees(acos((2 * radius.pow(2) - (strokeHalfWidth).pow(2)) / (2 * radius.pow(2))).toDouble()).toFloat()

        //region - Draw background circle
        paint.xfermode = paintDefaultXfermode
        rectF.inset(strokeHalfWidth, strokeHalfWidth)
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), radius, paint)
        //endregion - Draw background circle

        //region - Draw progress arc
        if (progressFlipped == 360.0f)
            return

        resultCanvas.drawArc(rectF, 270 + progressFlipped + gapFromStrokesCompensation, 360 - progressFlipped - (2 * gapFromStrokesCompensation), false, paint)
        //endregion - Draw progress arc

        //region - Draw progress gradient
        paint.xfermode = paintSrcInXfermode
        resultCanvas.drawBitmap(gradientBitmap, 0f, 0f, paint)

        canvas.drawBitmap(resultBitmap, 0f, 0f, null)
        //endregion
    }
}
