package com.solnovan.util

import java.io.Serializable

/**
 * Crop rectangle in image pixels: left, top, width and height.
 */
data class RectInfo(val x: Int, val y: Int, val width: Int, val height: Int) : Serializable
