/*
 * Builds alpha fade animations and starts them on views. fadeInView and fadeOutView go through a
 * fade-in or fade-out builder to buildFadeAnimation, and then to initialiseAnimation, which sets
 * the timing, fill and interpolator. Visibility changes are left to the listeners. FadeInListener
 * shows the view when the fade starts. FadeOutListener hides the view when the fade ends, and both
 * clear the animation at the end.
 */
package com.solnovan.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

object AnimationUtil {

	private const val DEFAULT_STARTING_ALPHA = 0.0f
	private const val DEFAULT_FINAL_ALPHA = 1.0f
	const val MEDIUM_ANIM_MS = 400L
	const val VERY_LONG_ANIM_MS = 2000L
	const val SHORT_ANIM_MS = 200L

	/**
	 * fillAfter with isFillEnabled keeps the last frame's alpha after the run. A null interpolator
	 * keeps the animation's own interpolator, and a null listener leaves no listener set.
	 */
	private fun initialiseAnimation(
		animation: Animation,
		transitionTime: Long,
		listener: Animation.AnimationListener? = null,
		interpolator: Interpolator? = FastOutSlowInInterpolator()
	): Animation {
		animation.fillAfter = true
		animation.isFillEnabled = true
		animation.duration = transitionTime
		if (null != interpolator) {
			animation.interpolator = interpolator
		}
		listener?.let {
			animation.setAnimationListener(it)
		}
		return animation
	}

	private fun buildFadeAnimation(
		transitionTime: Long,
		offset: Long,
		listener: Animation.AnimationListener?,
		fadeIn: Boolean
	): Animation {
		// A fade-in runs from alpha 0.0 to 1.0. When fadeIn is false the pair is swapped, giving
		// 1.0 to 0.0.
		var fromAlpha = DEFAULT_STARTING_ALPHA
		var toAlpha = DEFAULT_FINAL_ALPHA
		if (!fadeIn) {
			fromAlpha = DEFAULT_FINAL_ALPHA
			toAlpha = DEFAULT_STARTING_ALPHA
		}

		val animation = initialiseAnimation(
			AlphaAnimation(fromAlpha, toAlpha),
			transitionTime,
			listener
		)
		// The offset delays the start of the fade; both fade builders pass 0.
		animation.startOffset = offset
		return animation
	}

	/**
	 * By default the fade lasts MEDIUM_ANIM_MS (400 ms) and uses a FadeInListener on the same
	 * view, so the view is made visible as the fade begins.
	 */
	private fun buildFadeInAnimation(
		fadeInView: View,
		transitionTime: Long = MEDIUM_ANIM_MS,
		listener: Animation.AnimationListener? = FadeInListener(fadeInView)
	): Animation {
		return buildFadeAnimation(transitionTime, 0L, listener, true)
	}

	private fun buildFadeOutAnimation(
		fadeOutView: View,
		transitionTime: Long = MEDIUM_ANIM_MS,
		listener: Animation.AnimationListener? = FadeOutListener(fadeOutView)
	): Animation {
		return buildFadeAnimation(transitionTime, 0L, listener, false)
	}

	/**
	 * Start a fade-in animation on the view.
	 * @param view The view to fade in
	 */
	fun fadeInView(view: View) {
		view.startAnimation(buildFadeInAnimation(view))
	}

	/**
	 * Start a fade-out animation on the view.
	 * @param view The view to fade out
	 */
	fun fadeOutView(view: View) {
		view.startAnimation(buildFadeOutAnimation(view))
	}

	/**
	 * With a null view, every callback does nothing.
	 */
	class FadeInListener(
		private val fadeInView: View?
	) : Animation.AnimationListener {
		override fun onAnimationStart(animation: Animation) {
			fadeInView?.visibility = View.VISIBLE
		}
		override fun onAnimationEnd(animation: Animation) {
			MethodUtils.trySilent {
				fadeInView?.clearAnimation()
			}
		}
		override fun onAnimationRepeat(animation: Animation) {
			// no-op
		}
	}

	class FadeOutListener(
		private val fadeOutView: View?
	) : Animation.AnimationListener {
		override fun onAnimationStart(animation: Animation) {
			// no-op
		}
		override fun onAnimationEnd(animation: Animation) {
			// The view is set to GONE only at the end, so it stays visible for the whole fade.
			// Clearing the held alpha afterwards cannot make it show again.
			fadeOutView?.visibility = View.GONE
			MethodUtils.trySilent {
				fadeOutView?.clearAnimation()
			}
		}
		override fun onAnimationRepeat(animation: Animation) {
			// no-op
		}
	}

	enum class ExpandCollapseMode {
		HEIGHT,
		WIDTH;
	}

}
