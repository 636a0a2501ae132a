/*
 * Groups the views of one text input, namely its layout, its edit text, and an optional ticker
 * image and error text, so they travel together as one value.
 */
package com.solnovan.util

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

data class InputFieldSet(
    val layout: TextInputLayout,
    val editText: TextInputEditText,
    val ticker: AppCompatImageView? = null,
    val errorText: TextView? = null,
)
