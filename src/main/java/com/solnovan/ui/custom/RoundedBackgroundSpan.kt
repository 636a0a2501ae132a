/*
 * Draws a span's text over a filled background, a rounded rectangle when a radius is given or a
 * circle otherwise, and reports its width as the text plus padding on both sides so the line
 * reserves room for it.
 */
package com.solnovan.ui.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val color: Int,
    private val textColor: Int = Color.WHITE,
    private val padding: Int = 16,
    private val radius: Float? = null,
) : ReplacementSpan(), LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanHeight: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?,
    ) {

    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint,
    ) {
        paint.color = color
        val textWidth = paint.measureText(text, start, end)
        val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
        val height = textHeight + padding.times(2)
        val rect: RectF

        if (radius != null) {
            rect = RectF(x, top.toFloat(), x + textWidth + padding.times(2), bottom.toFloat())
            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {
            val width = textWidth + padding.times(2)
            // The circle is centred on the padded box with a radius of half the font height plus
            // the padding: text height 20 and padding 16 give a radius of 26.
            canvas.drawCircle(x + width.div(2), top + (bottom - top) / 2f, height / 2, paint)
        }

        // The caller's paint is left with textColor after this call.
        paint.color = textColor

        text?.let {
            // Starting at x + padding centres the text in a box textWidth + 2 * padding wide, the
            // same width getSize reports.
            canvas.drawText(text, start, end, x + padding, baseline.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        // For text 40 px wide and the default padding of 16 this returns 72.
        return (padding + textWidth + padding).toInt()
    }
}
