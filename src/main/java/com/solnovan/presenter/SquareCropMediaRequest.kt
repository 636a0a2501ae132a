/*
 * Function object that converts cropped media file info into an image model, or null, by
 * delegating to PostMediaUtils, for use as a map step.
 */
package com.solnovan.presenter

import com.solnovan.model.ImageMediaModel
import com.solnovan.util.LocalMediaFileInfo
import com.solnovan.util.PostMediaUtils

internal object SquareCropMediaRequest: (LocalMediaFileInfo) -> ImageMediaModel? {
    override fun invoke(value: LocalMediaFileInfo): ImageMediaModel? {
        return PostMediaUtils.imageMediaFileInfoToImageMediaModel(
            mediaFileInfo = value
        )
    }

}
