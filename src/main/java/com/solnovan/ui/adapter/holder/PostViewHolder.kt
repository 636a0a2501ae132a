/*
 * Shows one post in a list and acts as its PostListener, forwarding every callback unchanged to
 * the listener given at construction. A PostPopulator is created on the first bind and reused for
 * later binds. It fills the view and gets this holder as its listener, so clicks inside the post
 * pass through these overrides. Through PostVideoListBaseUI the holder also exposes the
 * populator's video states, its adapter position and the wrapped listener's fragment manager.
 */
package com.solnovan.ui.adapter.holder

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solnovan.model.RealmInteractableItem
import com.solnovan.model.VideoMediaModel
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.PostVideoListBaseUI
import com.solnovan.ui.adapter.listener.FollowListener
import com.solnovan.ui.adapter.listener.PostListener
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.views.PostPopulator
import com.solnovan.ui.views.VideoState

open class PostViewHolder(
    itemView: View,
    listener: PostListener,
    private val isInteractive: Boolean,
    videoListListener: VideoListListener?
) : LazyLoadingViewHolder<RealmInteractableItem>(itemView, videoListListener), PostListener, PostVideoListBaseUI {
    /**
     * Holds the video list listener; inside bind the name listener resolves to this property, not
     * to the PostListener constructor parameter.
     */
    val listener: VideoListListener? = videoListListener
    /**
     * Null until the first bind has created the populator.
     */
    override fun getVideoStates(): LinkedHashMap<Int, VideoState>? = populator?.statesMap
    override fun getItemPosition(): Int = adapterPosition
    private var populator: PostPopulator? = null
    override fun getPopulator(): PostPopulator? = populator
    /**
     * Read through to postListener on each access, so it returns whatever fragment manager that
     * listener gives at the time.
     */
    override val currentFragmentManager: FragmentManager
        get() = postListener.currentFragmentManager
    private val postListener: PostListener = listener

    override fun bind(item: RealmInteractableItem?) {
        // The populator is built once per holder and tied to itemView, so rebinding a recycled
        // holder reuses it.
        if (populator == null) {
            populator = PostPopulator(
                itemView,
                this,
                isInteractive,
                listener
            )
        }
        // Items that are not a RealmPost become null here and are still passed to populate.
        val currentPost = item as? RealmPost
        // refreshList runs on every bind before the new post is populated, and is skipped when no
        // video list listener was given.
        listener?.refreshList()
        populator?.populate(currentPost)
    }

    /**
     * This override and every one below it forward their arguments unchanged to postListener and
     * add no logic of their own.
     */
    override fun onLinkClicked(link: String?, currentActivity: Activity?) {
        postListener.onLinkClicked(link, currentActivity)
    }

    override fun goToUrlInternal(url: String?, appTitle: String?, forceOpened: Boolean) {
        postListener.goToUrlInternal(url, appTitle, forceOpened)
    }

    override fun onUserClicked(user: RealmUser?) {
        postListener.onUserClicked(user)
    }

    override fun onFollowClick(userId: String?, listener: FollowListener?) {
        postListener.onFollowClick(userId, listener)
    }

    override fun onLikeChanged(postId: String?, isLiked: Boolean?) {
        postListener.onLikeChanged(postId, isLiked)
    }

    override fun onProductInfoClicked(
        productId: String,
        postId: String?,
        pagePostId: String?,
        inventoryId: String?,
        actionType: String?
    ) {
        postListener.onProductInfoClicked(
            productId,
            postId,
            pagePostId,
            inventoryId,
            actionType
        )
    }

    override fun onHashtagClicked(hashtag: String) {
        postListener.onHashtagClicked(hashtag)
    }

    override fun onMentionClicked(userId: String) {
        postListener.onMentionClicked(userId)
    }

    override fun onUserProfileClicked(userId: String) {
        postListener.onUserProfileClicked(userId)
    }

    override fun onCommentClicked(postId: String) {
        postListener.onCommentClicked(postId)
    }

    override fun onShareClicked(postId: String?) {
        postListener.onShareClicked(postId)
    }

    override fun reloadPosts(postId: String?) {
        postListener.reloadPosts(postId)
    }

    override fun onPostClicked(realmPost: RealmPost) {
        postListener.onPostClicked(realmPost)
    }

    override fun onReport(postId: String?, userId: String?) {
        postListener.onReport(postId, userId)
    }

    override fun requestFullScreenImage(imageUrl: String, type: String?, view: View) {
        postListener.requestFullScreenImage(imageUrl, type, view)
    }

    override fun onVideoMediaPlayRequest(video: VideoMediaModel) {
        postListener.onVideoMediaPlayRequest(video)
    }

    override fun onImageClicked(imageUrl: String) {
        postListener.onImageClicked(imageUrl)
    }

    override fun onTagClicked(postId: String?, itemId: String?) {
        postListener.onTagClicked(postId, itemId)
    }

    override fun onLikesClicked(postId: String?, userId: String?) {
        postListener.onLikesClicked(postId, userId)
    }
}
