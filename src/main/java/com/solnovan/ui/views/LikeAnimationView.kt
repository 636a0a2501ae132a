/*
 * A Lottie animation view that behaves as a two-state like toggle, with behaviour delegated to a
 * small State object. Default tints every layer with a fixed color at progress 0, and switches
 * itself to Liked once playback reaches its end. Liked clears the tint and holds progress at 1.
 * click() is forwarded to the current state, and setState runs the new state's init, so tint and
 * progress follow each transition; setLiked jumps straight to either state without playing.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.solnovan.R
import com.solnovan.util.ResourcesUtils

class LikeAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    companion object {
        private val DEFAULT_COLOR: Int = R.color.cyan
    }

    private var state: State = Default()
    /**
     * When set, the next click in Default goes straight to Liked without playing, and the flag is
     * cleared so it applies to one click only.
     */
    var isSkipAnimForNextLike: Boolean = false

    init {
        state.init()
    }

    private fun resetColorFilter() {
        addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER
        ) { null }
    }

    private fun setColorFilter(colorFilter: SimpleColorFilter) {
        addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER
        ) { colorFilter }
    }

    private fun setState(state: State) {
        this.state = state
        state.init()
    }

    fun click() {
        state.click()
    }

    fun isLiked(): Boolean {
        return state is Liked
    }

    fun setLiked(liked: Boolean) {
        setState(if (liked) Liked() else Default())
    }

    interface State {
        fun click()
        fun init()
    }

    private inner class Default : State {
        override fun click() {
            // Clearing the tint first lets the animation show its own colors while it plays.
            resetColorFilter()
            if (isSkipAnimForNextLike) {
                isSkipAnimForNextLike = false
                setState(Liked())
            } else if (isAnimating) {
                // A click during playback cancels it, and re-running init returns to progress 0
                // with the tint restored.
                cancelAnimation()
                init()
            } else {
                playAnimation()
            }
        }

        override fun init() {
            val filter = SimpleColorFilter(ResourcesUtils.getColor(context, DEFAULT_COLOR))
            setColorFilter(filter)
            progress = 0.0f

            // Removing earlier listeners keeps repeated entries into Default from stacking
            // duplicates.
            removeAllUpdateListeners()
            addAnimatorUpdateListener { animation ->
                if (animation.animatedValue == 1.0f) {
                    setState(Liked())
                }
            }
        }
    }

    private inner class Liked : State {
        override fun click() {
            setState(Default())
        }

        override fun init() {
            resetColorFilter()
            progress = 1.0f
        }
    }
}
