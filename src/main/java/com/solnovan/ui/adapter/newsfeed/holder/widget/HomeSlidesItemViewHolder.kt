package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.graphics.Color
import android.view.View
import com.solnovan.base.databinding.ItemNewsfeedWidgetSlideItemBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ViewUtil

/**
 * Home slides item view holder part of the [HomeSlidesViewHolder]
 * responsible to bind [HomeFeedSlide]
 *
 * By default, clicks on the text frame and the image are passed to
 * [HomeSlidesViewHolder.Listener.onSlideClicked].
 * When there's a background video, clicks on the play button and the image
 * are passed to [HomeSlidesViewHolder.Listener.onVideoClicked] instead.
 */
class HomeSlidesItemViewHolder(
    itemView: View,
    private val listener: HomeSlidesViewHolder.Listener,
    private val adapter: HomeSlidesAdapter,
    private val position: Int
): WeBaseViewHolder<HomeFeedSlide>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetSlideItemBinding.bind(itemView)
    }

    override fun bind(item: HomeFeedSlide?) {
        item ?: return
        WeImageLoader.loadUrl(item.backgroundImage, binding.slideImage, null, WeImageOption.fitCenter())

        // A non-blank background video sends play-button and image clicks to onVideoClicked. The
        // !! relies on this non-blank check.
        val shouldClickWholeItemView = if (item.backgroundVideo.isNullOrBlank().not()) {
            // Show play button
            ViewUtil.setVisible(binding.playButton, true)
            // When clicked, the video url is passed to the listener
            ViewUtil.setOnClickListener({ listener.onVideoClicked(item.backgroundVideo!!) },
                binding.playButton, binding.slideImage)
            false // don't click whole view because there's a video to be clicked on
        } else {
            // Without a video, the image listener is set below, replacing any video listener left
            // from an earlier bind of this recycled holder.
            ViewUtil.setVisible(binding.playButton, false)
            true // can click on whole view because there's no video associated with it
        }

        // The text frame always opens the slide. With a video, the image is left out so the video
        // listener set above is not overwritten.
        ViewUtil.setOnClickListener({
            // position is the feed widget's position passed down from the adapter, not this
            // slide's index.
            listener.onSlideClicked(item.url, adapter, item, position, item.homeFeedSlideId)
        }, binding.slideTextFrame, if (shouldClickWholeItemView) binding.slideImage else null)

        // Colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB". Anything
        // else throws and aborts the bind.
        binding.homeSlideBackground.setBackgroundColor(Color.parseColor(item.backgroundColour))
        binding.slideHeadline.text = item.headlineTitle
        binding.slideHeadline.setTextColor(Color.parseColor(item.headlineColour))
        binding.slideSuperscript.text = item.superscriptTitle
        binding.slideSuperscript.setTextColor(Color.parseColor(item.superscriptColour))
    }
}
