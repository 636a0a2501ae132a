/*
 * Turns post-list UI callbacks into presenter calls, listener events or navigation for whichever
 * fragment implements this interface. The implementer supplies getPostPresenter and postListener,
 * and the navigator defaults to one resolved from the application context on each read. Reload,
 * video play, like and share go through the presenter. Like and share ask for
 * ProgressPolicy.SILENT_COMPLETELY, while the others use the NOTIFY_PROGRESS default. Taps on
 * users, hashtags, comments, mentions, tags and likes are forwarded to postListener and are
 * dropped when it is null.
 */
package com.solnovan.ui.fragment

import android.view.View
import com.solnovan.CommonsApplication
import com.solnovan.model.VideoMediaModel
import com.solnovan.navigation.AbstractBaseNavigator
import com.solnovan.navigation.BaseNavigationProvider
import com.solnovan.presenter.PostDetailBasePresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.adapter.listener.PostListener

interface PostScreenFragment : PostListener {
    /**
     * Called afresh for every action, so the implementation decides whether each call returns the
     * same presenter.
     */
    fun getPostPresenter(progressPolicy: ProgressPolicy = ProgressPolicy.NOTIFY_PROGRESS): PostDetailBasePresenter<*>
    val postListener: PostDetailBaseListener?
    val navigator: AbstractBaseNavigator?
        get() = BaseNavigationProvider.resolveNavigator(CommonsApplication.context)

    override fun requestFullScreenImage(
        imageUrl: String,
        title: String?,
        view: View,
    ) {
        super.requestFullScreenImage(imageUrl, title, view)
    }

    override fun reloadPosts(postId: String?) {
        // Null, empty or whitespace-only ids skip the reload, so the presenter is never asked for
        // a blank post.
        if (!postId.isNullOrBlank()) {
            getPostPresenter().getPostForEditMode(postId, false)
        }
    }
    override fun onUserProfileClicked(userId: String) {
        postListener?.onCommentAdded(userId)
    }

    override fun onReport(postId: String?, reason: String?) {
        // A non-null reason is sent to onUserTapped; with no reason, the post id goes to
        // onPostDeleted instead.
        if (reason != null) postListener?.onUserTapped(reason) else postListener?.onPostDeleted(postId)
    }

    override fun onHashtagClicked(hashtag: String) {
        postListener?.onHashtagTapped(hashtag)

    }

    override fun onCommentClicked(postId: String) {
        postListener?.onCommentAdded(postId)
    }

    override fun onMentionClicked(mention: String) {
        postListener?.onCommentAdded(mention)
    }

    override fun onTagClicked(tag: String?, postId: String?) {
        // the listener takes the arguments in reverse order
        postListener?.onReplyEdited(postId, tag)
    }

    override fun onLikesClicked(postId: String?, userId: String?) {
        postListener?.onLinkEdited(postId, userId)
    }

    override fun onVideoMediaPlayRequest(media: VideoMediaModel) {
        getPostPresenter().playVideoMedia(media)
    }
    override fun onLikeChanged(postId: String?, isLiked: Boolean?) {
        getPostPresenter(ProgressPolicy.SILENT_COMPLETELY).likePost(postId, isLiked)
    }

    override fun onProductInfoClicked(
        productId: String,
        productName: String?,
        imageUrl: String?,
        price: String?,
        storeName: String?
    ) {
        // Only the product id is passed on; the name, image, price and store name are ignored
        // here.
        navigator?.goToProductDetail(
            CommonsApplication.context,
            productId,
        )

    }
    /**
     * This also runs with SILENT_COMPLETELY.
     */
    override fun onShareClicked(postId: String?) {
        getPostPresenter(ProgressPolicy.SILENT_COMPLETELY).onSharePost(postId)
    }
}
