/*
 * Binds one activity feed row. A FeedAdapterItem carries either a feed entry or a date, so the
 * same row can be a content row or a date header. For an entry, it shows the elapsed time and a
 * description with clickable links. It picks a fixed notification icon for certain influencing and
 * sales types, and a user avatar otherwise. It also maps the entry's type string to one of the
 * callback's actions when the content is tapped. Each mode sets the other mode's view to GONE, so
 * a recycled row switches cleanly between header and entry.
 */
package com.solnovan.ui.adapter.holder

import android.text.method.LinkMovementMethod
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemActivtiyFeedBinding
import com.solnovan.ui.adapter.ActivityFeedAdapter
import com.solnovan.ui.adapter.ActivityFeedUIItem
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.util.ActivityFeedUtils
import com.solnovan.util.Comments
import com.solnovan.util.Followers
import com.solnovan.util.Influencing
import com.solnovan.util.Posts
import com.solnovan.util.Questions
import com.solnovan.util.Referral
import com.solnovan.util.Reply
import com.solnovan.util.Sales
import com.solnovan.util.Transactions
import com.solnovan.util.UserUtils
import com.solnovan.util.ViewUtil

class ActivityFeedItemViewHolder(
    itemView: View, private val callback: ActivityFeedAdapter.Callback
) : LazyLoadingViewHolder<FeedAdapterItem>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemActivtiyFeedBinding.bind(itemView) }

    private fun bindFeedItem(item: ActivityFeedUIItem?) {
        if (null == item) {
            return
        }
        binding.feedContent.visibility = View.VISIBLE
        binding.feedGroupDate.visibility = View.GONE

        binding.elapsedTime.text = item.elapsedTime

        binding.activityDescription.apply {
            // LinkMovementMethod lets the clickable spans in the message built by
            // ActivityFeedUtils receive taps. The callback is passed in so those spans can report
            // their clicks.
            movementMethod = LinkMovementMethod.getInstance()
            text = ActivityFeedUtils.getMessage(binding.root.context, item, callback)
        }

        val type = item.newsfeedEntry?.type

        // Stays null for any type not listed below, which selects the avatar branch.
        var resourceId : Int? = null
        when(type){
            Influencing.FIRST_CLICK_PRODUCT_POST.typeName,
            Influencing.TEN_CLICK_PRODUCT_POST.typeName -> resourceId = R.drawable.ic_notification_post
            Influencing.FIRST_CLICK_PRODUCT_COMMENT.typeName,
            Influencing.TEN_CLICK_PRODUCT_COMMENT.typeName -> resourceId = R.drawable.ic_notification_comment
            Influencing.USER_PURCHASE_WAS_TRACKED_POST.typeName -> resourceId = R.drawable.ic_notification_post
            Influencing.USER_PURCHASE_WAS_TRACKED_COMMENT.typeName -> resourceId = R.drawable.ic_notification_comment
            Sales.PURCHASE_TRACKED.typeName ->  resourceId = R.drawable.ic_notification_we_shop
            }

        // Removing the listener and clickability keeps a recycled row that showed an avatar from
        // still opening the old user.
        if(null!= resourceId) {
            binding.userAvatar.setImageResource(resourceId)
            binding.userAvatar.setOnClickListener(null)
            binding.userAvatar.isClickable = false
        } else {
            // dataUser wins over feedUser. If both are null, loadAvatar gets null and a tap
            // reports a null id.
            val userData = item.dataUser ?: item.feedUser
            UserUtils.loadAvatar(userData, binding.userAvatar)
            binding.userAvatar.setOnClickListener {
                callback.onUsernameClicked(userData?.id)
            }
        }

        // Picks the first post that has non-empty media, otherwise the first element of
        // singlePost. For example, posts [(A, no media), (B, media)] gives B.
        val wishlistEntry =
            item.posts?.firstOrNull { it.first.media?.isNotEmpty() == true }?.first
                ?: item.singlePost?.first

        // Post, like and click types open a post, comment types open item.dataComment, follow and
        // referral types open a user, and purchase, WeShares and reward types call onRefresh.
        binding.feedContent.setOnClickListener {
            when (type) {
                Posts.USERS_TAG.typeName -> callback.onPostClicked(wishlistEntry)
                Comments.USERS_TAG.typeName -> callback.onCommentClicked(item.dataComment)
                Posts.LIKE.typeName -> callback.onPostClicked(wishlistEntry)
                Comments.LIKE.typeName -> callback.onCommentClicked(item.dataComment)
                Questions.LIKE.typeName -> callback.onPostClicked(wishlistEntry)
                Comments.POST.typeName,
                Comments.QUESTION.typeName,
                Reply.COMMENT.typeName -> callback.onCommentClicked(item.dataComment)
                Sales.PURCHASE_TRACKED.typeName,
                Transactions.WESHARES_AVAILABLE.typeName -> callback.onRefresh()
                Influencing.FIRST_CLICK_PRODUCT_POST.typeName,
                Influencing.TEN_CLICK_PRODUCT_POST.typeName  -> callback.onPostClicked(wishlistEntry)
                Influencing.USER_PURCHASE_WAS_TRACKED_POST.typeName -> callback.onRefresh()
                Influencing.FIRST_CLICK_PRODUCT_COMMENT.typeName,
                Influencing.TEN_CLICK_PRODUCT_COMMENT.typeName,
                Influencing.USER_PURCHASE_WAS_TRACKED_COMMENT.typeName -> callback.onCommentClicked(item.dataComment)
                Followers.START.typeName,
                -> callback.onUsernameClicked(item.dataUser?.id)
                Posts.POST_CREATED.typeName -> callback.onPostClicked(wishlistEntry)
                Referral.REGISTERED_USER.typeName -> callback.onUsernameClicked(item.dataUser?.id)
                Referral.ELIGIBLE_FOR_REWARD.typeName -> callback.onRefresh()
                else -> callback.onUsernameClicked(
                    (item.dataUser ?: item.feedUser ?: item.followersUsers?.firstOrNull())?.id
                )
            }
        }

        // Taps that don't land on a link are forwarded to the feed content
        binding.activityDescription.setOnClickListener {
            // When both selection ends are -1, no link span was hit, so the tap is treated as a
            // plain tap on the row.
            if (binding.activityDescription.selectionStart == -1
                && binding.activityDescription.selectionEnd == -1
            ) {
                // Shows the ripple on the root first, then replays the click through feedContent's
                // listener above.
                with(ViewUtil) { binding.root.showRipple() }
                binding.feedContent.performClick()
            }
        }
    }

    /**
     * Shows only the date header and hides the content, the reverse of bindFeedItem.
     */
    private fun bindGroupDate(date: String?) {
        binding.feedGroupDate.visibility = View.VISIBLE
        binding.feedContent.visibility = View.GONE
        binding.feedGroupDate.text = date
    }

    override fun bind(item: FeedAdapterItem?) {
        // A null item, or one with neither an entry nor a date, leaves the row as it was last
        // bound.
        if (item == null) return

        if (item.item != null) {
            bindFeedItem(item.item)
        } else if (item.date != null) {
            bindGroupDate(item.date)
        }
    }
}
