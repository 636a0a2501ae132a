/*
 * Turns an image source into a Fresco load for a SimpleDraweeView. A companion factory builds the
 * image request from a resource id, a drawable, a URI or an image model, and initFields stores the
 * view, the request builders, a hierarchy builder and the listener. The apply* transformation
 * methods change those builders in place, and start builds the main request, the optional
 * low-resolution request and the hierarchy, then attaches them to the view. So every
 * transformation must be applied before start, and later changes reach the view only when start
 * runs again.
 */
package com.solnovan.image

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.text.TextUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.util.Log
import com.solnovan.util.UriUtils

/**
 * Instances come only from the companion factories, because every constructor is private.
 */
class WeDraweeViewRequest : WeImageRequest {

    companion object {

        /**
         * Used as the log tag when applyResize gets the wrong number of values.
         */
        private val TAG = WeDraweeViewRequest::class.java.name

        /**
         * Resource and URI requests get no placeholder, no low-resolution image, and no link
         * between the placeholder and the scale type.
         */
        fun createFromResId(
            view: SimpleDraweeView,
            resId: Int,
            imageLoadListener: LoadImageListener?
        ): WeDraweeViewRequest {
            val requestBuilder = ImageRequestBuilder.newBuilderWithResourceId(resId)
            return WeDraweeViewRequest(view, requestBuilder, imageLoadListener)
        }

        fun createFromDrawable(
            view: SimpleDraweeView,
            drawable: Drawable,
            imageLoadListener: LoadImageListener?
        ): WeDraweeViewRequest {
            val emptyUri = Uri.parse("")
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(emptyUri)
            // The drawable becomes the hierarchy placeholder, and scaleTypeEnabled is true, so
            // later scale-type options also change it; this is the only factory that passes true.
            return WeDraweeViewRequest(view, requestBuilder, drawable, true, imageLoadListener)
        }

        fun createFromUri(
            view: SimpleDraweeView,
            uri: Uri,
            imageLoadListener: LoadImageListener?
        ): WeDraweeViewRequest {
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            return WeDraweeViewRequest(view, requestBuilder, imageLoadListener)
        }

        fun createFromModel(
            view: SimpleDraweeView,
            imageModel: LoadableImageModel?,
            placeholderDrawable: Drawable?,
            imageLoadListener: LoadImageListener?
        ): WeDraweeViewRequest {
            // The model supplies both the full-size URL and an optional thumbnail URL.
            val imageUrls = WeImageLoaderHelper.buildImageUrls(imageModel)
            val imageNormalUrl = imageUrls.normalUrl
            val imageThumbnailUrl = imageUrls.thumbnailUrl
            val normalUrlRequestBuilder = ImageRequestBuilder.newBuilderWithSource(UriUtils.parseSafely(imageNormalUrl))
            var thumbUrlRequestBuilder: ImageRequestBuilder? = null
            // An empty thumbnail URL leaves the low-resolution builder null, so start sends only
            // the main request.
            if (!TextUtils.isEmpty(imageThumbnailUrl)) {
                thumbUrlRequestBuilder = ImageRequestBuilder.newBuilderWithSource(UriUtils.parseSafely(imageThumbnailUrl))
            }
            // Shape placeholders get zero padding; this changes the drawable object that the
            // caller passed in.
            if (placeholderDrawable is ShapeDrawable) {
                placeholderDrawable.setPadding(Rect())
            }
            // FIT_XY sets only the placeholder scale type; the scale type of the loaded image is
            // left to the transformations.
            return WeDraweeViewRequest(
                view, normalUrlRequestBuilder, thumbUrlRequestBuilder, placeholderDrawable,
                ScalingUtils.ScaleType.FIT_XY, imageLoadListener)
        }
    }

    private var draweeView: SimpleDraweeView? = null

    /**
     * Request builder to load and apply further operations to the high resolution image.
     */
    private var requestBuilder: ImageRequestBuilder? = null

    /**
     * Request builder to load and apply further operations to the low resolution image.
     */
    private var lowResRequestBuilder: ImageRequestBuilder? = null

