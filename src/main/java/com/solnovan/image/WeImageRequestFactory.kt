package com.solnovan.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.solnovan.model.abstracted.LoadableImageModel

/**
 * Picks the request implementation from the view type. SimpleDraweeView is a Fresco ImageView
 * subclass, so it must be matched before ImageView or drawee views would get the plain ImageView
 * request.
 */
object WeImageRequestFactory {

    /**
     * Create a new [WeImageRequest] to display a drawable resource in an image view or image
     * view derivative
     * @param view to display the image into
     * @param resId Resource ID of the drawable to load
     * @param listener Callback for when there is an error or everything is fine
     */
    fun createForResource(
        view: View?,
        resId: Int,
        listener: LoadImageListener?
    ): WeImageRequest? {
        // A null view is reported and logged but not returned early; the when below then yields
        // null.
        if (view == null) {
            listener?.notifyImageLoadError(Exception("Can't load into a null view"))
            Log.e(
                "javaClass",
                "Can't load into a null view"
            )
        }
        // Views that are neither drawee nor ImageView yield null without notifying the listener;
        // WeImageLoader reports that as an initialisation error.
        return when (view) {
            is SimpleDraweeView -> {
                WeDraweeViewRequest.createFromResId(view, resId, listener)
            }
            is ImageView -> {
                WeImageViewRequest.createFromResId(view, resId, listener)
            }
            else -> null
        }
    }

    /**
     * Create a new [WeImageRequest] to set a drawable obtained already in an image view
     * or image view derivative
     * @param view to display the image into
     * @param drawable the already loaded image
     * @param listener Callback for when there is an error
     */
    fun createForDrawable(
        view: View?, drawable: Drawable,
        listener: LoadImageListener?
    ): WeImageRequest? {
        // Same null view handling as createForResource: reported, then null from the when.
        if (view == null) {
            listener?.notifyImageLoadError(Exception("Can't load into a null view"))
            Log.e(
                WeImageRequestFactory::class.java.name,
                "Can't load into a null view"
            )
        }
        // Drawee views are matched first for the same reason; the drawable becomes the fallback
        // image.
        return when (view) {
            is SimpleDraweeView -> {
                WeDraweeViewRequest.createFromDrawable(view, drawable, listener)
            }
            is ImageView -> {
                WeImageViewRequest.createFromDrawable(view, drawable, listener)
            }
            else -> null
        }
    }

    /**
     * Create a new [WeImageRequest] to indicate that an image should be loaded
     * from a URI into an image view or image view derivative
     * @param view to display the image into
     * @param uri the location of the image to load
     * @param listener Callback for when there is an error or everything is fine
     */
    fun createForUri(
        view: View?, uri: Uri,
        listener: LoadImageListener?
    ): WeImageRequest? {
        // Same null view handling as createForResource.
        if (view == null) {
            listener?.notifyImageLoadError(Exception("Can't load into a null view"))
            Log.e(
                "javaClass",
                "Can't load into a null view"
            )
        }
        // Drawee views are matched before ImageView, as in the other factories.
        return when (view) {
            is SimpleDraweeView -> {
                WeDraweeViewRequest.createFromUri(view, uri, listener)
            }
            is ImageView -> {
                WeImageViewRequest.createFromUri(view, uri, listener)
            }
            else -> null
        }
    }

    /**
     * Create a new [WeImageRequest] to indicate that an image should be loaded
     * into an image view or image view derivative
     * @param view to display the image into. One of ImageView, SimpleDraweeView
     * @param model containing the URLs to download the image that will be loaded into the passed
     * Android view.
     * @param drawablePlaceholder may be null but must be some useful filler during load.
     */
    fun createForModel(
        view: View?,
        model: LoadableImageModel?,
        drawablePlaceholder: Drawable?,
        listener: LoadImageListener?
    ): WeImageRequest? {
        // Same null view handling as createForResource.
        if (view == null) {
            listener?.notifyImageLoadError(Exception("Can't load into a null view"))
            Log.e(
                "javaClass",
                "Can't load into a null view"
            )
        }
        // The placeholder may be null when no sized placeholder was built or a loading placeholder
        // option was given.
        return when (view) {
            is SimpleDraweeView -> WeDraweeViewRequest.createFromModel(view, model, drawablePlaceholder, listener)
            is ImageView -> WeImageViewRequest.createFromModel(view, model, drawablePlaceholder, listener)
            else -> null
        }
    }

    /**
     * In general, one should avoid loading the bitmap to be fetched directly with no view.
     * Of course, it we can be lazy on the memory, small thumbnails could be acceptable...
     * @param imageUrl location of the image to load
     * @param listener to receive the image
     */
    fun createBitmapRequest(imageUrl: String?, listener: LoadBitmapListener?): WeImageRequest {
        // No view or null check; the URL and listener are passed on as given, and a request is
        // always returned.
        return WeImageViewRequest.createFromUrl(imageUrl, listener)
    }
}
