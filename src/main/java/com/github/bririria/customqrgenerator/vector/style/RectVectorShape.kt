package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Square pixel shape
 *
 * @param size Size of the shape relative to the whole module, must be in (0f..1f]. 1f means full module square
 * */
class RectVectorShape(
    private val size: Float = 1f
) : QrVectorShapeModifier {

    override fun Path.appendRect(moduleSize : Float, neighbors: Neighbors) {


        // Size is clamped to 0..1, so an out-of-range value never draws past the module.
        val borderWidth = size.coerceIn(0f, 1f) * moduleSize
        // This centers the square. With moduleSize 10 and size 0.6, the width is 6, padding is 2
        // and end is 8.
        val borderPadding = (moduleSize - borderWidth) / 2
        val borderEnd = (moduleSize + borderWidth) / 2

        addRect(
            borderPadding,
            borderPadding,
            borderEnd,
            borderEnd,
            Path.Direction.CW
        )
    }
}
