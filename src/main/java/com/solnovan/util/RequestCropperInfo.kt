/*
 * A serializable crop request: the image URI, aspect ratio and request code, plus optional crop
 * points and rotation.
 */
package com.solnovan.util

import java.io.Serializable

class RequestCropperInfo(
    var imageUriString: String,
    var aspectRatio: WeAspectRatio,
    var requestCode: Int,
    var cropPointsInfo: RectInfo? = null,
    var rotateDegrees: Int? = null
) : Serializable
