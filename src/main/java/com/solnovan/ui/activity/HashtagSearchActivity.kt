/*
 * Shows the search results for one hashtag and turns the fragment's listener callbacks into
 * navigation or flag-content dialogs. The query comes from the intent in onCreate and seeds the
 * fragment on a fresh create. It is also compared against later hashtag taps. sharedPostId is kept
 * in memory only, set through onPostShared and read back through getPostId.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.solnovan.R
import com.solnovan.navigation.activityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.HashtagSearchFragment
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.FlagContentUtils

@Suppress("DEPRECATION")
class HashtagSearchActivity : BaseContentActivity<UIPresenter<*>>(),
    HashtagSearchFragment.Listener {

    /**
     * This is assigned in onCreate before any listener callback can read it; a missing extra
     * becomes "".
     */
    private lateinit var searchQuery: String
    /**
     * This is not saved to instance state, so it is null again after the activity is recreated.
     */
    private var sharedPostId: String? = null
    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun getPostId(): String? = sharedPostId

    override fun onPostShared(postId: String?) {
        sharedPostId = postId
    }

    override fun onCommentAdded(userId: String?) {
        // A null id is ignored without any feedback.
        if (userId != null) activityNavigator?.goToProfile(this, userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hashtag_search)

        searchQuery = intent?.getStringExtra("query") ?: ""

        // This runs only on a fresh create; restores keep the existing fragment.
        if (savedInstanceState == null) {
            switchFragmentInActivity(
                fragment = HashtagSearchFragment.newInstance(searchQuery),
                getFragmentContainerId(),
                false
            )
        }
    }

    override fun onUserTapped(userId: String) {
        FlagContentUtils.openFlagContentDialog(this, userId = userId)
    }

    override fun onLinkEdited(postId: String?, ownerId: String?) {
        // The likes screen needs both the owner and the post id, so it opens only when both are
        // present.
        if (ownerId != null && postId != null) {
            activityNavigator?.goToLikes(
                this,
                LikesOwner(
                    userId = ownerId,
                    ownerType = LikesOwner.Type.POST,
                    ownerId = postId
                )
            )
        }
    }

    override fun onPostDeleted(postId: String) {
        FlagContentUtils.openFlagContentDialog(this, postId = postId)
    }

    override fun onHashtagTapped(hashtag: String) {
        // Tapping the hashtag already being shown does nothing, which stops the same search from
        // stacking on itself.
        if (searchQuery != hashtag) activityNavigator?.goToHashtagSearch(this, hashtag)
    }

    override fun onReplyEdited(postId: String?, commentId: String?) {
        // The ids are passed through even when null, leaving the comments screen to handle them.
        activityNavigator?.goToComments(
            context = this,
            postId = postId,
            commentId = commentId
        )
    }
}
