/*
 * Binds a feed promo image. The image view's height is set so the image keeps its aspect ratio
 * when shown at full screen width. The image is loaded fit-centered, and a placeholder group is
 * shown on load failure and hidden on success. A tap sends the entry's destination URL, with
 * slashes trimmed from both ends, to the Listener.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnovan.base.databinding.ItemNewsfeedWidgetImageBinding
import com.solnovan.image.LoadImageListener
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.NewsfeedEntryData
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder

class HomePromoImageViewHolder(itemView: View, private val listener: Listener):
    LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetImageBinding.bind(itemView)
    }

    override fun bind(item: SocialfeedItemPresentation?) {
        // A null item or any other presentation type returns early, leaving the view's previous
        // content and click listener in place.
        if (item == null || item !is SocialfeedItemPresentation.Widget.PromoImageHolder) return
        val screenWidth = itemView.context.resources.displayMetrics.widthPixels.toDouble()
        val imageHeight = computeImageHeight(item.data, screenWidth)
        // The current width is kept and only the height is replaced with the computed value.
        val layoutParams = ConstraintLayout.LayoutParams(binding.newsfeedImage.layoutParams.width, imageHeight)
        binding.newsfeedImage.layoutParams = layoutParams

        WeImageLoader.loadUrl(
            item.data.imageUrl,
            binding.newsfeedImage,
            object : LoadImageListener() {
                // The placeholder group becomes visible only when the load fails, so a missing
                // image does not leave a blank area.
                override fun onImageLoadError(imageUrl: String?, throwable: Throwable?) {
                    binding.imagePlaceholderGroup.visibility = View.VISIBLE

                }

                override fun onImageLoaded(imageUrl: String?) {
                    binding.imagePlaceholderGroup.visibility = View.GONE
                }

            },
            WeImageOption.fitCenter()
        )
        binding.newsfeedImage.setOnClickListener {
            // If there is no destination URL, the elvis return exits the click handler without
            // calling the listener.
            listener.onDestinationClicked(item.data.destinationUrl?.trimForwardSlash() ?: return@setOnClickListener)
        }
    }

    private fun computeImageHeight(
        item: NewsfeedEntryData,
        screenWidth: Double
    ): Int {
        // The image is scaled to screen width, so 1440 × 540 / 1080 gives 720 px for a 1080×540
        // image on a 1440 px screen. If either dimension is missing, the height falls back to
        // WRAP_CONTENT.
        val imageWidth = item.imageWidth?.toDouble() ?: return ViewGroup.LayoutParams.WRAP_CONTENT
        val imageHeight = item.imageHeight ?: return ViewGroup.LayoutParams.WRAP_CONTENT
        return ((screenWidth * imageHeight) / imageWidth).toInt()
    }

    interface Listener {
        fun onDestinationClicked(url: String)
    }

    /**
     * Drops leading and trailing slashes, so "/shop/offers/" is reported as "shop/offers".
     */
    private fun String.trimForwardSlash(): String = trim('/')

}
