package com.solnovan.image

import android.content.Context
import com.solnovan.model.abstracted.LoadableImageModel

/**
 * Loading one image from the network or a local resource
 */
abstract class WeImageRequest {

    /**
     * Apply specific options like by having Fresco rescale the image to the size set in the target
     * or do nothing
     * @param context Android context
     * @param model, needed by some options like scale to content height which need to know the original dimensions of the image
     * @param options to apply to the image request
     * @returns the request object to allow chaining
     */
    fun applyOptions(
        context: Context,
        model: LoadableImageModel?,
        vararg options: WeImageOption
    ): WeImageRequest {
        // No options leaves the request unchanged.
        if (options.isEmpty()) return this
        // Options are applied in the given order, duplicates included; nothing here resolves
        // conflicting scale types.
        for (option in options) {
            // Each type maps to its own hook in the concrete request; a new type needs a branch
            // here to take effect.
            when (option.optionType) {
                WeImageOptionType.RESIZE -> this.applyResize(context, model, option)
                WeImageOptionType.CENTER_INSIDE -> this.applyCenterInside(context, model, option)
                WeImageOptionType.CENTER_CROP -> this.applyCenterCrop(context, model, option)
                WeImageOptionType.FIT_END -> this.applyFitEnd(context, model, option)
                WeImageOptionType.FOCUS_CROP -> this.applyFocusCrop(context, model, option)
                WeImageOptionType.FIT_CENTER -> this.applyFitCenter(context, model, option)
                WeImageOptionType.CIRCLE -> this.applyCircle(context, model, option)
                WeImageOptionType.CIRCLE_BORDER -> this.applyCircleBorder(context, model, option)
                WeImageOptionType.SCALE_HEIGHT_FROM_IMAGE_OBJ -> this.applyScaleHeightFromImageObj(
                    context, model, option
                )
                WeImageOptionType.BLUR -> this.applyBlur(context, model, option)
                WeImageOptionType.NO_FADE -> this.applyNoFade(context, model, option)
                WeImageOptionType.LOADING_PLACEHOLDER -> this.applyLoadingPlaceholder(
                    context,
                    model,
                    option
                )
                WeImageOptionType.ERROR_PLACEHOLDER -> this.applyErrorPlaceholder(
                    context,
                    model,
                    option
                )
            }
        }
        return this
    }

    /**
     * Start the actual loading
     */
    abstract fun start()

    /**
     * Try canceling the current load request.
     */
    abstract fun cancel()

    /**
     * The effect applied to the image container whilst the image is loading
     * @param context the Android context
     * @param model the model of the image to display
     * @param option Optional attributes converted from the value of the option (drawable resource)
     */
    protected abstract fun applyLoadingPlaceholder(
        context: Context,
        model: LoadableImageModel?,
        option: WeImageOption?
    )

    /**
     * Public, with a nullable option, because loadIntoView applies it as the default scale with no
     * option object.
     */
    abstract fun applyFitCenter(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    /**
     * The remaining hooks are reached only through applyOptions, each receiving the option that
     * selected it, so its transformation values are available.
     */
    protected abstract fun applyFocusCrop(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyFitEnd(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyNoFade(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyCircleBorder(context: Context, model: LoadableImageModel?, option: WeImageOption)
    protected abstract fun applyCircle(context: Context, model: LoadableImageModel?, option: WeImageOption)
    protected abstract fun applyCenterInside(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyCenterCrop(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyBlur(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyResize(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyErrorPlaceholder(context: Context, model: LoadableImageModel?, option: WeImageOption?)
    protected abstract fun applyScaleHeightFromImageObj(context: Context, model: LoadableImageModel?, option: WeImageOption?)

    companion object

}
