/*
 * A frame layout built on FrameLayoutMultiGestures that plays a Lottie animation in a centered
 * overlay ImageView on double click, and wires pinch-to-zoom to a child chosen by PinchToZoomMode.
 * The overlay is created in init, either immediately if the frame is already laid out or on its
 * first layout change, and is sized to half the frame. setLikedState stores a flag that
 * onDoubleClick reads to decide whether to play or stop the animation. The registered listener
 * gets start and end callbacks from the drawable, with cancellation reported as an end.
 */
package com.solnovan.ui.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.solnovan.R

/**
 * [android.widget.FrameLayout] with Zoom & double click like functionality
 *
 * It uses lottie animation for Like
 *
 * There are few things that are custom behavior
 * This support PinchToZoom
 * This view will handle the double click event
 * This also provides convenient methods to re-init the pinch to zoom functionality later
 */
class PostFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayoutMultiGestures(context, attrs, defStyleAttr) {

    /**
     * Remembered so a later initialisePostPinchToZoom call with default arguments reuses the last
     * mode.
     */
    private var pinchToZoomMode: PinchToZoomMode = PinchToZoomMode.NONE

    /**
     * Only decides what the next double click does; setting it starts or stops nothing by itself.
     */
    private var isLiked: Boolean = false

    // drawable
    private val animDrawable: LottieDrawable = LottieDrawable()

    // Listener
    private var listener: OnLikeAnimationListener? = null

    @IdRes
    private fun getOverlayImageViewId(): Int {
        return R.id.FrameLayoutLikeDoubleClick_overlayImageView
    }

