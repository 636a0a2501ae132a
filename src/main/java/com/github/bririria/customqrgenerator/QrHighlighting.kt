/*
 * Maps a HighlightingType to vector styling: neither nullable mapper gives a color or
 * shape-modifier override, and the plain default pixel shape is the non-null fallback.
 */
package com.github.bririria.customqrgenerator

import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorShapeModifier

fun HighlightingType.toVectorColor(): QrVectorColor? {
    return null
}

fun HighlightingType.toShapeModifier(): QrVectorShapeModifier? {
    return null
}

fun HighlightingType.toDefaultShapeModifier(): QrVectorShapeModifier {
    return QrVectorPixelShape.Default
}
