package com.solnovan.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        // save and restore keep the translate from leaking into later drawing on this canvas.
        canvas.save()
        // Worked example: baseline y 100, ascent -40, descent 10, drawable 30 high. The text
        // center is 100 + 10 - 25 = 85, so the top is 70.
        val fm = paint.fontMetricsInt //get the paint font metrics
        //top of the drawable when centered on this line
        val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        val d: Drawable = drawable //get the current drawable
        val rect: Rect = d.bounds
        // fm is only given while measuring. The line's ascent and descent are then set to the
        // drawable's height, centered on the text center. Example: ascent -40, descent 10 and a
        // drawable 30 high give ascent -30 and descent 0.
        if (fm != null)
        {
            //get the paint font metrics
            val pfm = paint.fontMetricsInt
            //get the center position of this line
            val center = pfm.ascent + (pfm.descent - pfm.ascent) / 2
            val half = (rect.bottom - rect.top) / 2
            //center the drawable's height on the line's center
            fm.ascent = center - half //set the image top
            fm.top = fm.ascent
            fm.descent = center + half //set the image bottom
            fm.bottom = fm.descent
        }
        // This is the width only when the drawable's bounds start at 0.
        return rect.right //width of the span
    }


}
