/*
 * Builds one ViewPager page per media item of a post. Video items get a VideoWidgetViewHolder, and
 * other items get a tagging widget with products and pinch-to-zoom. Each page tags its root view
 * with its position so getItemPosition can map it back. Video holders are kept in weak
 * per-position slots. When a page is destroyed, its player state is saved so the page can restore
 * it when rebuilt. A single widgetsHidden flag is shared by every page and flipped by taps and
 * like animations.
 */
package com.solnovan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solnovan.base.databinding.ItemReadOnlyMediaPostPageBinding
import com.solnovan.model.MediaViewModel
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.views.BaseMediaWidget
import com.solnovan.ui.views.FrameLayoutDoubleClick
import com.solnovan.ui.views.PinchToZoomMode
import com.solnovan.ui.views.PostFrameLayout
import com.solnovan.ui.views.VideoState
import com.solnovan.ui.views.VideoWidgetViewHolder
import com.solnovan.ui.views.WidgetProductPreview
import com.solnovan.util.video.PlayableVideo
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class BasePostMediaViewPagerAdapter(
    private val context: Context?,
    private val mediaList: List<MediaViewModel>,
    private val productsList: List<Any>,
    listener: BaseMediaWidget.BaseMediaWidgetListener,
    widgetProductPreviewListener: WidgetProductPreview.WidgetProductPreviewListener,
    private var widgetsHidden: Boolean,
    private val videoListListener: VideoListListener?
) : PagerAdapter() {
    companion object

    private var mediaWidgetListener: BaseMediaWidget.BaseMediaWidgetListener = listener
    private var widgetProductPreviewListener: WidgetProductPreview.WidgetProductPreviewListener =
        widgetProductPreviewListener

    /**
     * Holds one slot per media item, indexed by page position; the list size never changes, so
     * positions outside mediaList would throw on direct indexing.
     */
    var holderRefs: MutableList<WeakReference<VideoWidgetViewHolder>> =
        mediaList.map { WeakReference<VideoWidgetViewHolder>(null) }.toMutableList()
        private set
    /**
     * Holds the last known video state per page position. destroyItem writes it and setupVideoPage
     * reads it back.
     */
    var savedVideoStates: LinkedHashMap<Int, VideoState>? = LinkedHashMap()
        private set

    override fun getCount(): Int = mediaList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = ItemReadOnlyMediaPostPageBinding.inflate(
            LayoutInflater.from(context),
            collection,
            false
        )

        val frameLayout = binding.root

        // Tap handling is added only when the listener is an InteractableMediaWidgetListener;
        // other listeners leave the page without tap handling.
        when (mediaWidgetListener) {
            is BaseMediaWidget.InteractableMediaWidgetListener -> mediaWidgetListener as BaseMediaWidget.InteractableMediaWidgetListener
            else -> null
        }?.apply {
            binding.postLayout.apply {
                setVisibility(View.VISIBLE)
                setDoubleClickListener(object : FrameLayoutDoubleClick.OnDoubleClickListener {

                    // A single tap flips the shared widgetsHidden flag and hides or shows this
                    // page's tag widgets.
                    override fun onSingleClick(view: View?): Boolean {
                        binding.postProductsMediaLayout.apply {
                            toggleWidgetVisibility(this)
                        }
                        return true
                    }

                    // A double tap shows the opposite of the current liked state at once, then
                    // asks the listener to toggle the like.
                    override fun onDoubleClick(view: View?): Boolean {
                        binding.postLayout.setLikedState(!isPostLiked())
                        togglePostLike(true)

                        return true
                    }
                })
            }
        }

        // init empty reference to future assigned player
        holderRefs[position] = WeakReference(null)

        // Picks the page kind: video pages disable zoom and show the player, and all other media
        // use the image tag layout.
        val media = mediaList[position].media
        when (media) {
            is VideoMediaModel -> {
                binding.postLayout.initialisePostPinchToZoom(PinchToZoomMode.NONE)
                binding.videoPlayer.mediaPlayerContainer.visibility = View.VISIBLE
                setupVideoPage(frameLayout, position)
            }
            else -> {
                binding.postLayout.initialisePostPinchToZoom(PinchToZoomMode.IMAGE_RAP)
                binding.videoPlayer.mediaPlayerContainer.visibility = View.GONE
                binding.postProductsMediaLayout.apply {
                    initialize(
                        tagLayoutListener = mediaWidgetListener,
                        mediaImageView = binding.postMediaImageView,
                        mediaPreviewImageView = binding.postMediaPreview,
                        media = media,
                        productsList = productsList.filterIsInstance<TaggableProductModel>(),
                        tagsInvisibleAtStart = false,
                        previewListener = widgetProductPreviewListener,
                    )
                }
            }
        }

        // The tag encodes the position; getItemPosition parses it back, so the prefix must match
        // in both places.
        frameLayout.tag = "postFrameLayout_$position"
        // When the like animation starts, hidden widgets are shown; when it ends, visible widgets
        // are hidden, so widgetsHidden is true after any like animation.
        frameLayout.setListener(object : PostFrameLayout.OnLikeAnimationListener {
            override fun onAnimationStarted() {
                if (widgetsHidden) {
                    toggleWidgetVisibility(binding.postProductsMediaLayout)
                }
            }

            override fun onAnimationEnded() {
                if (!widgetsHidden) {
                    toggleWidgetVisibility(binding.postProductsMediaLayout)
                }
            }

        })

        collection.addView(frameLayout)
        return frameLayout
    }

    private fun setupVideoPage(layout: FrameLayout, position: Int) {
        val media = mediaList.getOrNull(position)?.media
        // Stops any player still referenced for this position before a new holder replaces it.
        holderRefs.getOrNull(position)?.get()?.stop()
        media?.let {
            // An unknown or missing type string falls back to HLS below.
            val videoTypeValue = PlayableVideo.PlayMediaType.fromTypeString((it as? VideoMediaModel)?.videoType)
            holderRefs[position].clear()
            // Only page 0 autoplays; the other pages start stopped with a preview and play button.
            // Missing URIs become empty strings.
            val holder = VideoWidgetViewHolder(
                videoContainerItemView = layout,
                videoPath = it.remoteMediaUri ?: "",
                videoType = videoTypeValue ?: PlayableVideo.PlayMediaType.HLS,
                widgetListener = videoListListener,
                widgetInitialState = if (position == 0) VideoWidgetViewHolder.WidgetInitialState.AUTOPLAY else VideoWidgetViewHolder.WidgetInitialState.STOPPED_PREVIEW_AND_PLAY_BUTTON,
                widgetUserControlOnMute = true,
                fullscreenMode = VideoWidgetViewHolder.FullScreenMode.DIALOG,
                previewUrl = it.mediaImageUrl ?: "",
                widgetAutoPlayDelayedOnVisibility = true,
                mutingKey = "post_media_session_muted_key"
            )
            holder.init()
            // Kept only weakly, so a holder with no other references can be collected and its slot
            // then reads null.
            holderRefs[position] = WeakReference(holder)

            // reattach listeners to player
            savedVideoStates?.get(position)?.let {
                // Only runs when destroyItem saved a state for this position.
                holderRefs.getOrNull(position)?.get()?.restorePlayerState(savedVideoStates?.get(position), false)
            }
        }
    }

    /**
     * For example, a page tagged "postFrameLayout_3" with five media items returns 3. A missing
     * tag, a bad number or an index outside mediaList gives POSITION_NONE, and the pager then
     * removes that page.
     */
    override fun getItemPosition(`object`: Any): Int =
        ((`object` as? View)?.tag as? String)?.removePrefix("postFrameLayout_")?.toIntOrNull()
            ?.takeIf { it in mediaList.indices } ?: POSITION_NONE

    /**
     * For video pages, the player state is saved before the player is stopped, so setupVideoPage
     * can restore it when the page is rebuilt.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
        val media = mediaList.getOrNull(position)?.media
        when (media) {
            is VideoMediaModel -> {
                holderRefs[position].get()?.videoWidgetState?.let {
                    savedVideoStates?.put(position, it)
                }
                holderRefs.getOrNull(position)?.get()?.stop()
            }
        }
    }

    /**
     * The flag is adapter-wide, so a toggle on one page changes what the next toggle or animation
     * on any page does.
     */
    private fun toggleWidgetVisibility(widget: BaseMediaWidget?) {
        // Toggle the widgets hidden flag
        widgetsHidden = !widgetsHidden
        widget?.hideOrShowWidget(widgetsHidden, true)
    }

    fun pauseVideosExcept(activePosition: Int) {
        // Pause all other videos
        for (holderRef in holderRefs) {
            // WeakReference does not override equals, so indexOf matches by identity and gives
            // each slot its own index, at the cost of a scan per element.
            val otherPosition = holderRefs.indexOf(holderRef)
            if (otherPosition != activePosition) {
                holderRef.get()?.pause()
            }
        }
    }
}
