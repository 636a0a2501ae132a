package com.solnovan.image

import android.graphics.Bitmap

/**
 * [LoadImageListener] implementation for capturing the bitmap object, when it is loaded, in a callback
 * function.
 * This is useful when one is interested in dealing with the bitmap object resulted from the image
 * loading process directly to doing any additional processing
 */
abstract class LoadBitmapListener(imageId: String? = null) : LoadImageListener(imageId) {

    /**
     * Success and error events are dropped here; subclasses only hear about onBitmapLoaded.
     */
    override fun onImageLoaded(imageId: String?) {
        // Do nothing.
    }

    override fun onImageLoadError(imageId: String?, error: Throwable?) {
        // Do nothing
    }

    /**
     * The loader must call this itself, because the success path never does; bitmap may be null.
     */
    fun notifyBitmapLoaded(bitmap: Bitmap?) {
        onBitmapLoaded(bitmap)
    }

    protected abstract fun onBitmapLoaded(bitmap: Bitmap?)
}
