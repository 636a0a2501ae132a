package com.github.bririria.customqrgenerator.vector.style

/**
 * Free space around the logo, relative to the logo size.
 * */
sealed interface QrVectorLogoPadding {

    val value: Float

    /**
     * The modules under the logo and its padding are left out; the code relies on its error
     * correction to be read.
     * */
    data class Natural(override val value: Float) : QrVectorLogoPadding
}
