package com.solnovan.util

import java.io.Serializable

/**
 * Crop rectangle in image pixels: left, top, width and height.
 */
data class RectInfo(val x: Int, val y: Int, val width: Int, val height: Int) : Serializable {
    /**
     * A usable crop rectangle starts inside the image and has a positive size.
     */
    fun hasValidInfo(): Boolean = x >= 0 && y >= 0 && width > 0 && height > 0
}