    init {
        // The composition loads asynchronously and is cached under the key; until it arrives the
        // drawable has nothing to play.
        LottieCompositionFactory.fromRawRes(
            context, R.raw.lottie_post_double_click_like, LOTTIE_KEY_POST_DOUBLE_CLICK_LIKE,
        ).addListener { composition -> animDrawable.setComposition(composition) }

        // A width or height of 0 falls back to the measured size; for example, a 1080 by 720 frame
        // gives a 540 by 360 overlay.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val width = if (this.width == 0) measuredWidth else this.width
            val height = if (this.height == 0) measuredHeight else this.height

            val overlayImageView = ImageView(context)
            overlayImageView.id = getOverlayImageViewId()
            overlayImageView.isVisible = false
            // Turning off clipping lets children draw outside their own bounds.
            clipChildren = false
            overlayImageView.alpha = OVERLAY_VIEW_ALPHA

            val imageViewLayoutParams = FrameLayout.LayoutParams(
                (width * OVERLAY_VIEW_SIZE_FACTOR).toInt(),
                (height * OVERLAY_VIEW_SIZE_FACTOR).toInt(),
            ).also { it.gravity = Gravity.CENTER }
            overlayImageView.layoutParams = imageViewLayoutParams
            overlayImageView.setImageDrawable(animDrawable)
            addView(overlayImageView)
        } else {
            // Otherwise the overlay is built on the first layout pass, when a size is available.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first ensures the overlay is added once, not on every
                    // later layout change.
                    v.removeOnLayoutChangeListener(this)
                    val width = if (this@PostFrameLayout.width == 0) {
                        this@PostFrameLayout.measuredWidth
                    } else {
                        this@PostFrameLayout.width
                    }

                    val height = if (this@PostFrameLayout.height == 0) {
                        this@PostFrameLayout.measuredHeight
                    } else {
                        this@PostFrameLayout.height
                    }

                    val overlayImageView = ImageView(context)
                    overlayImageView.id = getOverlayImageViewId()
                    overlayImageView.isVisible = false
                    this@PostFrameLayout.clipChildren = false
                    overlayImageView.alpha = OVERLAY_VIEW_ALPHA

                    val imageViewLayoutParams = FrameLayout.LayoutParams(
                        (width * OVERLAY_VIEW_SIZE_FACTOR).toInt(),
                        (height * OVERLAY_VIEW_SIZE_FACTOR).toInt(),
                    ).also { it.gravity = Gravity.CENTER }

                    overlayImageView.layoutParams = imageViewLayoutParams
                    overlayImageView.setImageDrawable(animDrawable)
                    this@PostFrameLayout.addView(overlayImageView)
                }
            })
        }

        // animation listener
        animDrawable.addAnimatorUpdateListener { animation ->
            if (animation.animatedValue == 1.0f) {
                // Hides the overlay when playback reaches its end value of 1.0f.
                findOverlayImageView()?.isVisible = false
            }
        }

        animDrawable.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator): Unit = listener?.onAnimationStarted() ?: Unit
            override fun onAnimationEnd(animation: Animator): Unit = listener?.onAnimationEnded() ?: Unit
            // Cancellation is reported as an end so the listener sees a closing call for every
            // start.
            override fun onAnimationCancel(animation: Animator): Unit = listener?.onAnimationEnded() ?: Unit
            override fun onAnimationRepeat(animation: Animator) {
                // Do Nothing
            }
        })

    }

    /**
     * Returns null until the overlay has been added.
     */
    private fun findOverlayImageView(): ImageView? {
        return findViewById(getOverlayImageViewId())
    }

    /**
     * Does nothing before the overlay exists. When not liked, any running animation is stopped and
     * the overlay hidden.
     */
    private fun onPostFrameDoubleClicked() {
        val imageView = findOverlayImageView() ?: return
        if (isLiked) {
            imageView.isVisible = true
            animDrawable.playAnimation()
        } else {
            animDrawable.stop()
            imageView.isVisible = false
        }

    }

    /**
     * Runs on inflation with the stored mode and zooming enabled.
     */
    override fun initialisePinchToZoomOnInflated() {
        initialisePostPinchToZoom(zoomable = true)
    }

    /**
     * Init with post type
     */
    fun initialisePostPinchToZoom(
        postType: PinchToZoomMode = pinchToZoomMode,
        zoomable: Boolean = false,
    ) {
        // The also block stores the mode before dispatch; modes without a branch fall into else
        // and set nothing up.
        when (postType.also { pinchToZoomMode = it }) {
            PinchToZoomMode.NONE -> {
                // With no zoom target, every intercepted touch goes to the gesture detector so
                // double clicks are still seen.
                passAllInterceptTouchEventsToGestureDetector = true
            }

            PinchToZoomMode.IMAGE_RAP -> {
                initialiseWithZoomableTarget(
                    findViewById(R.id.postMediaImageView),
                    true,
                    zoomable,
                )
            }

            PinchToZoomMode.IMAGE_AAQ -> {
                initialiseWithZoomableTarget(
                    findViewById(R.id.postAaqMediaZoomableFrame), true, zoomable,
                )
            }

            else -> {
                // Do Nothing
            }
        }
    }

    override fun onDoubleClick(v: View) {
        // The parent's double-click handling runs before the overlay animation.
        super.onDoubleClick(v)
        onPostFrameDoubleClicked()
    }

    /**
     * Apply liked or unliked state
     */
    fun setLikedState(isLiked: Boolean) {
        this.isLiked = isLiked
    }

    /**
     * Add like animation listener
     */
    fun setListener(likeAnimationListener: OnLikeAnimationListener) {
        this.listener = likeAnimationListener
    }

    /**
     * interface [OnLikeAnimationListener]
     */
    interface OnLikeAnimationListener {
        /**
         * Default no-op bodies let implementers override only the callbacks they need.
         */
        fun onAnimationStarted() = Unit
        fun onAnimationEnded() = Unit
    }

    @Suppress("unused")
    companion object {
        private const val OVERLAY_VIEW_ALPHA: Float = 0.9f
        /**
         * A factor of 0.5 makes the overlay half the frame's width and height.
         */
        private const val OVERLAY_VIEW_SIZE_FACTOR: Float = 0.5f
        private const val LOTTIE_KEY_POST_DOUBLE_CLICK_LIKE: String = "lottie_post_double_click_like"
    }
}
