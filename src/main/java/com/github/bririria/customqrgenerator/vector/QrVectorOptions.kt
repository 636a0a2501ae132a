/*
 * Holds the settings that QrCodeDrawable reads on every draw, and only Builder can create them
 * because the constructor is private. Builder starts from no padding, no logo, no background,
 * default colours and default shapes, and each setter replaces one value and returns the builder
 * for chaining.
 */
package com.github.bririria.customqrgenerator.vector

import com.github.bririria.customqrgenerator.vector.style.QrVectorBackground
import com.github.bririria.customqrgenerator.vector.style.QrVectorColors
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo
import com.github.bririria.customqrgenerator.vector.style.QrVectorShapes

/**
 * How a [QrCodeDrawable] looks.
 *
 * @param padding Free border around the code, relative to the drawable size, in [0f..0.5f).
 * */
class QrVectorOptions private constructor(
    val padding: Float,
    val logo: QrVectorLogo?,
    val background: QrVectorBackground?,
    val colors: QrVectorColors,
    val shapes: QrVectorShapes,
) {

    class Builder {
        private var padding = 0f
        private var logo: QrVectorLogo? = null
        private var background: QrVectorBackground? = null
        private var colors = QrVectorColors()
        private var shapes = QrVectorShapes()

        /**
         * Stored as given; QrCodeDrawable clamps it to 0..0.49 when it draws.
         */
        fun setPadding(padding: Float) = apply { this.padding = padding }

        fun setLogo(logo: QrVectorLogo) = apply { this.logo = logo }

        fun setBackground(background: QrVectorBackground) = apply { this.background = background }

        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }

        fun setShapes(shapes: QrVectorShapes) = apply { this.shapes = shapes }

        /**
         * Snapshots the current values, so the builder can keep changing and build again.
         */
        fun build() = QrVectorOptions(padding, logo, background, colors, shapes)
    }
}
