/*
 * Outlines each dark module outside the eyes: Default hands off to RectVectorShape, and Circle
 * adds a centred circle.
 */
package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Shape of the dark modules.
 * */
sealed interface QrVectorPixelShape : QrVectorShapeModifier {

    object Default : QrVectorPixelShape {
        override fun Path.appendRect(moduleSize: Float, neighbors: Neighbors) =
            with(RectVectorShape()) { appendRect(moduleSize, neighbors) }
    }

    /**
     * @param size Diameter relative to the module, in (0f..1f].
     * */
    data class Circle(val size: Float = 1f) : QrVectorPixelShape {
        /**
         * The diameter is clamped to 0..1 of the module, so size 0.8 with moduleSize 10 gives a
         * radius of 4; neighbours play no part.
         */
        override fun Path.appendRect(moduleSize: Float, neighbors: Neighbors) {
            addCircle(
                moduleSize / 2,
                moduleSize / 2,
                size.coerceIn(0f, 1f) * moduleSize / 2,
                Path.Direction.CW
            )
        }
    }
}
