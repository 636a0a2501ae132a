package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Shape of the 7x7 frame of an eye, one module wide.
 * */
sealed interface QrVectorFrameShape : QrVectorShapeModifier {

    /**
     * @param radius Outer corner radius relative to the frame size, in [0f..0.5f].
     * */
    data class RoundCorners(val radius: Float) : QrVectorFrameShape {
        override fun Path.appendRect(moduleSize: Float, neighbors: Neighbors) {
            val corner = radius.coerceIn(0f, .5f) * moduleSize
            val width = moduleSize / 7
            val innerCorner = (corner - width).coerceAtLeast(0f)
            addRoundRect(0f, 0f, moduleSize, moduleSize, corner, corner, Path.Direction.CW)
            op(Path().apply {
                addRoundRect(
                    width, width, moduleSize - width, moduleSize - width,
                    innerCorner, innerCorner, Path.Direction.CW
                )
            }, Path.Op.DIFFERENCE)
        }
    }
}