    /**
     * Builder for the Fresco hierarchy. This is the object that is applied to the view widget.
     */
    private var hierarchyBuilder: GenericDraweeHierarchyBuilder? = null

    /**
     * True only for requests made by createFromDrawable.
     */
    private var scaleTypeEnabled: Boolean = false

    /**
     * When non-null, start wraps this in a Fresco ControllerListener.
     */
    private var listener: LoadImageListener? = null

    /**
     * Builds a new two-element list on each access, main builder first; the second slot is null
     * when there is no thumbnail, so every caller skips nulls.
     */
    private val requestBuilders: ArrayList<ImageRequestBuilder?>
        get() {
            return arrayListOf(requestBuilder, lowResRequestBuilder)
        }

    /**
     * Forwards only the final image and the final failure; submit, release and intermediate
     * results are dropped, so a failed low-resolution image alone never reaches the listener.
     */
    private fun getControllerListenerFromImageListener(listener: LoadImageListener): ControllerListener<ImageInfo> {
        return object : ControllerListener<ImageInfo> {
            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                // Nothing to do here
            }

            override fun onRelease(id: String?) {
                // Nothing to do here
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                listener.notifyImageLoadSuccess()
            }

            override fun onSubmit(id: String?, callerContext: Any?) {
                // Nothing to do here
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                listener.notifyImageLoadError(throwable)
            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                // Nothing to do here
            }
        }
    }

    /**
     * Sets the placeholder and its scale type only when a drawable is given, and that scale type
     * may be null. It reads draweeView's resources, so it must run after the view is assigned.
     */
    private fun createHierarchyBuilder(badgeDrawable: Drawable?, imagePlaceholderScaleType: ScalingUtils.ScaleType?): GenericDraweeHierarchyBuilder {
        val hierarchyBuilder = GenericDraweeHierarchyBuilder(draweeView!!.resources)
        if (badgeDrawable != null) {
            hierarchyBuilder.setPlaceholderImage(badgeDrawable)
            hierarchyBuilder.setPlaceholderImageScaleType(imagePlaceholderScaleType)
        }
        return hierarchyBuilder
    }

    /**
     * Used by createFromDrawable, with no low-resolution request and no placeholder scale type.
     */
    private constructor(
        aDraweeView: SimpleDraweeView,
        aRequestBuilder: ImageRequestBuilder,
        imagePlaceholderDrawable: Drawable?,
        scaleTypeEnabled: Boolean,
        imageLoadListener: LoadImageListener?
    ) : super() {
        this.initFieldsDefault(aDraweeView, aRequestBuilder, null, imagePlaceholderDrawable, scaleTypeEnabled, imageLoadListener)
    }

    /**
     * Used for resource and URI requests, where scaleTypeEnabled is false.
     */
    private constructor(
        aDraweeView: SimpleDraweeView,
        aRequestBuilder: ImageRequestBuilder,
        imageLoadListener: LoadImageListener?
    ) : super() {
        this.initFieldsDefault(aDraweeView, aRequestBuilder, null, null, false, imageLoadListener)
    }

    /**
     * Used by createFromModel, which may pass a thumbnail builder together with a placeholder
     * scale type.
     */
    private constructor(
        aDraweeView: SimpleDraweeView,
        aRequestBuilder: ImageRequestBuilder,
        aLowResRequestBuilder: ImageRequestBuilder?,
        imagePlaceholderDrawable: Drawable?,
        imagePlaceholderScaleType: ScalingUtils.ScaleType?,
        imageLoadListener: LoadImageListener?
    ) : super() {
        this.initFields(
            aDraweeView, aRequestBuilder,
            aLowResRequestBuilder, imagePlaceholderDrawable, imagePlaceholderScaleType, false, imageLoadListener
        )
    }

    /**
     * Common initializer that every constructor reaches, either directly or through
     * initFieldsDefault.
     */
    private fun initFields(
        aDraweeView: SimpleDraweeView,
        aRequestBuilder: ImageRequestBuilder,
        aLowResRequestBuilder: ImageRequestBuilder?,
        imagePlaceholderDrawable: Drawable?,
        imagePlaceholderScaleType: ScalingUtils.ScaleType?,
        scaleTypeEnabled: Boolean,
        imageLoadListener: LoadImageListener?
    ) {
        // Must be assigned before createHierarchyBuilder below, which dereferences it with !!.
        this.draweeView = aDraweeView
        // Only the main builder goes through applyDefaults; the low-resolution builder keeps the
        // settings it was created with.
        this.requestBuilder = this.applyDefaults(aRequestBuilder)
        this.lowResRequestBuilder = aLowResRequestBuilder
        this.hierarchyBuilder = createHierarchyBuilder(imagePlaceholderDrawable, imagePlaceholderScaleType)
        this.scaleTypeEnabled = scaleTypeEnabled
        this.listener = imageLoadListener
    }

    /**
     * Same as initFields but with a null placeholder scale type.
     */
    private fun initFieldsDefault(
        aDraweeView: SimpleDraweeView,
        aRequestBuilder: ImageRequestBuilder,
        aLowResRequestBuilder: ImageRequestBuilder?,
        imagePlaceholderDrawable: Drawable?,
        scaleTypeEnabled: Boolean,
        imageLoadListener: LoadImageListener?
    ) {
        this.initFields(
            aDraweeView,
            aRequestBuilder,
            aLowResRequestBuilder,
            imagePlaceholderDrawable,
            null,
            scaleTypeEnabled,
            imageLoadListener
        )
    }

    /**
     * Mutates and returns the same builder: it turns on local thumbnail previews, allows fetching
     * all the way down to FULL_FETCH, uses the default cache, and turns off progressive rendering.
     */
    private fun applyDefaults(imageRequestBuilder: ImageRequestBuilder): ImageRequestBuilder {
        return imageRequestBuilder
            .setLocalThumbnailPreviewsEnabled(true)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
            .setProgressiveRenderingEnabled(false)
    }

    /**
     * Sets decode resize options on each non-null builder, so Fresco downsamples toward that size;
     * for example 300 by 200 asks for a 300x200 decode and sets the view's layout height to 200
     * pixels.
     */
    private fun resize(width: Int, height: Int) {
        for (regionRequestBuilder in requestBuilders) {
            if (regionRequestBuilder == null) { continue }
            regionRequestBuilder.setResizeOptions(ResizeOptions(width, height))
        }

        // A zero or negative height leaves the layout params alone, and width never changes the
        // layout, but requestLayout still runs.
        if (height > 0) {
            val layoutParams = draweeView?.layoutParams
            layoutParams?.height = height
        }
        draweeView?.requestLayout()
    }

    /**
     * The image and the progress image always take the new scale type, while the placeholder takes
     * it only when scaleTypeEnabled is true. Each call overwrites the previous one, so the last
     * scale-type option applied before start wins.
     */
    private fun setScaleType(aScaleType: ScalingUtils.ScaleType?) {
        hierarchyBuilder?.setActualImageScaleType(aScaleType)
        hierarchyBuilder?.setProgressBarImageScaleType(aScaleType)

        if (scaleTypeEnabled) {
            hierarchyBuilder?.setPlaceholderImageScaleType(aScaleType)
        }
    }

    /**
     * Needs exactly one value, the blur iteration count, and otherwise does nothing. The main
     * builder and the low-resolution builder each get their own BlurPostProcessor.
     */
    override fun applyBlur(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        val transformationValues = transformation?.transformationValues

        if (transformationValues != null && transformationValues.size == 1) {
            for (regionRequestBuilder in requestBuilders) {
                if (regionRequestBuilder == null) { continue }
                val iterations = transformationValues[0]
                regionRequestBuilder.setPostprocessor(BlurPostProcessor(iterations, context))
            }
        }
    }

    override fun applyCenterCrop(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        setScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }

    override fun applyCenterInside(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        setScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
    }

    /**
     * Rounding lives on the hierarchy rather than on the requests, and applyCircleBorder sets it
     * too, so whichever of the two runs last replaces the other.
     */
    override fun applyCircle(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption) {
        val roundingParams = RoundingParams.asCircle()
        roundingParams.setRoundAsCircle(true)
        hierarchyBuilder?.setRoundingParams(roundingParams)
    }

    /**
     * The border colour and width are read from app resources through the context passed in.
     */
    override fun applyCircleBorder(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption) {
        val roundingParams = RoundingParams.asCircle()
        roundingParams.setRoundAsCircle(true)
        roundingParams.setBorderColor(ResourceUtils.getColorResource(context, R.color.colorResIdFirst))
        roundingParams.setBorderWidth(ResourceUtils.getDimensionResource(context, R.dimen.dimenResId))
        hierarchyBuilder?.setRoundingParams(roundingParams)
    }

    /**
     * Needs exactly one value, which is passed as the failure image resource and is always scaled
     * CENTER_INSIDE; any other count is ignored without logging.
     */
    override fun applyErrorPlaceholder(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        val transformations = transformation?.transformationValues

        if (transformations != null && transformations.size == 1) {
            hierarchyBuilder?.setFailureImage(transformations[0])
            hierarchyBuilder?.setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
        }
    }

    override fun applyFitCenter(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        setScaleType(ScalingUtils.ScaleType.FIT_CENTER)
    }

    override fun applyFitEnd(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        setScaleType(ScalingUtils.ScaleType.FIT_END)
    }

    override fun applyFocusCrop(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        setScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
    }

    /**
     * Needs exactly one value, which is used as the progress-bar image resource; any other count
     * is ignored.
     */
    override fun applyLoadingPlaceholder(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        val transformations = transformation?.transformationValues

        if (transformations != null && transformations.size == 1) {
            hierarchyBuilder?.setProgressBarImage(transformations[0])
        }
    }

    /**
     * With a zero fade duration the images appear without fading in.
     */
    override fun applyNoFade(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        hierarchyBuilder?.setFadeDuration(0)
    }

    /**
     * Needs exactly two values, width then height; any other count only logs an error and changes
     * nothing.
     */
    override fun applyResize(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        val transformations = transformation?.transformationValues

        if (transformations != null && transformations.size == 2) {
            val width = transformations[0]
            val height = transformations[1]
            this.resize(width, height)
        } else {
            Log.e(TAG, "Resize transformation needs one width and one length")
        }
    }

    /**
     * Takes the size from the model through buildSizePair, converts both parts with toInt before
     * resizing, and then forces CENTER_CROP over any earlier scale type.
     */
    override fun applyScaleHeightFromImageObj(context: Context, imageModel: LoadableImageModel?, transformation: WeImageOption?) {
        val sizePair = WeImageLoaderHelper.buildSizePair(imageModel)
        val width = sizePair.first
        val height = sizePair.second
        this.resize(width.toInt(), height.toInt())
        setScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }

    /**
     * Clearing the controller detaches the load from the view, so a later start has no old
     * controller to reuse.
     */
    override fun cancel() {
       draweeView?.controller = null
    }

    /**
     * Each call builds fresh requests and a fresh hierarchy from the current builders.
     * setOldController lets Fresco reuse the controller that is still attached, and the cast
     * restores the pipeline builder type that the chained setters drop.
     */
    override fun start() {
        // Build the main controller of the draweeView
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeView?.controller)
            .setImageRequest(requestBuilder!!.build()) as PipelineDraweeControllerBuilder

        // Add a low resolution request if needed
        if (lowResRequestBuilder != null) {
            // Present only for model requests whose thumbnail URL is non-empty.
            controllerBuilder.setLowResImageRequest(lowResRequestBuilder!!.build())
        }

        if (listener != null) {
            // The listener is wrapped again on every start; without a listener, load results go
            // unreported.
            controllerBuilder.setControllerListener(getControllerListenerFromImageListener(listener!!))
        }

        // Apply the hierarchy builder to the widget
        draweeView?.hierarchy = hierarchyBuilder?.build()

        // Apply the controller to the widget
        draweeView?.controller = controllerBuilder.build()
    }
}
