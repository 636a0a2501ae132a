/*
 * Turns a target view plus one content source (image model, URI, drawable, or an error-placeholder
 * resource) into a started WeImageRequest. The view-based load methods all end in buildRequest,
 * with loadModel calling it directly and the others going through createRequest; loadBitmap alone
 * bypasses it. buildRequest gets the request from WeImageLoaderHelper or WeImageRequestFactory,
 * applies the caller's options, then calls start. On failure it returns null, and it notifies the
 * listener when content is missing or no request could be created.
 */
package com.solnovan.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.solnovan.CommonsApplication
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.util.UriUtils

object WeImageLoader {

    /** Callers reach this object as WeImageLoader.instance, Java callers included. */
    @JvmField
    val instance: WeImageLoader = this

    /**
     * Used by loadResource, loadDrawable and loadUrl, which never pass a model, so view-based
     * placeholder sizing is turned off.
     */
    private fun createRequest(
        model: LoadableImageModel?,
        uri: Uri?,
        drawable: Drawable?,
        view: View?,
        listener: LoadImageListener?,
        vararg weImageOptions: WeImageOption
    ): WeImageRequest? {
        // no placeholder is sized from the view for these requests
        return buildRequest(
            model = model,
            uri = uri,
            drawable = drawable,
            view = view,
            drawableTargetFromView = false,
            listener = listener,
            weImageOptions = weImageOptions
        )
    }


    private fun buildRequest(
        model: LoadableImageModel?,
        uri: Uri?,
        drawable: Drawable?,
        view: View?,
        drawableTargetFromView: Boolean,
        listener: LoadImageListener?,
        vararg weImageOptions: WeImageOption,
    ): WeImageRequest? {
        // A null view returns null without notifying the listener, unlike the two failure cases
        // below.
        if (view == null) return null
        val context = view.context
        // Sources are tried in a fixed order: model, uri, drawable, then an ERROR_PLACEHOLDER
        // option. For example, a call with both a uri and a drawable loads the uri and ignores the
        // drawable.
        val request = when {
            // Model is the most informative: let the helper resolve the placeholder
            // and the target size.
            model != null -> {
                WeImageLoaderHelper.loadIntoView(
                    model = model,
                    destinationView = view,
                    resizeToView = drawableTargetFromView,
                    options = weImageOptions,
                    listener = listener
                )
            }
            uri != null -> WeImageRequestFactory.createForUri(view, uri, listener)
            drawable != null -> WeImageRequestFactory.createForDrawable(view, drawable, listener)
            // ERROR_PLACEHOLDER alone is all the info we need to load the resource
            WeImageLoaderHelper.hasErrorPlaceholder(weImageOptions) -> {
                val opt = WeImageLoaderHelper.findOption(
                    weImageOptions,
                    WeImageOptionType.ERROR_PLACEHOLDER
                )
                // errorPlaceholder(resId) stores the resource id as the first transformation
                // value, so it is read from index 0.
                val resource = opt?.transformationValues?.get(0) ?: -1
                WeImageRequestFactory.createForResource(view, resource, listener)
            }
            // Oh well we can't load without any content
            else -> {
                listener?.notifyImageLoadError(Exception("Need to have at least a uri, drawable, or image object"))
                return null
            }
        }
        // The factory methods return null when the view is neither a SimpleDraweeView nor an
        // ImageView, which ends up here.
        if (request == null) {
            listener?.notifyImageLoadError(Exception("Error in image request initialisation"))
            return null
        }

        // apply options and start image loading
        request.applyOptions(context, model, *weImageOptions)
        request.start()
        return request
    }


    fun loadResource(
        resource: Int, view: View?,
        listener: LoadImageListener? = null,
        vararg weImageOptions: WeImageOption
    ): WeImageRequest? {
        // The drawable is resolved with the application context rather than the view's, and is
        // then handled by the drawable branch of buildRequest.
        val drawable = ResourceUtils.getDrawableResource(
            CommonsApplication.context, resource
        )
        return WeImageLoader.createRequest(
            model = null,
            uri = null, drawable = drawable,
            view = view,
            listener = listener,
            weImageOptions = weImageOptions
        )
    }

    fun loadDrawable(
        drawable: Drawable?, view: View?,
        listener: LoadImageListener? = null,
        vararg weImageOptions: WeImageOption
    ): WeImageRequest? {
        return WeImageLoader.createRequest(
            model = null, uri = null,
            drawable = drawable,
            view = view,
            listener = listener,
            weImageOptions = weImageOptions
        )
    }

    fun loadModel(
        image: LoadableImageModel?, view: View?,
        listener: LoadImageListener? = null,
        vararg weImageOptions: WeImageOption
    ): WeImageRequest? {
        // This is the only entry point that asks for resizing, so loadIntoView may build a
        // placeholder sized from the view and the model's aspect ratio.
        return WeImageLoader.buildRequest(
            model = image,
            uri = null, drawable = null,
            view = view,
            drawableTargetFromView = true,
            listener = listener,
            weImageOptions = weImageOptions
        )
    }

    fun loadUrl(
        url: String?, view: View?,
        listener: LoadImageListener? = null,
        vararg weImageOptions: WeImageOption
    ): WeImageRequest? {
        // If parsing yields a null uri, the request falls through to the error placeholder or
        // fails.
        return WeImageLoader.createRequest(
            model = null, uri = UriUtils.parseSafely(url),
            drawable = null,
            view = view,
            listener = listener,
            weImageOptions = weImageOptions
        )
    }

    /**
     * No view is involved, so neither applyOptions nor start is called here.
     */
    fun loadBitmap(imageUrl: String?, listener: LoadBitmapListener?): WeImageRequest? {
        return WeImageRequestFactory.createBitmapRequest(imageUrl = imageUrl, listener = listener)
    }

}
