/*
 * Supports WeImageLoader by finding options by type, choosing normal or thumbnail URLs from an
 * image model, and building the request for a model. loadIntoView measures the destination view
 * and derives a height from the model's aspect ratio. Unless a loading placeholder option is
 * given, it makes a placeholder drawable of that size before asking WeImageRequestFactory for the
 * request. When the caller supplied no scale-type option, fit-center is applied to the new request
 * as a default.
 */
package com.solnovan.image

import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.util.Pair
import android.view.View
import com.solnovan.image.util.DrawableUtils
import com.solnovan.model.abstracted.LoadableImageModel

object WeImageLoaderHelper {

    enum class ImageQuality {
        NORMAL,
        THUMBNAIL
    }

    class ImageUrls {
        var normalUrl: String? = null
        var thumbnailUrl: String? = null
    }

    /**
     * Find how big the drawable used as placeholder content should be
     */
    private fun computeTargetSize(view: View?, image: LoadableImageModel?): Pair<Int, Int>? {
        if (view == null) return null
        // resize drawable, if necessary
        return buildSizePair(width = measureViewWidth(view), image = image)
    }

    /**
     * Height follows the model's aspect ratio when the width is not negative. A model without a
     * positive width and height gives height -1, and a null model keeps height equal to width.
     * Example: width 400 for an 800 by 600 model gives (400, 300).
     */
    fun buildSizePair(image: LoadableImageModel?, width: Int = 0): Pair<Int, Int> {
        val height = when (width > -1 && image != null) {
            true -> computeScaledHeight(width, image).toInt()
            else -> width// we don't do anything about the height
        }
        return Pair(width, height)
    }

    /**
     * Falls back in order: the layout params width, then the current laid-out width, then an
     * explicit measure bounded by the screen width. Non-positive layout values such as
     * match_parent or wrap_content fall through to the next step.
     */
    private fun measureViewWidth(view: View?): Int {
        if (view == null) return -1
        var targetWidth = view.layoutParams?.width ?: 0
        if (targetWidth <= 0) targetWidth = view.width
        // Last resort: measure explicitly when no deterministic value has been found
        if (targetWidth <= 0) {
            val displayMetrics = view.context.resources.displayMetrics
            val scrimInsetsWidth = displayMetrics?.widthPixels ?: 0
            val measureSpecsWidth = View.MeasureSpec.makeMeasureSpec(
                scrimInsetsWidth, View.MeasureSpec.AT_MOST
            )
            // The height spec is unspecified because only the measured width is read afterwards.
            view.measure(
                measureSpecsWidth,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            targetWidth = view.measuredWidth
        }
        return targetWidth
    }

    private fun computeScaledHeight(width: Int, image: LoadableImageModel?): Double {
        return computeScaledSize(width, image)?.second ?: -1.0
    }

    private fun computeScaledSize(width: Int, image: LoadableImageModel?): Pair<Double, Double>? {
        if (image == null) {
            return null
        }

        val h = (image.height ?: 0).toDouble()
        val w = (image.width ?: 0).toDouble()
        if (w <= 0 || h <= 0) return null
        // This is the height-to-width ratio: 600 high by 800 wide gives 0.75, so width 400 maps to
        // height 300.
        val ratio = h / w
        return Pair(width.toDouble(), ratio * width)
    }

    private fun hasLoadingPlaceholder(weImageOptions: Array<out WeImageOption>): Boolean {
        return hasOptionOfType(
            weImageOptions = weImageOptions, theType =
            WeImageOptionType.LOADING_PLACEHOLDER
        )
    }

    private fun hasOptionOfType(
        weImageOptions: Array<out WeImageOption>?,
        theType: WeImageOptionType
    ): Boolean {
        return findOption(weImageOptions = weImageOptions, getOptionType = theType) != null
    }

    private fun hasScaleTypeOption(weImageOptions: Array<out WeImageOption>): Boolean {
        return weImageOptions.any { it.optionType.isScaleTypeOption }

    }

    /**
     * Returns null when the model is null or has neither URL. THUMBNAIL gives the min-resolution
     * URL, or an empty string if it is empty. NORMAL prefers the max-resolution URL and falls back
     * to the min one.
     */
    private fun selectUrl(image: LoadableImageModel?, quality: ImageQuality): String? {
        if (image != null &&
            (!TextUtils.isEmpty(image.maxResolutionUrl) || !TextUtils.isEmpty(image.minResolutionUrl))
        ) {
            return when (quality) {
                ImageQuality.THUMBNAIL -> if (TextUtils.isEmpty(image.minResolutionUrl))"" else image.minResolutionUrl
                ImageQuality.NORMAL -> if (TextUtils.isEmpty(image.maxResolutionUrl)) image.minResolutionUrl else image.maxResolutionUrl
            }
        }
        return null
    }

    fun getNormalUrl(image: LoadableImageModel): String? {
        return selectUrl(image = image, quality = ImageQuality.NORMAL)
    }

    fun findOption(
        weImageOptions: Array<out WeImageOption>?,
        getOptionType: WeImageOptionType
    ): WeImageOption? {
        // Returns the first option of the matching type, so a later duplicate of that type is
        // never found.
        if (weImageOptions == null) return null
        for (option in weImageOptions) {
            if (option.optionType == getOptionType) {
                return option
            }
        }
        return null
    }

    fun hasErrorPlaceholder(weImageOptions: Array<out WeImageOption>?): Boolean {
        return hasOptionOfType(
            weImageOptions = weImageOptions,
            theType = WeImageOptionType.ERROR_PLACEHOLDER
        )
    }

    fun buildImageUrls(image: LoadableImageModel?): ImageUrls {
        val imageUrls = ImageUrls()
        imageUrls.normalUrl = selectUrl(image = image, quality = ImageQuality.NORMAL)
        imageUrls.thumbnailUrl = selectUrl(image = image, quality = ImageQuality.THUMBNAIL)
        return imageUrls
    }

    /**
     * Core image loading function
     */
    fun loadIntoView(
        model: LoadableImageModel?, destinationView: View,
        resizeToView: Boolean,
        options: Array<out WeImageOption>,
        listener: LoadImageListener?
    ): WeImageRequest? {
        val context = destinationView.context
        var placeholderDrawable: ShapeDrawable? = null
        // A placeholder is built only when a model is given, resizing is asked for, there is no
        // LOADING_PLACEHOLDER option, and both width and height are positive.
        if (model != null && resizeToView) {
            val targetSize = WeImageLoaderHelper.computeTargetSize(
                view = destinationView,
                image = model
            )
            if (targetSize != null) {
                val contentWidth = targetSize.first
                val contentHeight = targetSize.second
                if (!hasLoadingPlaceholder(weImageOptions = options)) {
                    if (contentWidth > 0 && contentHeight > 0) {
                        // only create the drawable when both dimensions are known
                        placeholderDrawable = DrawableUtils.createPlaceholderDrawable(
                            width = contentWidth,
                            height = contentHeight,
                            image = model,
                            context = context
                        )
                    }
                }
            }
        }
        val request = WeImageRequestFactory.createForModel(
            view = destinationView,
            model = model,
            drawablePlaceholder = placeholderDrawable,
            listener = listener
        )
        // The default passes a null option; a scale option from the caller is applied later
        // through applyOptions in WeImageLoader.buildRequest.
        if (request != null && !hasScaleTypeOption(weImageOptions = options)) {
            // apply one anyway with model and null option object
            request.applyFitCenter(context, model, null)
        }
        return request
    }

}
