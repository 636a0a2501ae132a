package com.github.bririria.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

/**
 * Drawn over the whole code area, under the modules.
 * */
data class QrVectorBackground(
    val drawable: Drawable?,
)
