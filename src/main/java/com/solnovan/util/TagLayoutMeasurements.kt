/*
 * Holds the serializable size and offsets of a tag drawable; it counts as measured only once both
 * dimensions are positive.
 */
package com.solnovan.util

import java.io.Serializable

class TagLayoutMeasurements(
    var drawableWidthPx: Int = 0,
    var drawableHeightPx: Int = 0,
    var horizontalOffset: Int = 0,
    var verticalOffset: Int = 0
): Serializable {

    fun measured(): Boolean = drawableHeightPx > 0 && drawableWidthPx > 0
}
