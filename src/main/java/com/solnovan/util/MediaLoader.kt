package com.solnovan.util

import android.view.View

import com.solnovan.image.LoadImageListener
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.MediaModel

object MediaLoader {

    fun loadMediaWithPreview(media: MediaModel?, imageView: View?, previewImageView: View?, listener: LoadImageListener? = null, vararg additionalOptions: WeImageOption) {
        // The preview option is passed ahead of any additionalOptions.
        WeImageLoader.loadModel(media, imageView, listener, WeImageOption.preview(), *additionalOptions)
    }
}
