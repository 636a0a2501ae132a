/*
 * Backs a mixed social feed of posts and widget rows on top of a lazy-loading recycler adapter.
 * Each item's Type becomes an integer view type by its index in entryTypes. That integer is turned
 * back into a Type to pick both the row layout and the view holder. One Listener object serves
 * every holder that needs callbacks, and post holders also get the video listener.
 * Recommended-people holders get this adapter as their OnEmptyListener, whose onEmpty removes the
 * row.
 */
package com.solnovan.ui.adapter.newsfeed

import android.view.View

import com.solnovan.R
import com.solnovan.model.NewsfeedEntry.Type
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.listener.PostListener
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.adapter.newsfeed.holder.post.NewsfeedPostViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.CompleteProfileViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.CreateQuestionViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.CreateRecommendationViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.FirstWeSharesViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.HomePromoImageViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.HomeSlidesViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.HotProductsViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.NewsFeedShimmerLoadingViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.PopularProductsViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.RecentlyViewedViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.RecommendedPeopleViewHolder
import com.solnovan.ui.adapter.newsfeed.holder.widget.WeSharesPriceViewHolder

internal class SocialFeedAdapter(
	data: List<SocialfeedItemPresentation>,
	private val listener: Listener,
	private val videoListListener: VideoListListener
) : LazyLoadingRecyclerAdapter<SocialfeedItemPresentation, LazyLoadingViewHolder<SocialfeedItemPresentation>>(
	data,
	videoListListener
), RecommendedPeopleViewHolder.OnEmptyListener {

	/**
	 * Returns the same listener passed to the superclass, so post holders and the base adapter
	 * share one video listener.
	 */
	override fun getVideoListener(): VideoListListener = videoListListener

	/**
	 * Built once per adapter; its order defines the integer view types, so the mapping stays
	 * consistent for this adapter's lifetime.
	 */
	private val entryTypes = Type.all()
	
	// View types are indices into entryTypes; out-of-range values fall back to the last type
	private fun getEntryType(position: Int): Type {
		return entryTypes.getOrNull(position) ?: entryTypes.last()
	}

	override fun newViewHolder(
		itemView: View,
		viewType: Int
	): LazyLoadingViewHolder<SocialfeedItemPresentation> {
		
		// The when has no else branch, so it must cover every Type; a new Type needs a branch here
		// and in getItemLayoutRes. Post.CREATED and POPULAR_RECOMMENDATION share one holder class.
		return when (val type = getEntryType(viewType)) {
			Type.Post.CREATED,
			Type.Widget.POPULAR_RECOMMENDATION -> NewsfeedPostViewHolder(itemView, listener, getVideoListener())
			Type.Widget.HOT_PRODUCTS -> HotProductsViewHolder(itemView, listener)
			Type.Widget.COMPLETE_PROFILE -> CompleteProfileViewHolder(itemView, listener)
			// Passing this lets the holder call back into onEmpty when it has nothing to show.
			Type.Widget.RECOMMENDED_PEOPLE -> RecommendedPeopleViewHolder(itemView, listener, this)
			Type.Widget.WESHARES_PRICE -> WeSharesPriceViewHolder(itemView)
			Type.Widget.FIRST_WESHARES -> FirstWeSharesViewHolder(itemView)
			Type.Widget.CREATE_QUESTION -> CreateQuestionViewHolder(itemView, listener)
			Type.Widget.CREATE_RECOMMENDATION -> CreateRecommendationViewHolder(itemView, listener)
			Type.Widget.RECENTLY_VIEWED -> RecentlyViewedViewHolder(itemView, listener)
			Type.Widget.POPULAR_PRODUCTS -> PopularProductsViewHolder(itemView, listener)
			Type.Widget.HOME_FEED_SLIDES -> HomeSlidesViewHolder(itemView, listener)
			Type.Widget.PROMO_IMAGE -> HomePromoImageViewHolder(itemView, listener)
		}
	}

	override fun onEmpty(position: Int) {
		// The position comes from the RecommendedPeopleViewHolder and is handed straight to the
		// base adapter's removeItem.
		removeItem(position)
	}

	override fun getDataViewType(position: Int): Int {
		// Positions without a data item keep the base adapter's view type.
		val item = getItem(position) ?: return super.getDataViewType(position)
		// An item whose type sits at index 3 gets view type 3; a type missing from entryTypes gets
		// 0, which renders as the first type in the list.
		return entryTypes.indexOf(item.type).takeIf { it != -1 } ?: 0
	}

	override fun getItemLayoutRes(position: Int): Int {
		// Resolved through getEntryType, as in newViewHolder, so each Type's layout here must
		// match the holder built there.
		return when (val type = getEntryType(position)) {
			Type.Post.CREATED,
			Type.Widget.POPULAR_RECOMMENDATION -> R.layout.item_post_detail
			Type.Widget.HOT_PRODUCTS -> R.layout.item_newsfeed_widget_hot
			Type.Widget.COMPLETE_PROFILE -> R.layout.item_newsfeed_widget_complete_profile
			Type.Widget.RECOMMENDED_PEOPLE -> R.layout.item_newsfeed_widget_recommended_people
			Type.Widget.WESHARES_PRICE -> R.layout.item_newsfeed_widget_weshares_price
			Type.Widget.CREATE_QUESTION -> R.layout.item_newsfeed_widget_create_question
			Type.Widget.CREATE_RECOMMENDATION -> R.layout.item_newsfeed_widget_create_recommendation
			Type.Widget.RECENTLY_VIEWED -> R.layout.item_newsfeed_widget_recently_viewed
			Type.Widget.POPULAR_PRODUCTS -> R.layout.item_newsfeed_widget_popular_products
			Type.Widget.FIRST_WESHARES -> R.layout.item_newsfeed_widget_first_weshares
			Type.Widget.HOME_FEED_SLIDES -> R.layout.item_newsfeed_widget_slides
			Type.Widget.PROMO_IMAGE -> R.layout.item_newsfeed_widget_image
		}
	}

	/**
	 * The header row shows a shimmer placeholder while the feed loads.
	 */
	override fun getHeaderLayout(): Int = R.layout.loading_shimmer_main_feed_layout

	override fun createProgressViewHolder(rowView: View): NewsFeedShimmerLoadingViewHolder {
		return NewsFeedShimmerLoadingViewHolder(rowView)
	}

	/**
	 * Combines PostListener with each widget holder's listener, so one object can be given to
	 * every holder that takes a listener. The WeShares price and first-WeShares holders take none.
	 */
	interface Listener :
		PostListener,
		HotProductsViewHolder.Listener,
		CompleteProfileViewHolder.Listener,
		RecommendedPeopleViewHolder.Listener,
		CreateQuestionViewHolder.Listener,
		CreateRecommendationViewHolder.Listener,
		PopularProductsViewHolder.Listener,
		RecentlyViewedViewHolder.Listener,
		HomeSlidesViewHolder.Listener,
		HomePromoImageViewHolder.Listener
}
