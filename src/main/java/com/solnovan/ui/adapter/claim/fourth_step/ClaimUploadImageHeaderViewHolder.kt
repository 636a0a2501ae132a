/*
 * Draws the "add image" row. It shows a limit title only when the position set by the adapter is
 * 3, and forwards a card tap to the listener as an add request.
 */
package com.solnovan.ui.adapter.claim.fourth_step

import android.view.View
import com.solnovan.R
import com.solnovan.model.claim.ClaimImageWrapper
import com.solnovan.settings.databinding.ItemClaimUploadImageHeaderBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import kotlin.LazyThreadSafetyMode

class ClaimUploadImageHeaderViewHolder(
        itemView: View,
        private val imageListener: IClaimImageClickListener
) : WeBaseViewHolder<ClaimImageWrapper>(itemView) {
    /**
     * Stays 0 until setPosition is called, so a bind without it keeps the title hidden.
     */
    private var position = 0
    /**
     * The binding is created on first access, with no locking, so it is only touched from bind on
     * the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemClaimUploadImageHeaderBinding.bind(itemView) }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun bind(data: ClaimImageWrapper?) {
        val isVisible = position == 3
        binding.title.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The text is assigned only when the title is visible; a hidden title keeps whatever text
        // it had.
        if (isVisible) binding.title.text = getString(R.string.claim_fourth_step_limit_text)

        // Re-registered on every bind, which replaces the previous listener rather than adding
        // one.
        binding.card.setOnClickListener { view: View? -> onAddClick(view) }
    }

    private fun onAddClick(view: View?) {
        imageListener.onAddImageClicked()
    }
}
