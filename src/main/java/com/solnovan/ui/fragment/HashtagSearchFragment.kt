/*
 * Shows a paginated list of posts for one hashtag, loading pages through HashtagSearchPresenter
 * and feeding them into a PostsAdapter. The hashtag comes from the fragment arguments in
 * onViewCreated, and it is also used as the toolbar title and the no-content title. Each
 * onPostsLoaded callback stores the returned cursor for the next request and clears
 * canLoadNextPage once paging should end, which stops fetchNextPage. A follow tap from a
 * light-registered user first opens another screen with request code 0, and onActivityResult
 * finishes that follow; other users follow directly. canLoadNextPage and hashtagQuery are kept
 * across recreation by the companion StateSaver.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentHashtagSearchBinding
import com.solnovan.model.RealmInteractableItem
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.HashtagSearchPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.navigateFromFragment
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.showOkCancelDialogInFragment
import com.solnovan.ui.adapter.PostsAdapter
import com.solnovan.ui.adapter.listener.FollowListener
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.UserUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class HashtagSearchFragment : ServerPaginationMediaListFragment<HashtagSearchPresenter>(), HashtagSearchPresenter.Observer, PostScreenFragment {

    private val binding by FragmentBinderViewBindingDelegate(FragmentHashtagSearchBinding::bind, this)

    companion object {
        private const val EXTRA_HASHTAG = "extra_hashtag"

        // The hashtag is stored with putSerializable, and onViewCreated reads it back with
        // getString, which works because the stored value is a String. A null hashtag is allowed,
        // but then loadPosts never sends a request.
        fun newInstance(extraHashtag: String?) = HashtagSearchFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_HASHTAG, extraHashtag)
                }
            }
    }

    /**
     * Set from the arguments in onViewCreated, which overwrites any value restored from saved
     * state.
     */
    @State var hashtagQuery: String? = null


    private var postsAdapter: PostsAdapter? = null
    private var listener: HashtagSearchFragment.Listener? = null

    /**
     * Gates only fetchNextPage, since fetchDataFromServer loads regardless. Nothing in this class
     * sets it back to true.
     */
    @State var canLoadNextPage: Boolean = true


    override fun getLayoutResId() = R.layout.fragment_hashtag_search

    override fun buildPresenter(policy: ProgressPolicy) = HashtagSearchPresenter(this, policy)

    /**
     * Post actions share the same presenter instance as list loading.
     */
    override fun getPostPresenter(policy: ProgressPolicy) = getPresenter()

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Because of the as? cast, an adapter of any other type leaves postsAdapter null, and
        // every postsAdapter?. call then does nothing.
        postsAdapter = adapter as? PostsAdapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = postsAdapter

    override fun createAdapter(): RecyclerView.Adapter<*> = PostsAdapter(null, this)

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * The progress policy is ignored, and the request uses whatever cursor currently holds.
     */
    override fun fetchDataFromServer(progressPolicy: ProgressPolicy) {
        loadPosts()
    }

    override fun fetchNextPage() {
        if (canLoadNextPage) {
            loadPosts()
        }
    }

    private fun loadPosts() {
        if (hashtagQuery != null) {
            getPresenter().getPosts(hashtagQuery, cursor)
            // The bar is started only when a request was actually made.
            startPaginationProgressBar()
        }
    }

    override fun findRecyclerView(): RecyclerView? = binding.hashtagSearchRecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Trimming makes " tag " into "tag", so the toolbar, the no-content title and the
        // onHashtagClicked comparison all use the trimmed form.
        hashtagQuery = arguments?.getString(EXTRA_HASHTAG)?.trim()
        setupToolbar()
    }

    private fun setupToolbar() {
        val toolbar = binding.mainToolbar.toolbar
        setupFragmentToolbar(true, toolbar)
        updateToolbarTitle()
    }

    private fun updateToolbarTitle() {
        binding.mainToolbar.toolbar.title = hashtagQuery
    }

    override fun onHashtagClicked(hashtag: String) {
        // The hashtag already shown here is not opened again
        if (hashtag != hashtagQuery) {
            super<PostScreenFragment>.onHashtagClicked(hashtag)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val extras: Bundle? = data?.extras
        when (requestCode) {
            // Request code 0 matches the navigateFromFragment call in onFollowClick, and "user_id"
            // is the key that call writes.
            0 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                if (extras == null) {
                    return
                }
                // Each early return in this branch also skips the super call at the end.
                val userId = extras.getString("user_id") ?: return
                followUserById(userId, false, doOnComplete = {
                    postsAdapter?.notifyChangedWhere { item: RealmInteractableItem -> item.user?.id == userId }
                })
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPostsLoaded(posts: List<RealmPost>?, newCursor: String?, replace: Boolean) {
        // The cursor is overwritten even with null, and a null cursor permanently ends paging.
        cursor = newCursor
        if (newCursor == null) {
            canLoadNextPage = false
        }
        if (replace) {
            // A replacing page with no posts leaves the old adapter items in place and stops the
            // pagination bar. For example, a first page returning 0 posts ends paging and triggers
            // the empty view.
            if (posts == null || posts.isEmpty()) {
                canLoadNextPage = false
                stopPaginationProgressBar()
            } else {
                postsAdapter?.replaceData(posts)
            }
        } else {
            // Appends the page, possibly null, without checking whether it is empty.
            postsAdapter?.addItems(posts)
        }
        // The empty state is checked again after every page.
        setupNoContentView(true)
    }

    override fun onPostClicked(realmPost: RealmPost) {
        // Shows a non-cancelable confirmation dialog with the delete-post message.
        showOkCancelDialogInFragment(
            timeKey = 400, message = ResourcesUtils.getString(
                context, R.string.post_detail_delete_post_dialog_confirm
            ), isCancelable = false, object : AlertDialogListener {
                override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
                    if (which == 1) {
                        // Only a button value of 1 removes the post, and it uses a newly built
                        // presenter rather than getPresenter().
                        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).removePost(realmPost)
                    }
                }
            })
    }

    override fun onUserClicked(user: RealmUser?) {
        if (user != null) {
            // The user is passed to UserUtils.blockUser with request code 401, and null users are
            // ignored.
            UserUtils.blockUser(this, 401, user)
        }
    }

    override fun onLinkClicked(link: String?, activity: Activity?) {
        // The activity argument is ignored.
        goToUrlInternal(link)
    }

    // A tap on the post image passes the post id.
    override fun onImageClicked(imageUrl: String) {
        getFragmentNavigator()?.goToPostDetail(context, imageUrl)
    }

    /**
     * This is the host context set in onAttach, or null when the host does not implement Listener.
     */
    override val postListener: Listener? get() = listener

    /**
     * This and noContentTextView both return the same emptyViewText view.
     */
    override val noContentView: View get() {
        return binding.emptyViewText
    }

    override val noContentImageView: ImageView get() {
        return binding.emptyResultImage
    }

    override val noContentTitleView: TextView get() {
        return binding.emptyResultTitle
    }

    override val noContentTextView get() = binding.emptyViewText
    override fun getNoContentImageRes() = R.drawable.ic_comments_no_content
    override fun getNoContentTitle() = hashtagQuery
    override fun getNoContentTextRes() = R.string.empty_hashtag_search_result
    override fun showProgress(showProgress: Boolean, policy: ProgressPolicy) {
        super.showProgress(showProgress, policy)
        // Every progress change also re-evaluates the empty view.
        setupNoContentView(true)
    }

    override val currentFragmentManager get() = childFragmentManager

    override fun onFollowClick(followId: String?, listener: FollowListener?) {
        runIfAttached {
            // The id travels in the bundle and comes back through onActivityResult.
            if (SessionUtil.userIsOnlyLightRegistered()) {
                navigateFromFragment(0, Bundle().also {
                    it.putString("user_id", followId)
                })
            } else {
                // After the follow completes, every row whose user has this id is refreshed, for
                // example all posts by that author.
                followUserById(followId, true, doOnComplete = {
                    postsAdapter?.notifyChangedWhere { i: RealmInteractableItem -> i.user?.id == followId }
                })
            }
        }
    }

    interface Listener: PostDetailBaseListener {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        // Paused before super.onPause runs.
        postsAdapter?.pauseAll()
        super.onPause()
    }
}
