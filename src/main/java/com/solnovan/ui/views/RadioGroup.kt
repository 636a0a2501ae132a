/*
 * A FrameLayout that inflates a two-button radio layout and labels the buttons from the RadioGroup
 * styleable attributes. Each selection change is reported through callback as whether the first
 * button is checked. selectTab checks a button from code, which fires the same callback when the
 * selection changes.
 */
package com.solnovan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.solnovan.R
import com.solnovan.base.R.styleable
import com.solnovan.base.databinding.ViewRadioGroupBinding

class RadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Binding is lazy and is first used after inflate in init, so the bound views already exist.
     */
    private val binding: ViewRadioGroupBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewRadioGroupBinding.bind(this)
    }

    var callback: ((isFirstSelected: Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.view_radio_group, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, styleable.RadioGroup, 0, 0
        )

        try {
            // Indices 0 and 1 follow the declaration order of the styleable's attributes.
            binding.firstRadioButton.text = typedArray.getString(0)
            binding.secondRadioButton.text = typedArray.getString(1)
        } finally {
            // Recycling in finally releases the typed array even if setting a label throws.
            typedArray.recycle()
        }

        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            try {
                callback?.invoke(binding.firstRadioButton.isChecked)
            } catch (_: IllegalStateException) {
                // If the callback throws IllegalStateException it is dropped, so later changes no
                // longer call it.
                callback = null
            }
        }
    }

    fun selectTab(selectFirst: Boolean) {
        binding.radioGroup.check(if (selectFirst) R.id.firstRadioButton else R.id.secondRadioButton)
    }
}
