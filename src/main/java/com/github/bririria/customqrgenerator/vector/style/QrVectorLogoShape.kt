package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors
import kotlin.math.hypot

/**
 * Outline the logo is clipped to.
 * */
sealed interface QrVectorLogoShape : QrVectorShapeModifier {

    /**
     * Whether the point [x], [y] lies inside the shape when it is [size] wide.
     * */
    fun contains(x: Float, y: Float, size: Float): Boolean

    object Circle : QrVectorLogoShape {
        override fun Path.appendRect(moduleSize: Float, neighbors: Neighbors) {
            addCircle(moduleSize / 2, moduleSize / 2, moduleSize / 2, Path.Direction.CW)
        }

        override fun contains(x: Float, y: Float, size: Float): Boolean =
            hypot(x - size / 2, y - size / 2) <= size / 2
    }
}
