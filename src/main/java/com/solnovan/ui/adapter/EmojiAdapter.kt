/*
 * Lists emoji strings, putting each string into a row's text view and passing the tapped string to
 * the Listener.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.comments.databinding.EmojiListItemBinding

class EmojiAdapter(emojiList: List<String>, private val listener: Listener) : WeBaseRecyclerAdapter<String, EmojiHolder>(emojiList) {

    override fun createViewHolder(itemView: View, viewType: Int) = EmojiHolder(itemView)

    override fun onBindItemViewHolder(currentObject: String, holder: EmojiHolder) {
        super.onBindItemViewHolder(currentObject, holder)
        EmojiListItemBinding.bind(holder.itemView).emojiText.text = currentObject
        // Set again on every bind, so a recycled row reports the string it currently shows, not
        // the one it was first built for.
        holder.itemView.setOnClickListener { onItemClick(currentObject, it) }
    }

    private fun onItemClick(currentObject: String, view: View) = listener.onEmojiSelected(currentObject)

    override fun getItemLayoutRes(viewType: Int) = R.layout.emoji_list_item

    /**
     * Receives exactly the string that was bound to the tapped row.
     */
    interface Listener {

        fun onEmojiSelected(emoji: String)

    }

}
