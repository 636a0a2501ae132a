/*
 * Provides an edit text that marks success, failure or no result through custom drawable states,
 * so state-aware drawables and colors in its style can react. Callers pick a state with the show
 * methods or setState(Boolean). A real change is stored and then refreshDrawableState is called,
 * which makes the view rebuild its state in onCreateDrawableState, where the current state's
 * attributes are merged in.
 */
package com.solnovan.ui.launcherinsider.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText
import com.solnovan.R

class StateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnStateChangedListener

    // Nullable because the super constructor may query the drawable state before this is initialized
    private var state: StateEditText.State? = StateEditText.State.UNSPECIFIED

    fun getOnStateChangedListener(): StateEditText.OnStateChangedListener? = null

    fun setOnStateChangedListener(onStateChangedListener: StateEditText.OnStateChangedListener) {
    }

    fun getState(): StateEditText.State? = state

    /**
     * true maps to SUCCESS and false to FAILURE; only showUnspecifiedState returns to UNSPECIFIED.
     */
    fun setState(isSuccessful: Boolean) {
        if (isSuccessful) {
            showSuccessState()
        } else {
            showFailureState()
        }
    }

    private fun setState(state: StateEditText.State) {
        // Setting the same state again skips the drawable refresh.
        if (this.state == state) {
            return
        }

        this.state = state
        refreshDrawableState()
    }

    fun showUnspecifiedState() {
        setState(StateEditText.State.UNSPECIFIED)
    }

    fun showFailureState() {
        setState(StateEditText.State.FAILURE)
    }

    fun showSuccessState() {
        setState(StateEditText.State.SUCCESS)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Falls back to UNSPECIFIED while state is still null during construction.
        val attrArray = (state ?: StateEditText.State.UNSPECIFIED).attrArray
        // Reserves one extra slot for each state attribute: SUCCESS adds one slot for
        // state_success, and UNSPECIFIED adds none.
        val drawableState = super.onCreateDrawableState(extraSpace + attrArray.size)
        View.mergeDrawableStates(drawableState, attrArray)
        return drawableState
    }

    /**
     * Each constant lists the attributes that onCreateDrawableState merges into the view's
     * drawable state.
     */
    enum class State(@AttrRes val attrArray: IntArray) {

        UNSPECIFIED(intArrayOf()),

        SUCCESS(intArrayOf(R.attr.state_success)),

        FAILURE(intArrayOf(R.attr.state_failure))
    }
}
