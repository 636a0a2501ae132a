package com.github.bririria.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

/**
 * Logo in the middle of the code.
 *
 * @param size Logo size relative to the code, in [0f..1f].
 * */
data class QrVectorLogo(
    val drawable: Drawable?,
    val size: Float,
    val padding: QrVectorLogoPadding,
    val shape: QrVectorLogoShape,
)
