/*
 * Draws a placeholder comment row whose visible parts depend on the collapsed flag passed at
 * construction. In the collapsed state it shows time, title, replies, author and subtitle;
 * otherwise it shows likes and the separator. Taps on the replies text call the base class's
 * onCommentsRefresh and taps on the subtitle call onCommentsEmpty. The comment is used only for
 * its media reference.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.comments.databinding.ItemFakeCommentBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.Comment

class FakeCommentViewHolder(itemView: View, listener: ICommentsListener, private var collapsed: Boolean) : BaseCommentViewHolder(itemView, listener) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemFakeCommentBinding.bind(itemView) }

    /**
     * Click listeners are set again on every bind so a recycled row keeps them; a null comment
     * sends a null URL to the image loader.
     */
    override fun bind(comment: Comment?) {
        binding.repliesText.setOnClickListener { onPrimaryActionClick(it) }
        binding.subtitleText.setOnClickListener { onSecondaryActionClick(it) }
        binding.likesText.visibility = if (collapsed) View.GONE else View.VISIBLE
        binding.separatorView.visibility = if (collapsed) View.GONE else View.VISIBLE
        binding.timeText.visibility = if (collapsed) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (collapsed) View.VISIBLE else View.GONE
        binding.repliesText.visibility = if (collapsed) View.VISIBLE else View.GONE
        binding.authorText.visibility = if (collapsed) View.VISIBLE else View.GONE
        // Written with a negation, but it gives the same result as the four lines above: shown
        // only when collapsed.
        binding.subtitleText.visibility = if (!collapsed) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE, so these views still take up their space in the included
        // comment layout.
        binding.commentContainer.commentImage.visibility = View.INVISIBLE
        binding.commentContainer.commentContainerSubTitle.visibility = View.INVISIBLE
        binding.commentContainer.commentActionText.visibility = View.INVISIBLE
        val mediaUrl = comment?.media?.mediaRef
        // image view inside the media container of the included comment layout
        WeImageLoader.loadUrl(mediaUrl, binding.commentContainer.commentLinearLayoutContainer.findViewById(-2063335419), null, WeImageOption.fitCenter())
    }

    private fun onPrimaryActionClick(it: View) = onCommentsRefresh()

    private fun onSecondaryActionClick(it: View) = onCommentsEmpty()

}
