/*
 * Shows one retailer note as an icon beside coloured text, with all three taken as resource ids
 * from a RetailerNoteType and the view binding inflated into this layout through a delegate.
 */
package com.solnovan.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnovan.common.RetailerNoteType
import com.solnovan.retailer_detail.databinding.ViewRetailerNoteBinding
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

class RetailerNoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRetailerNoteBinding by ViewGroupInflaterViewBindingDelegate(ViewRetailerNoteBinding::inflate, this)

    fun setupView(type: RetailerNoteType?) {
        // A null type leaves whatever text, colour and icon the view already shows.
        if (type == null) return
        binding.noteText.setText(type.text)
        binding.noteText.setTextColor(context.getColor(type.color))
        binding.noteIcon.setImageResource(type.icon)
    }
}
