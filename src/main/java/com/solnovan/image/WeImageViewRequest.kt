package com.solnovan.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.util.Log
import com.solnovan.util.UriUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

/**
 * Loads any image resource into an [android.widget.ImageView]
 *
 */
class WeImageViewRequest : WeImageRequest {
    private var view: ImageView? = null
    private var listener: LoadImageListener? = null
    private var requestCreator: RequestCreator? = null
    /**
     * This getter runs on every access, so each use fetches the shared Picasso instance and calls
     * setLoggingEnabled(true) on it again before returning it.
     */
    private val picasso: Picasso
        get() {
            val picasso = Picasso.get()
            picasso.setLoggingEnabled(true)
            return picasso
        }

    /**
     * URL-only constructor. No view is stored, so the load starts right here into a Target instead
     * of waiting for start(). A null url reports a null bitmap at once and leaves requestCreator
     * null, so later apply calls and start() do nothing.
     */
    private constructor(
        url: String?,
        loadBitmapListener: LoadBitmapListener?
    ) : super() {
        if (url == null) {
            loadBitmapListener?.notifyBitmapLoaded(null)
            return
        }
        requestCreator = picasso.load(url)
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                pendingTargets.remove(this)
                loadBitmapListener?.notifyBitmapLoaded(bitmap)
            }

