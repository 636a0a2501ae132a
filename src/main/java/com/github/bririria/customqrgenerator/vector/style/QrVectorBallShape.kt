package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Shape of the 3x3 ball in the middle of an eye.
 * */
sealed interface QrVectorBallShape : QrVectorShapeModifier {

    /**
     * @param radius Corner radius relative to the ball size, in [0f..0.5f].
     * */
    data class RoundCorners(val radius: Float) : QrVectorBallShape {
        override fun Path.appendRect(moduleSize: Float, neighbors: Neighbors) {
            val corner = radius.coerceIn(0f, .5f) * moduleSize
            addRoundRect(0f, 0f, moduleSize, moduleSize, corner, corner, Path.Direction.CW)
        }
    }
}
