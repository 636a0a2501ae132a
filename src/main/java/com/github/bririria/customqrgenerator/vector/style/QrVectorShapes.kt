/*
 * Groups the module, ball and frame shapes; by default these are plain modules and square-cornered
 * eyes.
 */
package com.github.bririria.customqrgenerator.vector.style

data class QrVectorShapes(
    val darkPixel: QrVectorPixelShape = QrVectorPixelShape.Default,
    val ball: QrVectorBallShape = QrVectorBallShape.RoundCorners(0f),
    val frame: QrVectorFrameShape = QrVectorFrameShape.RoundCorners(0f),
)
