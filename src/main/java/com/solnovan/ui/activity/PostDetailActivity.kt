/*
 * Hosts a post detail fragment chosen from the launch intent, by post id first and otherwise by
 * user id. The fragment's callbacks open other screens through the navigator or the flag-content
 * dialog. openedCommentPostId is persisted across recreation by the generated saver.
 * focusedCommentId is read from the intent only on first creation and is used up by the first
 * reply edit. Back presses finish the activity and, while a post id is tracked, ask the fragment
 * to submit its pending post.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.deeplink.WeShopDeepLink
import com.solnovan.navigation.navigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.handleIllegalAccess
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.PostDetailBaseListener
import com.solnovan.ui.fragment.PostDetailFragment
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.util.FlagContentUtils

/**
 * This activity represents activity_base where user can view [PostDetailFragment]
 */
@WeShopDeepLink("display/post/by-post-id/{id}")
class PostDetailActivity : BaseContentActivity<UIPresenter<*>>(),
    PostDetailBaseListener, PostDetailFragment.Listener, ToolbarView {

    /**
     * Set by onPostShared and cleared by onPostDeleted; while it is non-empty, a back press
     * submits the fragment's pending post.
     */
    @State
    var openedCommentPostId: String? = null

    /**
     * Not persisted, so it is lost if the activity is recreated before onReplyEdited runs.
     */
    private var focusedCommentId: String? = null

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)
    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)

    override fun provideToolbar(): Toolbar? = getToolbar()

    /**
     * Returns the same value the state saver writes and restores.
     */
    override fun getPostId(): String? = openedCommentPostId

    override fun onPostShared(postId: String?) {
        openedCommentPostId = postId
    }

    private fun setupToolbar() {
        // Returns without doing anything when the layout has no toolbar view.
        val toolbar = getToolbar() ?: return
        setupActivityToolbar(true, toolbar)
    }

    override fun onUserTapped(userId: String) {
        // Opens the flag dialog keyed by user rather than by post.
        FlagContentUtils.openFlagContentDialog(this, userId = userId)
    }

    override fun onHashtagTapped(hashtag: String) {
        // navigator may be null, in which case the tap is ignored.
        navigator?.goToHashtagSearch(this, hashtag)
    }

    override fun onCommentAdded(userId: String?) {
        if (userId != null) navigator?.goToProfile(this, userId)
    }

    override fun onLinkEdited(linkText: String?, type: String?) {
        // Both values are needed to build the LikesOwner; if either is missing, the call does
        // nothing.
        if (type == null || linkText == null) return
        navigator?.goToLikes(this, LikesOwner(type, LikesOwner.Type.POST, linkText))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // Add callback in to activity dispatcher
        onBackPressedDispatcher.addCallback(this) {
            requestFinish()

            if (!openedCommentPostId.isNullOrEmpty()) {
                // Looked up after requestFinish; the as? cast yields null when the shown fragment
                // is not a PostDetailFragment, and then nothing is submitted.
                val fragment = this@PostDetailActivity.findActivityFragment() as? PostDetailFragment
                fragment?.submitPendingPost()
            }
        }

        // Fragment creation runs only on first launch; after recreation the restored fragment is
        // reused.
        if (savedInstanceState == null) {
            // The id extra wins over post_id; for example, an intent with id=42 and post_id=7
            // opens post 42.
            val postId = intent?.getStringExtra("id") ?: intent?.getStringExtra("post_id")
            focusedCommentId = intent.getStringExtra("focused_comment_id")
            val userId = intent?.getStringExtra("user_id")
            // Post id takes precedence, so a user id present alongside it is ignored; with neither
            // present, handleIllegalAccess is called.
            when {
                !postId.isNullOrEmpty() -> {
                    val fragment = PostDetailFragment.newInstanceByPostId(postId, focusedCommentId)
                    switchFragmentInActivity(fragment)
                }
                !userId.isNullOrEmpty() -> {
                    val fragment = PostDetailFragment.newInstanceByUserId(userId)
                    switchFragmentInActivity(fragment)
                }
                else -> handleIllegalAccess("You need to provide a post ID or user ID to this screen")
            }
        }
        // Runs on every creation, because the toolbar view is rebuilt with the layout.
        setupToolbar()
    }

    override fun onPostDeleteFinished() {
        // Sends post_deleted=true with RESULT_OK back to the caller before finishing.
        val intent = Intent()
        intent.putExtra("post_deleted", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onReplyEdited(postId: String?, authorId: String?) {
        navigator?.goToComments(
            this, postId,
            commentOwnerId = authorId, focusedCommentId = focusedCommentId
        )
        // Cleared after one use, so later reply edits open comments without a focused comment.
        focusedCommentId = null
    }

    override fun onPostDeleted(postId: String) {
        FlagContentUtils.openFlagContentDialog(this, postId = postId)
        // Clearing it stops a later back press from submitting a pending post.
        openedCommentPostId = null
    }
}
