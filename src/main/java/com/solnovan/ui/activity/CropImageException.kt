/*
 * Throwable with a message whose optional cause is attached afterward through initCause.
 */
package com.solnovan.ui.activity

class CropImageException(message: String?, cause: Throwable? = null) : Throwable(message) {

    init {
        cause?.let { initCause(it) }
    }
}
