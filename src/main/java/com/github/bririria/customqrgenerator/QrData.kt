package com.github.bririria.customqrgenerator

/**
 * Data encoded into a QR code.
 * */
sealed interface QrData {

    /**
     * Text written into the code.
     * */
    fun encode(): String

    /**
     * A link, written as it is.
     * */
    data class Url(val url: String) : QrData {
        override fun encode(): String = url
    }
}
