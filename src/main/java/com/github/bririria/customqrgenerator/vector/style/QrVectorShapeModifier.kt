package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Adds the outline of one element of the code (a module, an eye's frame or ball, the logo),
 * [moduleSize] wide and high, with its top left corner at 0,0.
 * */
fun interface QrVectorShapeModifier {
    fun Path.appendRect(moduleSize: Float, neighbors: Neighbors)
}
