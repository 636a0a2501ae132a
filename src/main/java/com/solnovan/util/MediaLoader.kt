package com.solnovan.util

import android.view.View

import com.solnovan.image.LoadImageListener
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.MediaModel

object MediaLoader {

    fun loadMediaWithPreview(media: MediaModel?, imageView: View?, previewImageView: View?, listener: LoadImageListener? = null, vararg additionalOptions: WeImageOption) {
        // A model load already requests the media's low-resolution image as the preview before
        // the full one.
        WeImageLoader.loadModel(media, imageView, listener, *additionalOptions)
    }
}
