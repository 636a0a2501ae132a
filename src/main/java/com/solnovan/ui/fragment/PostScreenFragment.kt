package com.solnovan.ui.fragment

import android.app.Activity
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
     * Callers that pass no policy get NOTIFY_PROGRESS; like and share actions below pass
     * SILENT_COMPLETELY instead.
     */
    fun getPostPresenter(progressPolicy: ProgressPolicy = ProgressPolicy.NOTIFY_PROGRESS): PostDetailBasePresenter
    /**
     * Tap callbacks go to this listener; while it is null they are dropped without error.
     */
    val postListener: PostDetailBaseListener?
    val navigator: AbstractBaseNavigator?
        get() = BaseNavigationProvider.resolveNavigator(CommonsApplication.context)

    override fun onImageClicked(
        imageUrl: String,
        parentUrl: String?,
        view: View,
    ) {
        super.onImageClicked(imageUrl, parentUrl, view)
    }

    /**
     * A null or blank id reloads nothing, so no presenter call is made.
     */
    override fun reloadPosts(postId: String?) {
        if (!postId.isNullOrBlank()) {
            getPostPresenter().loadPostForEdit(postId, false)
        }
    }
    override fun onUserTapped(userId: String) {
        postListener?.onUserTapped(userId)
    }

    override fun onPostContentTapped(postId: String?, content: String?) {
        postListener?.onPostContentTapped(postId, content)
    }

    override fun onHashtagTapped(hashtag: String) {
        postListener?.onHashtagTapped(hashtag)

    }

    override fun onLinkTapped(postId: String) {
        postListener?.onLinkTapped(postId)
    }

    override fun onUserAvatarTapped(userId: String) {
        postListener?.onUserAvatarTapped(userId)
    }

    override fun onPostReferenceTapped(reference: String?, postId: String?) {
        // the listener takes the arguments in reverse order
        postListener?.onPostReferenceTapped(postId, reference)
    }

    override fun playVideo(video: VideoMediaModel) {
        getPostPresenter().playVideoMedia(video)
    }
    override fun setPostLiked(postId: String?, isLiked: Boolean?) {
        // Liking runs with SILENT_COMPLETELY, so it shows no progress UI.
        getPostPresenter(ProgressPolicy.SILENT_COMPLETELY).setLiked(postId, isLiked)
    }

    override fun openProductDetail(
        productId: String,
        productName: String?,
        price: String?,
        imageUrl: String?,
        storeName: String?
    ) {
        // Goes through the navigator resolved from the application context on each access; if it
        // resolves to null, nothing opens.
        navigator?.goToProductDetail(
            CommonsApplication.context,
            productId,
            price = price,
            name = productName,
            imageFrontUrl = imageUrl,
            storeName = storeName,
        )

    }
    /**
     * This also runs with SILENT_COMPLETELY; the activity argument is not used.
     */
    override fun reportPost(postId: String?, activity: Activity?) {
        getPostPresenter(ProgressPolicy.SILENT_COMPLETELY).sharePost(postId)
    }
}
