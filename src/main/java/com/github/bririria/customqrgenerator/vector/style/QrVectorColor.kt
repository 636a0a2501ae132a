package com.github.bririria.customqrgenerator.vector.style

/**
 * Colour of a part of the code.
 * */
sealed interface QrVectorColor {

    data class Solid(val color: Int) : QrVectorColor

    /**
     * Cuts the part out of the background, so what lies under the code shows through.
     * */
    object Eraser : QrVectorColor
}
