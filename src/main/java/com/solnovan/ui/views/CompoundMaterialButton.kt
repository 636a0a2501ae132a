/*
 * A checkable MaterialButton that shows one label when checked and another when unchecked, and can
 * keep one fixed width for every label. The constructor reads four values from the styled
 * attributes by index, turns checkability on and shows the label for the current state. The text
 * setters refresh the label and request a new layout. When width preservation is on and the parent
 * does not fix an exact width, onMeasure measures a spare button with each label and lays itself
 * out at the widest result.
 */
package com.solnovan.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.solnovan.R
import com.solnovan.base.R.styleable
import com.solnovan.util.resolveAttributeOrError
import kotlin.math.max

@Suppress("LeakingThis")
open class CompoundMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Tells the button to preserve its width, equal to the widest text.
     * */
    var preserveWidth = false

    /**
     * Text of the longest available label, that will be displayed by the button.
     * Used for width calculation.
     * */
    var longestText: String = ""
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Text that will be displayed by the button when it's in a checked state.
     * */
    var textChecked: String = ""
        set(value) {
            field = value
            // Refreshes the label, so a new text for the current state appears at once.
            setCheckedStateText(isChecked)
            requestLayout()
        }

    /**
     * Text that will be displayed by the button when it's in uncheked state.
     */
    var textUnchecked: String = ""
        set(value) {
            field = value
            setCheckedStateText(isChecked)
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, styleable.CompoundMaterialButton)

        // Indices are read by position: 0 longest text, 1 preserve width, 2 checked text, 3
        // unchecked text.
        parsePreserveWidthAttr(a)
        parseLongestTextAttr(a)
        parseTextCheckedAttr(a)
        parseTextUncheckedAttr(a)

        // Recycled only after every parse call, since each one reads from this array.
        a.recycle()

        // Goes through the overridden setCheckable, which passes true whatever it is given.
        isCheckable = true
        setCheckedStateText(isChecked)
    }

    private fun getMaxStateWidth(): Int {
        // A separate button is measured so that swapping texts never touches this button's label.
        // It copies minWidth so short labels are widened in the same way.
        val layout = MaterialButton(context).apply {
            minWidth = this@CompoundMaterialButton.minWidth
        }

        val textAppearance = context.theme.resolveAttributeOrError(
            R.attr.textAppearanceButton, true
        )
        // UNSPECIFIED with size 0 lets each text measure at its natural width, with no bound from
        // a parent.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        // Measure & save longest text width
        TextViewCompat.setTextAppearance(layout, textAppearance)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.text = longestText
        layout.measure(widthMeasureSpec, heightMeasureSpec)
        val boldWidth = layout.measuredWidth

        // Measure & save checked state button width
        layout.text = textChecked
        layout.measure(widthMeasureSpec, heightMeasureSpec)
        val checkedWidth = layout.measuredWidth

        // Measure & save uncheked state button width
        layout.text = textUnchecked
        layout.measure(widthMeasureSpec, heightMeasureSpec)
        val uncheckedWidth = layout.measuredWidth

        // Return the result of the biggest measurement
        return max(max(checkedWidth, uncheckedWidth), boldWidth)
    }

    private fun parseLongestTextAttr(a: TypedArray) {
        // When the attribute is absent, the early return keeps the empty default.
        longestText = parseStringAttr(a, 0) ?: return
    }

    private fun parsePreserveWidthAttr(a: TypedArray) {
        preserveWidth = a.getBoolean(1, false)
    }

    private fun parseStringAttr(a: TypedArray, attr: Int): String? {
        // -1 marks the case with no resource reference. A literal string is then tried, and a
        // RuntimeException counts as absent.
        val stringId = a.getResourceId(attr, -1)
        return if (stringId != -1) {
            context.getString(stringId)
        } else {
            try {
                a.getNonResourceString(attr)
            } catch (_: RuntimeException) {
                null
            }
        }
    }

    private fun parseTextCheckedAttr(a: TypedArray) {
        textChecked = parseStringAttr(a, 2) ?: return
    }

    private fun parseTextUncheckedAttr(a: TypedArray) {
        textUnchecked =
            parseStringAttr(a, 3) ?: return
    }

    private fun setCheckedStateText(isChecked: Boolean) {
        val newText = if (isChecked) textChecked else textUnchecked
        // Skips the assignment when the text already matches, so the label is not replaced
        // needlessly.
        if (text.toString() != newText) {
            text = newText
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An EXACTLY width is already fixed, so only AT_MOST and UNSPECIFIED are replaced with the
        // widest label width.
        if (preserveWidth && widthMode != MeasureSpec.EXACTLY) {
            val maxWidth = getMaxStateWidth()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setCheckable(checkable: Boolean) {
        super.setCheckable(true)
    }

    override fun setChecked(checked: Boolean) {
        // super runs first so that isChecked holds the new state before the label is chosen.
        super.setChecked(checked)
        setCheckedStateText(isChecked)
    }
}
