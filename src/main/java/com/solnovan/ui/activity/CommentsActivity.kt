/*
 * Activity that shows a comment thread for a post, a wishlist or a comment, picked from intent
 * extras, and handles the CommentsFragment and PostDetailBaseListener callbacks by navigating or
 * opening flag-content dialogs. onCreate checks post_id, then wishlist-id, then comment-id, and
 * each needs contentAuthorId; the first match shows comments, and if none matches a snackbar is
 * shown and the activity finishes. showComments places a CommentsFragment in the single container,
 * sliding it in and adding it to the back stack only when loadComment is true. pendingCommentId
 * holds the value last passed to onPostShared and is returned by getPostId.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.solnovan.R
import com.solnovan.model.Comment
import com.solnovan.model.CommentType
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.fragment.CommentsFragment
import com.solnovan.ui.fragment.PostDetailBaseListener
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.switchFragmentWithSlideAnimation
import com.solnovan.util.FlagContentUtils

class CommentsActivity : BaseContentActivity<UIPresenter<*>>(), CommentsFragment.Listener, PostDetailBaseListener {
    /**
     * Every fragment switch uses this container, and the base class uses it through
     * getFragmentContainerId to find the fragment that receives forwarded callbacks.
     */
    private val fragmentContainerId = R.id.ultimate_promotion
    /**
     * Null until onPostShared sets it.
     */
    private var pendingCommentId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_with_toolbar)
        val postId = intent?.getStringExtra("post_id")
        val contentAuthorId = intent?.getStringExtra("contentAuthorId")
        val focusedCommentId = intent?.getStringExtra("focused_comment_id")
        // post_id wins when several ids are present: an intent with post_id, wishlist-id and
        // contentAuthorId opens a POST thread. The first screen uses loadComment false, so it
        // appears without animation.
        if (postId != null && contentAuthorId != null) {
            showComments(
                parentInfo = CommentsFragment.ParentInfo(CommentType.POST, postId, contentAuthorId = contentAuthorId),
                loadComment = false,
                focusedCommentId = focusedCommentId,
            )
        } else {
            val wishListId = intent?.getStringExtra("wishlist-id")
            if (wishListId != null && contentAuthorId != null) {
                showComments(
                    parentInfo = CommentsFragment.ParentInfo(CommentType.WISHLIST, wishListId, contentAuthorId = contentAuthorId),
                    loadComment = false,
                    focusedCommentId = focusedCommentId,
                )
            } else {
                // This branch passes no focusedCommentId, so a focused_comment_id extra has no
                // effect for comment threads.
                val commentId = intent?.getStringExtra("comment-id")
                if (commentId != null && contentAuthorId != null) {
                    showComments(
                        parentInfo = CommentsFragment.ParentInfo(CommentType.COMMENT, commentId, contentAuthorId = contentAuthorId),
                        loadComment = false,
                    )
                } else {
                    // Reached whenever contentAuthorId is missing, even if one of the ids is
                    // present.
                    showErrorAndFinish()
                }
            }
        }
    }

    override fun onCommentAdded(commentId: String?) {
        commentId?.let {
            getActivityNavigator(this)?.goToProfile(this, it)
        }
    }

    private fun showErrorAndFinish() {
        WeShopSnackBar(R.string.error_generic_empty_message).showOnActivity(this)
        finish()
    }

    override fun onUserTapped(postId: String) {
        FlagContentUtils.openFlagContentDialog(this, postId = postId)
        onPostShared(null)
    }

    override fun onUserReported(userId: String) {
        FlagContentUtils.openFlagContentDialog(this, userId = userId)
    }

    override fun onContentReported(contentId: String) {
        FlagContentUtils.openFlagContentDialog(this, commentId = contentId)
    }

    override fun onHashtagSelected(hashtag: String) {
        getActivityNavigator(this)?.goToHashtagSearch(this, hashtag)
    }

    override fun onHashtagTapped(userId: String) {
        FlagContentUtils.openFlagContentDialog(this, userId = userId)
    }

    override fun onUserSelected(userId: String) {
        getActivityNavigator(this)?.goToProfile(this, userId)
    }

    override fun onReplyEdited(commentId: String?, replyId: String?) {
    }

    /**
     * Does nothing unless both ids are non-null; otherwise it opens the likes of the post
     * contentId, owned by userId.
     */
    override fun onLinkEdited(contentId: String?, userId: String?) {
        userId?.let {
            contentId?.let {
                getActivityNavigator(this)?.goToLikes(this, LikesOwner(userId, LikesOwner.Type.POST, contentId))
            }
        }
    }

    override fun onPostDeleted(hashtag: String) {
        getActivityNavigator(this)?.goToHashtagSearch(this, hashtag)
    }

    override fun onPostShared(postId: String?) {
        pendingCommentId = postId
    }

    /**
     * Same likes screen as onLinkEdited, but with the COMMENT owner type.
     */
    override fun onUserTapped(userId: String, commentId: String) {
        getActivityNavigator(this)?.goToLikes(this, LikesOwner(userId, LikesOwner.Type.COMMENT, commentId))
    }

    override fun getPostId(): String? = pendingCommentId

    override fun getFragmentContainerId() = fragmentContainerId
    override fun buildPresenterInstance(displayPolicy: ProgressPolicy): UIPresenter<*> {
        // The activity itself is passed as the presenter's UI callback, along with the policy
        // chosen by the base class.
        return UIPresenter(this, displayPolicy)
    }

    override fun showComments(
        parentInfo: CommentsFragment.ParentInfo,
        openedFrom: Comment?,
        loadComment: Boolean,
        focusedCommentId: String?,
    ) {
        val fragment = CommentsFragment.newInstance(parentInfo, openedFrom, focusedCommentId)

        // The slide animation is used only when loadComment is true; the thread then goes on the
        // back stack.
        if (loadComment) {
            switchFragmentWithSlideAnimation(
                fragment = fragment,
                containerId = getFragmentContainerId(),
                addToBackStack = loadComment,
            )
        } else {
            switchFragmentInActivity(fragment, getFragmentContainerId(), loadComment)
        }
    }
}
