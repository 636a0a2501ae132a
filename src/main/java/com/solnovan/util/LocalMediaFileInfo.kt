/*
 * Mutable record of a local media file with its URI, optional dimensions, pre-transformation URI
 * and aspect ratio, typed as an image unless set otherwise.
 */
package com.solnovan.util

import android.net.Uri
import com.solnovan.model.MediaType
import java.io.File

class LocalMediaFileInfo(
    var file: File,
    var uri: Uri,
    var height: Int? = null,
    var width: Int? = null,
    var preTransformationUri: Uri? = null,
    var aspectRatio: WeAspectRatio? = null,
    var type: MediaType = MediaType.IMAGE
) {
    companion object {
        fun getEmptyMediaFileInfo(): LocalMediaFileInfo = LocalMediaFileInfo(File(""), Uri.parse(""))
    }
}
