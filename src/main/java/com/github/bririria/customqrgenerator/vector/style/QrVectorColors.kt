package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Color

/**
 * Colours of the dark modules and of the eyes' balls and frames (these two default to [dark]).
 * */
data class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val ball: QrVectorColor = dark,
    val frame: QrVectorColor = dark,
)