            // A failed load reports a null bitmap, the same as a null url, so the listener cannot
            // tell the two apart.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                loadBitmapListener?.notifyBitmapLoaded(null)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        pendingTargets.add(target)
        requestCreator?.into(target)
    }

    /**
     * Adapts the optional listener to Picasso's Callback. A null listener is allowed, and both
     * outcomes are then dropped.
     */
    private fun createCallback(loadImageListener: LoadImageListener?): Callback {
        return object : Callback {
            override fun onSuccess() {
                loadImageListener?.notifyImageLoadSuccess()
            }

            override fun onError(e: Exception?) {
                loadImageListener?.notifyImageLoadError(e)
            }
        }
    }

    /**
     * Set up request
     *
     * @param view The ImageView to load the resource into, if not present in a View Holder
     * @param uri A local Uri, if present
     * @param resIdDrawable A Drawable resource
     * @param model A model representation of the image
     * @param loadImageListener Optional listener to get updates after the load request is met
     */
    private fun setupRequest(
        view: ImageView?, uri: Uri?, resIdDrawable: Drawable?,
        model: LoadableImageModel?, loadImageListener: LoadImageListener?
    ) {
        this.view = view
        listener = loadImageListener
        // A uri takes priority over a model. If both are null and no drawable is given,
        // requestCreator stays null and every later call on this request is a no-op.
        if (uri != null) {
            requestCreator = picasso.load(uri)
        } else if (model != null) {
            // The model is reduced to its normalUrl, which goes through parseSafely rather than
            // Uri.parse.
            val url = WeImageLoaderHelper.buildImageUrls(model).normalUrl
            requestCreator = picasso.load(UriUtils.parseSafely(url))
        }

        // If no source was set, an empty Uri still yields a RequestCreator, so the drawable can be
        // passed to placeholder(...) and start() has something to run.
        if (resIdDrawable != null) {
            if (requestCreator == null) {
                requestCreator = picasso.load(Uri.parse(""))
            }
            requestCreator?.placeholder(resIdDrawable)
        }
    }

    /**
     * If getDrawable returns null for resId, no RequestCreator is created and start() does
     * nothing.
     */
    private constructor(view: ImageView, resId: Int, loadImageListener: LoadImageListener?) : super() {
        setupRequest(
            view,
            null,
            ContextCompat.getDrawable(view.context, resId),
            null,
            loadImageListener
        )
    }

    private constructor(view: ImageView, uri: Uri, loadImageListener: LoadImageListener?) : super() {
        setupRequest(view, uri, null, null, loadImageListener)
    }

    private constructor(view: ImageView, drawable: Drawable, loadImageListener: LoadImageListener?) : super() {
        setupRequest(
            view,
            null,
            drawable,
            null,
            loadImageListener
        )
    }

    private constructor(
        view: ImageView, model: LoadableImageModel?,
        resIdDrawable: Drawable?,
        loadImageListener: LoadImageListener?
    ) : super() {
        setupRequest(view, null, resIdDrawable, model, loadImageListener)
    }

    override fun applyBlur(
        context: Context, model: LoadableImageModel?, option: WeImageOption?
    ) {
        Log.d(
            tag,
            "Blur is not implemented on ImageView. Use it on DraweeView instead"
        )
    }

    override fun applyCenterCrop(
        context: Context, model: LoadableImageModel?, option: WeImageOption?
    ) {
        requestCreator?.fit()?.centerCrop()
    }

    override fun applyCenterInside(
        context: Context, model: LoadableImageModel?, option: WeImageOption?
    ) {
        requestCreator?.fit()?.centerInside()
    }

    override fun applyCircle(
        context: Context, model: LoadableImageModel?,
        transformation: WeImageOption
    ) {
        requestCreator?.transform(CircleTransform())
    }

    override fun applyCircleBorder(
        context: Context, model: LoadableImageModel?,
        transformation: WeImageOption
    ) {
        Log.d(
            tag,
            "Circle with border is not implemented on ImageView. Use it on DraweeView instead"
        )
        // Falls back to a plain circle, so the border option is ignored here.
        applyCircle(context, model, transformation)
    }

    override fun applyErrorPlaceholder(
        context: Context, model: LoadableImageModel?,
        option: WeImageOption?
    ) {
        val values = option?.transformationValues
        // This takes effect only with exactly one value. Any other count is ignored without
        // logging.
        if (values != null && values.size == 1) {
            requestCreator?.error(values[0])
        }
    }

    /**
     * Nothing is loaded until this call. The apply methods only configure requestCreator, so they
     * must run before start() to have any effect.
     */
    override fun start() {
        if (listener == null) {
            requestCreator?.into(view)
        } else {
            requestCreator?.into(view, createCallback(listener))
        }
    }

    override fun applyFitCenter(
        context: Context,
        model: LoadableImageModel?,
        option: WeImageOption?
    ) {
        requestCreator?.fit()?.centerInside()
    }

    override fun applyFitEnd(
        context: Context,
        model: LoadableImageModel?,
        option: WeImageOption?
    ) {
        Log.d(tag, "Fitend scaleType is not implemented on ImageView. Use it on DraweeView instead")
    }

    override fun applyFocusCrop(
        context: Context,
        model: LoadableImageModel?,
        option: WeImageOption?
    ) {
        Log.d(tag, "Focus crop is not implemented on ImageView. Use it on DraweeView instead")
    }

    /**
     * Cancels by target view. A request built by createFromUrl has no view, so it cannot be
     * cancelled here.
     */
    override fun cancel() {
        if (view != null) {
            picasso.cancelRequest(view!!)
        }
    }

    override fun applyLoadingPlaceholder(
        context: Context, model: LoadableImageModel?,
        option: WeImageOption?
    ) {
        val values = option?.transformationValues
        // This needs exactly one value. An IllegalStateException from placeholder(...) is dropped, so the
        // request simply goes ahead without this step.
        if (values != null && values.size == 1) {
            try {
                requestCreator?.placeholder(values[0])
            } catch (e: IllegalStateException) {
                // ignored
            }
        }
    }

    override fun applyNoFade(
        context: Context, model: LoadableImageModel?,
        option: WeImageOption?
    ) {
        requestCreator?.noFade()
    }

    override fun applyResize(
        context: Context, model: LoadableImageModel?, option: WeImageOption?
    ) {
        val values = option?.transformationValues
        // This needs exactly two values, passed in order to resize(...). For example, [300, 200] gives
        // resize(300, 200). Any other count only logs an error.
        if (values != null && values.size == 2) {
            requestCreator?.resize(values[0], values[1])?.centerCrop()
        } else {
            Log.e(tag, "Resize transformation needs one width and one length")
        }
    }

    override fun applyScaleHeightFromImageObj(
        context: Context, model: LoadableImageModel?, option: WeImageOption?
    ) {
        // Set before resizing, so the ImageView keeps the drawable's aspect ratio. This flag stays
        // set even if applyResize rejects the values.
        view?.adjustViewBounds = true
        applyResize(context, model, option)
    }

    companion object {
        private val tag: String = WeImageViewRequest::class.java.name

        // Picasso holds targets weakly, so pending url targets are kept here until they finish.
        private val pendingTargets = mutableSetOf<Target>()

        /**
         * Static initiator to load an image resource from a Uri
         *
         * @param destinationView The view to load the image into
         * @param uri The local Uri
         * @param listener Optional listener for callbacks on the status of the call
         * @return The special request
         */
        fun createFromUri(
            destinationView: ImageView,
            uri: Uri,
            listener: LoadImageListener?
        ): WeImageRequest {
            return WeImageViewRequest(
                destinationView, uri,
                listener
            )
        }

        /**
         * Static initiator to load a local image resource into an ImageView
         *
         * @param destinationView The ImageView to load the image into
         * @param drawableId ID of the drawable to put as placeholder
         * @param listener    Listener that will echo success or failure states with calls
         * @return The special request
         */
        fun createFromResId(
            destinationView: ImageView,
            @DrawableRes drawableId: Int,
            listener: LoadImageListener?
        ): WeImageRequest {
            return WeImageViewRequest(
                destinationView, drawableId,
                listener
            )
        }

        /**
         * Static initiator to load placeholder resource into an ImageView
         *
         * @param destinationView The ImageView to load the image into
         * @param drawable Drawable to put as placeholder
         * @param listener Listener that will echo success or failure states with calls
         * @return The special request
         */
        fun createFromDrawable(
            destinationView: ImageView,
            drawable: Drawable,
            listener: LoadImageListener?
        ): WeImageRequest {
            return WeImageViewRequest(destinationView, drawable, listener)
        }

        /**
         * Static initiator to load a very specific image resource
         *
         * @param destinationView The view to load the image into
         * @param model An object implementing LoadableImageModel to parse images from
         * @param drawable A temporary drawable, usually with a loading spinner
         * @param listener Optional listener for callbacks on the status of the call
         * @return The special request
         */
        fun createFromModel(
            destinationView: ImageView,
            model: LoadableImageModel?,
            drawable: Drawable?,
            listener: LoadImageListener?
        ): WeImageRequest {
            return WeImageViewRequest(
                destinationView,
                model, drawable, listener
            )
        }

        /**
         * Static initiator to load an image via URL
         *
         * @param url The URL
         * @param loadBitmapListener Listener that gets callback for bitmap
         * @return The special request
         */
        fun createFromUrl(
            url: String?,
            loadBitmapListener: LoadBitmapListener?
        ): WeImageRequest {
            return WeImageViewRequest(
                url, loadBitmapListener
            )
        }
    }
}
