package com.solnovan.image

/**
 * Generic listener class for callbacks during the image loading process. The methods in this class will trigger
 * depending on the image loading library used.
 */
abstract class LoadImageListener(private val imageId: String? = null) {

    /**
     * This reports the id given at construction, so one instance serves one image; the id may be
     * null.
     */
    fun notifyImageLoadSuccess() {
        onImageLoaded(imageId)
    }

    /**
     * The error is passed on as received and may be null.
     */
    fun notifyImageLoadError(error: Throwable?) {
        onImageLoadError(imageId, error)
    }

    /**
     * Callback for when the image loading process is complete.
     */
    protected abstract fun onImageLoaded(imageId: String?)

    /**
     * Callback for when an exception occurred during the image loading process.
     */
    protected abstract fun onImageLoadError(imageId: String?, error: Throwable?)
}
