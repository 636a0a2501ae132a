/*
 * Lists the kinds of image option; the flag marks the seven scale types, whose presence skips the
 * default fit-center.
 */
package com.solnovan.image

enum class WeImageOptionType(val isScaleTypeOption: Boolean = false) {
    CENTER_CROP(true), CENTER_INSIDE(true), FOCUS_CROP(
        true
    ),
    FIT_CENTER(true), FIT_END(true), RESIZE(true),
    SCALE_HEIGHT_FROM_IMAGE_OBJ(true), BLUR,
    NO_FADE,
    CIRCLE,
    CIRCLE_BORDER, LOADING_PLACEHOLDER, ERROR_PLACEHOLDER
}
