/*
 * Builds FIELD_COUNT EditTexts at construction and adds them, with equal weight, to the bound row.
 * Each field's text watcher calls onFieldChanged, which moves focus forward, rebuilds the code
 * from all fields and notifies both optional listeners. Each field's key listener moves focus
 * back. The field texts are the only state; no code is stored separately.
 */
package com.solnovan.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solnovan.base.databinding.ViewOtpLayoutBinding
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

/**
 * One-time code input: one single-digit field per code character in the otp_wrapper row. Typing
 * moves to the next field and deleting in an empty field moves back.
 */
class OTPView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOtpLayoutBinding by ViewGroupInflaterViewBindingDelegate(ViewOtpLayoutBinding::inflate, this)

    private var characterUpdatedListener: ((Boolean) -> Unit)? = null
    private var finishListener: ((String) -> Unit)? = null

    /**
     * Declared before init so that the list already exists when init adds the fields. The watcher
     * and key lambdas read fields only later, when they fire.
     */
    private val fields: List<EditText> = List(FIELD_COUNT) { index -> createField(index) }

    init {
        binding.otpWrapper.orientation = LinearLayout.HORIZONTAL
        fields.forEach { binding.otpWrapper.addView(it, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    private fun createField(index: Int) = EditText(context).apply {
        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER
        // Each field holds one character, so a joined length of FIELD_COUNT means every field is
        // filled.
        filters = arrayOf(InputFilter.LengthFilter(1))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onFieldChanged(index)
        })
        setOnKeyListener { _, keyCode, event ->
            // Backspace in an empty field moves back to the previous one.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isEmpty() && index > 0) {
                fields[index - 1].requestFocus()
            }
            // Returning false lets the key event continue to default handling, so delete still
            // acts on the field.
            false
        }
    }

    /**
     * Runs on every change, deletions included. Emptying a field leaves focus where it is and
     * reports false.
     */
    private fun onFieldChanged(index: Int) {
        if (fields[index].text.isNotEmpty()) fields.getOrNull(index + 1)?.requestFocus()
        val code = getStringFromFields()
        characterUpdatedListener?.invoke(code.length == FIELD_COUNT)
        if (code.length == FIELD_COUNT) finishListener?.invoke(code)
    }

    // Called with true when every field holds a character, false otherwise.
    fun setOnCharacterUpdatedListener(listener: (Boolean) -> Unit) {
        characterUpdatedListener = listener
    }

    fun setOnFinishListener(listener: (String) -> Unit) {
        finishListener = listener
    }

    /**
     * Empty fields are skipped, not padded: the fields 1, empty, 3 give "13".
     */
    fun getStringFromFields(): String = fields.joinToString("") { it.text.toString() }

    fun clearFields(requestFocus: Boolean) {
        // Each clear fires onFieldChanged, so the character listener hears false once per field
        // and the finish listener is not called.
        fields.forEach { it.text.clear() }
        if (requestFocus) fields.first().requestFocus()
    }

    // Focuses the first empty field, or the last one when the code is complete.
    fun refreshFields() {
        (fields.firstOrNull { it.text.isEmpty() } ?: fields.last()).requestFocus()
    }

    fun updateFieldsWidth(width: Int) {
        // The params are assigned back, not only changed in place, so that the row is laid out
        // again.
        binding.otpWrapper.layoutParams = binding.otpWrapper.layoutParams.apply { this.width = width }
    }

    companion object {
        private const val FIELD_COUNT = 6
    }
}
