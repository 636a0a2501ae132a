/*
 * Binds a newsfeed post row: for a post display item it creates one PostPopulator per holder and
 * asks it to fill the view with the post. The holder implements PostListener by passing every
 * callback unchanged to the postListener given at construction. It also supplies the
 * PostVideoListBaseUI data (populator, position, fragment manager, video states) that the video
 * list base type reads. The populator is made on the first post bind and reused on later binds of
 * the same holder, so its state, such as the video state map, stays with the holder rather than
 * the item.
 */
package com.solnovan.ui.adapter.newsfeed.holder.post

import android.app.Activity
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.solnovan.model.SocialfeedItemPresentation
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
import java.util.LinkedHashMap

/**
 * videoListener is optional; it goes both to the LazyLoadingViewHolder super constructor and to
 * the PostPopulator this holder creates.
 */
@StabilityInferred(parameters = 0) open class NewsfeedPostViewHolder(
    itemView: View,
    private val postListener: PostListener,
    private val videoListener: VideoListListener?
) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView, videoListener), PostListener, PostVideoListBaseUI {

    /**
     * Null until the first Display bind, or until setPopulator replaces it; getPopulator and
     * getVideoStates read it.
     */
    private var populator: PostPopulator? = null

    override fun bindItem(presentation: SocialfeedItemPresentation?) {
        // Any other presentation is ignored, so the row keeps whatever it showed before.
        when (presentation) {
            is SocialfeedItemPresentation.Post.Display -> {
                if(getPopulator() == null){
                    // The adapter position passed here is the one at creation time; later binds
                    // reuse this populator without handing it a new position.
                    setPopulator(PostPopulator(itemView, this, false, getListener(), adapterPosition))
                }

                getPopulator()?.populate(presentation.post)
            }
            else -> {}
        }
    }

    override fun onProductInfoClicked(
        productId: String,
        productTitle: String?,
        productImageUrl: String?,
        productPrice: String?,
        productRetailer: String?
    ) {
        // This and every other PostListener override below pass their arguments straight to
        // postListener with no checks or changes.
        postListener.onProductInfoClicked(productId, productTitle, productImageUrl, productPrice, productRetailer)
    }

    override fun onFollowClick(userOid: String?, listener: FollowListener?) {
        postListener.onFollowClick(userOid, listener)
    }

    override fun onLinkClicked(url: String?, activity: Activity?) {
        postListener.onLinkClicked(url, activity)
    }


    override fun goToUrlInternal(url: String?, productId: String?, startAtScene: Boolean) {
        postListener.goToUrlInternal(url, productId, startAtScene)
    }

    override fun onMentionClicked(userId: String) {
        postListener.onMentionClicked(userId)
    }

    override fun onCommentClicked(userId: String) {
        postListener.onCommentClicked(userId)
    }

    override fun onShareClicked(postId: String?) {
        postListener.onShareClicked(postId)
    }

    override fun onUserProfileClicked(userId: String) {
        postListener.onUserProfileClicked(userId)
    }

    override fun reloadPosts(postId: String?) {
        postListener.reloadPosts(postId)
    }

    override fun onReport(reason: String?, postId: String?) {
        postListener.onReport(reason, postId)
    }

    override fun onPostClicked(realmPost: RealmPost) {
        postListener.onPostClicked(realmPost)
    }

    fun getListener(): VideoListListener? = videoListener

    override fun onVideoMediaPlayRequest(video: VideoMediaModel){
        postListener.onVideoMediaPlayRequest(video)
    }

    override fun onImageClicked(postId: String) {
        postListener.onImageClicked(postId)
    }

    override fun onUserClicked(realmUser: RealmUser?) {
        postListener.onUserClicked(realmUser)
    }

    override fun onTagClicked(tag: String?, postType: String?) {
        postListener.onTagClicked(tag, postType)
    }

    override fun onLikesClicked(postId: String?, userId: String?) {
        postListener.onLikesClicked(postId, userId)
    }

    override fun onHashtagClicked(hashtag: String) {
        postListener.onHashtagClicked(hashtag)
    }

    override fun onLikeChanged(postId: String?, isLiked: Boolean?) {
        postListener.onLikeChanged(postId, isLiked)
    }

    override fun requestFullScreenImage(
        imageUrl: String,
        name: String?,
        view: View
    ) {
        postListener.requestFullScreenImage(imageUrl, name, view)
    }

    fun setPopulator(populator: PostPopulator?){
        this.populator = populator
    }

    override fun getPopulator(): PostPopulator? = populator
    override fun getItemPosition(): Int = adapterPosition
    /**
     * Read from postListener on each access rather than stored here.
     */
    override val currentFragmentManager: FragmentManager
        get() = postListener.currentFragmentManager
    /**
     * Null before any populator exists; otherwise the populator's statesMap keyed by Int.
     */
    override fun getVideoStates(): LinkedHashMap<Int, VideoState>? = getPopulator()?.statesMap
}
