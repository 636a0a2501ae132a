/*
 * Text span that draws and measures text with a supplied Typeface, and fakes bold or italic when
 * the paint's prior style has one that the new typeface lacks.
 */
package com.solnovan.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

  override fun updateDrawState(ds: TextPaint) {
    applyCustomTypeFace(ds, newType)
  }

  override fun updateMeasureState(paint: TextPaint) {
    applyCustomTypeFace(paint, newType)
  }

  private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
    // Bits set in the old style but not the new one. For example, an old BOLD_ITALIC (3) under a
    // new ITALIC (2) gives 3 and not 2 = 1, so only bold is faked.
    val fake = (paint.typeface?.style ?: 0) and typeface.style.inv()
    if (fake and Typeface.BOLD != 0) {
      paint.isFakeBoldText = true
    }
    if (fake and Typeface.ITALIC != 0) {
      paint.textSkewX = -0.25f
    }
    paint.typeface = typeface
  }

}
