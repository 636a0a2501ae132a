/*
 * Shared View extensions that show or hide widgets depending on whether there is content to show,
 * tint backgrounds and card strokes, adjust padding, and animate text or visibility changes. The
 * displayOrGone variants build on each other: the Button and click-action overloads turn string
 * resources into text and pass it to the TextView version, which sets the text and visibility and
 * returns whether the view is shown. Colour helpers share getColor to pick between an explicit
 * colour, a resource and the accent colour.
 */
package com.solnovan.util

import android.content.res.ColorStateList
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.card.MaterialCardView
import com.solnovan.R
import com.solnovan.ui.clearFocusAndHideKeyboard
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.showKeyboardInFragment

/**
 * Null and empty text both hide the view with GONE and leave its old text in place; the return
 * value lets callers update layouts that depend on it.
 */
fun TextView.displayOrGone(text: CharSequence?): Boolean {
    val hasText = !text.isNullOrEmpty()
    if (hasText) this.text = text
    visibility = if (hasText) View.VISIBLE else View.GONE
    return hasText
}

fun ImageView.displayOrGone(@DrawableRes drawableRes: Int?): Boolean {
    val needsDisplay = drawableRes != null
    // The null check in needsDisplay guarantees the resource id is present here.
    if (needsDisplay) setImageResource(drawableRes!!)
    visibility = if (needsDisplay) View.VISIBLE else View.GONE
    return needsDisplay
}

/**
 * The cast picks the TextView overload, so this call does not resolve back to the Button overload
 * itself.
 */
fun Button.displayOrGone(text: CharSequence?): Boolean = (this as TextView).displayOrGone(text)

fun Button.displayOrGone(@StringRes stringRes: Int?): Boolean =
    displayOrGone(stringRes?.let { resources.getString(it) })

fun View.displayOrGone(text: CharSequence?, onClickAction: () -> Unit): Boolean {
    val needsDisplay = (this as TextView).displayOrGone(text)
    if (needsDisplay) {
        // The listener is only attached when the view is shown; a hidden view keeps whatever
        // listener it had before.
        setOnClickListener {
            onClickAction.invoke()
        }
    }
    return needsDisplay
}

fun View.displayOrGone(@StringRes stringRes: Int?, onClickAction: () -> Unit): Boolean =
    displayOrGone(stringRes?.let { resources.getString(it) }, onClickAction)

/**
 * A view with no parent is left as it is.
 */
fun View.detachFromParent() {
    val parent = this.parent ?: return
    (parent as ViewGroup).removeView(this)
}

/**
 * The related views follow the text view, so a label and its icon, for example, appear or
 * disappear together.
 */
fun TextView.displayOrGoneWith(text: CharSequence?, vararg relatedViews: View) {
    val needsDisplay = displayOrGone(text)
    relatedViews.forEach {
        it.isVisible = needsDisplay
    }
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike displayOrGone.
 */
fun TextView.displayOrInvisible(text: CharSequence?): Boolean {
    val needsDisplay = !text.isNullOrEmpty()
    if (needsDisplay) this.text = text
    visibility = if (needsDisplay) View.VISIBLE else View.INVISIBLE
    return needsDisplay
}

fun View.getGridLayoutParams(): StaggeredGridLayoutManager.LayoutParams? =
    layoutParams as? StaggeredGridLayoutManager.LayoutParams

fun View.getLinearLayoutParams(): LinearLayout.LayoutParams? =
    layoutParams as? LinearLayout.LayoutParams

fun View.getRecyclerLayoutParams(): RecyclerView.LayoutParams? =
    layoutParams as? RecyclerView.LayoutParams

private fun TextView.getStartValue(): Number {
    val currentValueText = text.toString()
    return MethodUtils.trySilent { currentValueText.toInt() } ?: 0
}

/**
 * Removing index 0 each time works because the remaining decorations shift down; the loop ends
 * when the count reaches zero.
 */
fun RecyclerView.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun EditText.requestFocusWithDelay(
    fragment: BaseFragment,
    shouldFocus: Boolean,
    delayMs: Long = KEYBOARD_SHOW_DELAY_MS,
) {
    // The work is posted so focus and keyboard changes happen delayMs later (300 ms by default).
    postDelayed({
        if (shouldFocus) {
            requestFocus()
            fragment.showKeyboardInFragment()
            // Places the cursor after the last character of the current text.
            setSelection(length())
        } else {
            clearFocusAndHideKeyboard()
        }
    }, delayMs)
}

fun View.setBackgroundTint(@ColorRes colorRes: Int? = null, fallbackColor: Int? = null) {
    background.setTintList(ColorStateList.valueOf(getColor(colorRes, fallbackColor)))
}

fun Button.setDrawableRight(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
}

/**
 * An existing listener is kept rather than replaced.
 */
fun Button.setOnClickListenerIfNeeded(listener: View.OnClickListener) {
    if (!hasOnClickListeners()) setOnClickListener(listener)
}

/**
 * Each side defaults to its current padding, and a null argument also keeps it, so
 * updatePadding(top = 8) changes only the top.
 */
fun View.updatePadding(
    left: Int? = paddingLeft, top: Int? = paddingTop, right: Int? = paddingRight,
    bottom: Int? = paddingBottom
): Unit = setPadding(
    left ?: paddingLeft,
    top ?: paddingTop,
    right ?: paddingRight,
    bottom ?: paddingBottom
)

fun MaterialCardView.setStrokeTint(@ColorRes colorRes: Int? = null, fallbackColor: Int? = null) {
    setStrokeColor(ColorStateList.valueOf(getColor(colorRes, fallbackColor)))
}

fun TextView.setTextWithAnimation(text: CharSequence?) {
    // Alpha goes from 1 to 0 over 200 ms and then reverses once, for 400 ms in total.
    val fadeOut = AlphaAnimation(ALPHA_FULL, ALPHA_EMPTY).apply {
        duration = 200
        repeatCount = 1
        repeatMode = Animation.REVERSE
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                // The repeat callback fires when the view is fully transparent, so the new text
                // appears while the view fades back in.
                this@setTextWithAnimation.text = text
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
        })
    }
    startAnimation(fadeOut)
}

/**
 * The transition only runs for a view that is attached to a parent.
 */
fun View.toggleSlide(parent: ViewGroup) {
    if (this.parent == null) {
        return
    }

    val transition: Transition = Slide(Gravity.BOTTOM)
    transition.duration = 600
    // The transition targets the view's id, so other views in parent that change in the same frame
    // are not animated by it.
    transition.addTarget(id)
    // This call has to come before the visibility change so that the change is captured and
    // animated as a slide from the bottom.
    TransitionManager.beginDelayedTransition(parent, transition)
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * fallbackColor always wins; if it is null, colorRes is resolved, and with neither given the
 * result is R.color.colorAccent.
 */
private fun View.getColor(@ColorRes colorRes: Int? = null, fallbackColor: Int? = null) =
    fallbackColor ?: ContextCompat.getColor(context, colorRes ?: R.color.colorAccent)


private const val ALPHA_FULL = 1f
private const val ALPHA_EMPTY = 0f

private const val KEYBOARD_SHOW_DELAY_MS = 300L
