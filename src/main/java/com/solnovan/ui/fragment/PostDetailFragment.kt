/*
 * Shows either one post, looked up by post id, or a user's posts, looked up by user id, paged and
 * newest first, from a Realm query, and handles post actions such as delete, follow and like. The
 * display mode comes from whichever id argument is set. It picks the query field and value, the
 * sort order, whether paging is on and which presenter call loadPage makes. Each page load or
 * pending-post fetch builds a new presenter and keeps it in presenters, so onDestroy can clear
 * their callbacks. Realm data arrives through populateUIForQuery and updateUIForChanges, which
 * also set the toolbar title from the first post's owner.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.PostType
import com.solnovan.model.VideoMediaModel
import com.solnovan.navigation.AbstractBaseNavigator
import com.solnovan.presenter.PostDetailBasePresenter
import com.solnovan.presenter.PostDetailFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.SortInfo
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.adapter.PostsAdapter
import com.solnovan.ui.adapter.VideoListBaseAdapterImpl
import com.solnovan.ui.adapter.listener.FollowListener
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.ui.navigateFromFragment
import com.solnovan.ui.runIfAttached
import com.solnovan.ui.showOkCancelDialogInFragment
import com.solnovan.ui.handleIllegalAccessInFragment
import com.solnovan.ui.showToastForFragment
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.GuestUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.UserUtils
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults
import io.realm.Sort

class PostDetailFragment :
    RealmPaginationMediaListFragment<PostDetailFragmentPresenter, RealmPost>(),
    RealmContentUI<RealmPost>,
    PostScreenFragment,
    PostDetailFragmentPresenter.Observer,
    VideoListListener {

    /**
     * Derived from postId and userId by displayMode. INVALID means both are null or empty.
     */
    enum class PostDisplayMode {
        POST_ID,
        USER_ID,
        INVALID
    }

    interface Listener : PostDetailBaseListener {
        fun onPostDeleteFinished()
    }

    /**
     * Reported as both isQueryEmpty and isQueryPending. It is set on every onResume and cleared by
     * the next updateUIForChanges.
     */
    private var firstLoad = true
    @State
    var focusedCommentId: String? = null
    private var listener: Listener? = null
    @State
    var postId: String? = null
    @State
    var userId: String? = null
    /**
     * Live results stored by populateUIForQuery and handed to the adapter in createAdapter.
     */
    private var results: RealmResults<RealmPost>? = null
    /**
     * Detached copy of the posts, taken on each full reload. onPostsLoaded compares its first
     * post's product count with the fresh data.
     */
    private var cachedPosts: MutableList<RealmPost>? = null

    private var adapter: PostsAdapter? = null

    /**
     * postId wins when both ids are set. For example, postId "p1" with userId "u1" gives POST_ID.
     */
    private val displayMode: PostDisplayMode
        get() = if (postId.isNullOrEmpty().not()) {
            PostDisplayMode.POST_ID
        } else if (userId.isNullOrEmpty().not()) {
            PostDisplayMode.USER_ID
        } else {
            PostDisplayMode.INVALID
        }

    override fun getNoContentTextRes(): Int? {
            return R.string.post_unavailable
        }

    override fun getNoContentImageRes(): Int? {
            return R.drawable.image_feed_nocontent
        }

    override fun getLayoutResId(): Int = R.layout.fragment_post_detail

    override fun getModelClass(): Class<RealmPost> = RealmPost::class.java

    override val postListener: PostDetailBaseListener?
        get() = listener

    override val navigator: AbstractBaseNavigator?
        get() = super.navigator

    override val currentFragmentManager: FragmentManager
        get() = childFragmentManager

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override val sortInfo: SortInfo?
        get() = when (displayMode) {
            // Only the user feed is sorted, by createdAt newest first. A post-id query matches a
            // single record, so it gets no order.
            PostDetailFragment.PostDisplayMode.USER_ID -> SortInfo("createdAt", Sort.DESCENDING)
            else -> null
        }

    /**
     * Paging is on only for the user feed. A post-id query needs no further pages.
     */
    override fun isLoadMoreEnabled(): Boolean = displayMode == PostDisplayMode.USER_ID

    private val presenters = ArrayList<UIPresenter<*>>()

    override fun isFetchNeeded(): Boolean = true

    override val isQueryEmpty: Boolean
        get() = firstLoad

    override fun isQueryPending(): Boolean = firstLoad

    override fun createItemAnimator(): DefaultItemAnimator? = null

    override val queryField: String
        get() {
            // The INVALID branch throws IllegalStateException, so this getter and queryValue must
            // not be read when neither id is set.
            return when (displayMode) {
                PostDisplayMode.USER_ID -> "user.id"
                PostDisplayMode.POST_ID -> "id"
                else -> throw IllegalStateException("Invalid post")
            }
        }

    private val firstPost: RealmPost?
        get() = results?.firstOrNull()

    override val queryValue: String?
        get() {
            return when (displayMode) {
                PostDetailFragment.PostDisplayMode.USER_ID -> userId
                PostDetailFragment.PostDisplayMode.POST_ID -> postId
                else -> throw IllegalStateException("Invalid post")
            }
        }

    /**
     * Disposes each presenter but leaves it in the list. The list is emptied only in onDestroy,
     * after clearCallback() on each.
     */
    private fun refreshPresenters() {
        for (presenter in presenters) {
            presenter.dispose()
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return PostsAdapter(
            results,
            this,
            true,
            this,
        )
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Both fields come from safe casts of the same adapter. An adapter that isn't a
        // PostsAdapter leaves this.adapter null, and videoAdapter is assigned on its own.
        this.adapter = adapter as? PostsAdapter
        videoAdapter = adapter as? VideoListBaseAdapterImpl<*, *>
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): PostDetailFragmentPresenter {
        return PostDetailFragmentPresenter(this, progressPolicy)
    }

    override fun loadPage(policy: ProgressPolicy) {
        // The presenter is kept in presenters before the request starts, so onDestroy can clear
        // its callback even while the request is still running.
        val presenter = buildPresenter(policy).also(presenters::add)
        when (displayMode) {
            // The cursor from the pagination base is sent only for the user feed. INVALID mode
            // makes no request.
            PostDetailFragment.PostDisplayMode.USER_ID -> presenter.getPostsByUserId(userId, cursor)
            PostDetailFragment.PostDisplayMode.POST_ID -> presenter.getPostByPostId(postId)
            else -> Unit
        }
    }

    private fun checkDatabase() {
        // Only a result of exactly true submits the pending post. False or null do nothing.
        commentInteractor.execute(
            {
                if (it == true) {
                    submitPendingPost()
                }
            },
        )
    }

    fun submitPendingPost() {
        // The pending id comes from the host listener. A null or blank id skips the fetch.
        // Otherwise the fetch starts and the listener then receives onPostShared(null).
        val pendingPostId = listener?.postId
        if (!pendingPostId.isNullOrBlank()) {
            val presenter =
                buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).also(presenters::add)
            presenter.fetchPost(pendingPostId)
            listener?.onPostShared(null)
        }
    }

    override fun onMentionClicked(id: String) {
        super.onMentionClicked(id)
    }

    override fun onHashtagClicked(title: String) {
        super.onHashtagClicked(title)
    }

    override fun onCommentClicked(postId: String) {
        super.onCommentClicked(postId)
    }

    override fun onShareClicked(postId: String?) {
        super.onShareClicked(postId)
    }

    override fun onLikeChanged(postId: String?, liked: Boolean?) {
        super.onLikeChanged(postId, liked)
        // After a like change, every presenter kept so far is disposed. See refreshPresenters.
        refreshPresenters()
    }

    override fun onPostClicked(post: RealmPost) {
        showOkCancelDialogInFragment(
            POST_DELETE_CONFIRM_DIALOG,
            ResourcesUtils.getString(context, R.string.post_detail_delete_post_dialog_confirm),
            false,
            object : AlertDialogListener {
                override fun onDialogButtonClicked(
                    alertDialogFragment: BaseDialogFragment,
                    dialogButton: Int,
                ) {
                    // Only button value 1 removes the post. Any other button just closes the
                    // dialog.
                    when (dialogButton) {
                        1 -> {
                            val presenter =
                                buildPresenter(ProgressPolicy.NOTIFY_PROGRESS)
                            presenter.removePost(post)
                        }
                    }
                }
            },
        )
    }

    override fun onPostRemoved(post: RealmPost) {
        // The whole list is redrawn, a confirmation toast is shown, and then the host is told that
        // the delete finished.
        adapter?.notifyDataSetChanged()
        showToastForFragment(R.string.post_detail_delete_post_confirmation_message)
        listener?.onPostDeleteFinished()
    }

    override fun onReport(postId: String?, postHeaderText: String?) {
        super.onReport(postId, postHeaderText)
    }

    override fun onUserClicked(user: RealmUser?) {
        if (user != null) {
            // A tap on a user starts the block flow under REQUEST_CODE_BLOCK_USER. A null user is
            // ignored.
            UserUtils.blockUser(this, REQUEST_CODE_BLOCK_USER, user)
        }
    }

    override fun onInfoDisplayed(source: String) {
        // Each displayed info triggers a reload from the server with the default policy.
        fetchDataFromServer()
    }

    override fun onPostsLoaded(
        posts: List<RealmPost>?,
        nextCursor: String?,
        hasNext: Boolean,
        next: Int?,
    ) {
        super.onPostsLoaded(posts, nextCursor, hasNext, next)
        stopPaginationProgressBar()

        // The focused comment is opened once, by tagging the first loaded post's owner id and post
        // id.
        if (focusedCommentId != null) {
            val post = posts?.firstOrNull()
            onTagClicked(post?.user?.id, post?.id)
            focusedCommentId = null
        }

        // The adapter data is replaced only when the first post's product count differs from the
        // cached copy. For example, 2 cached and 3 fresh products triggers a replace. Both null,
        // when there is no cache and no posts, are equal and skip the replace. A null cache
        // against 1 fresh product also triggers a replace.
        val cachedProductSize = cachedPosts?.firstOrNull()?.products?.size
        val postProductSize = posts?.firstOrNull()?.products?.size

        if (cachedProductSize != postProductSize) {
            (getAdapter() as? PostsAdapter)?.replaceData(posts)
        }
    }

    override fun onProductInfoClicked(
        postBelongID: String,
        productBelongID: String?,
        productId: String?,
        externalProductId: String?,
        mainTagId: String?,
    ) {
        super.onProductInfoClicked(postBelongID, productBelongID, productId, externalProductId, mainTagId)
    }

    override fun onFollowClick(ownerId: String?, listener: FollowListener?) {
        // Guests see the registration warning and stop here.
        if (GuestUtils.userIsGuest { with(GuestUtils) { showFullRegistrationWarning() } }) return
        runIfAttached {
            when {
                // Light-registered users are navigated away with a one-entry bundle carrying the
                // owner id, instead of following.
                SessionUtil.userIsOnlyLightRegistered() -> navigateFromFragment(
                    0,
                    Bundle(1).apply { putString("user_id", ownerId) },
                )

                else -> followUserById(ownerId, true) {
                    null
                }
            }
        }
    }

    /**
     * Only postId is used. The second parameter is ignored.
     */
    override fun onLinkClicked(postId: String?, postHeaderText: Activity?) {
        goToUrlInternal(postId)
    }

    override fun getPostPresenter(progressPolicy: ProgressPolicy): PostDetailBasePresenter<*> {
        return buildPresenter(progressPolicy)
    }

    override fun fetchDataFromServer(policy: ProgressPolicy) {
        // The qualified super selects the base-class version, which Kotlin requires when more than
        // one supertype supplies the member. Load-more is switched off right after the fetch
        // starts.
        super<RealmPaginationMediaListFragment>.fetchDataFromServer(policy)
        canLoadMore = false
    }

    override fun onDataLoadFailure(fullReload: Boolean) {
        stopPaginationProgressBar()
    }

    override fun populateUIForQuery(results: RealmResults<RealmPost>?) {
        // Only stores the results. The adapter reads them through getResults and the reference
        // given in createAdapter.
        this.results = results
    }

    override fun updateUIForChanges(
        posts: RealmResults<RealmPost>?,
        changes: OrderedCollectionChangeSet?,
        fullReload: Boolean,
    ) {
        super<RealmPaginationMediaListFragment>.updateUIForChanges(posts, changes, fullReload)

        // The first change after onResume ends the pending state reported to the base class.
        if (firstLoad) firstLoad = false

        val isQuestion = posts?.firstOrNull()?.postType == PostType.QUESTION.typeString

        // The owner is looked up again in Realm by the first post's user id. It is null when there
        // are no posts, the post has no user, or no matching record exists.
        val user = firstPost?.user?.id?.let {
            RealmUIBinderHelper.queryFirstModel(
                RealmUser::class.java,
                "id",
                it,
            )
        }

        val toolbar = (activity as? ToolbarView)?.getToolbar()

        // A missing owner gives the missing-post title, and the logged-in user's own post gives
        // the "your question/post" title. Anyone else gets a format string filled with their
        // fullName. In USER_ID mode the post string is used even when the first post is a
        // question.
        when {
            user == null -> {
                toolbar?.setTitle(R.string.post_missing_title)
            }

            user.id == CommonsSharedPrefsManager.loggedInUserId -> {
                toolbar?.setTitle(
                    if (isQuestion) {
                        R.string.notifications_your_question_interaction_uppercase
                    } else {
                        R.string.notifications_your_post_interaction_uppercase
                    },
                )
            }

            else -> {
                val title = (
                    if (displayMode == PostDisplayMode.USER_ID) {
                        getString(R.string.notifications_user_post_interaction_multi)
                    } else {
                        getString(
                            if (isQuestion) {
                                R.string.notifications_user_question_interaction
                            } else {
                                R.string.notifications_user_post_interaction_multi
                            },
                        )
                    }
                    )
                toolbar?.setTitle(title.format(user.fullName))
            }
        }

        if (fullReload) {
            // copyFromRealm makes detached objects that keep their values after the live results
            // change. The copy is only taken on full reloads. If posts or its realm is null,
            // cachedPosts becomes null.
            cachedPosts = posts?.realm?.copyFromRealm(posts)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity doesn't implement Listener. It is cleared again in onDetach.
        listener = context as? Listener?
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CODE_POST_LIKED for this request code marks the result OK, with the
        // post-modified extra set to true.
        if (requestCode == REQUEST_CODE_POST_LIKED_BACK) {
            when (resultCode) {
                RESULT_CODE_POST_LIKED -> {
                    val result = Intent().apply {
                        putExtra(RESULT_EXTRA_POST_MODIFIED, true)
                    }
                    setResult(Activity.RESULT_OK, result)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing argument keys give null.
            postId = getString(ARGS_POST_ID)
            userId = getString(ARGS_USER_ID)
            focusedCommentId = getString(ARGS_FOCUSED_COMMENT_ID)
        }
        // When neither id is usable, the fragment reports illegal access, because every query
        // getter would throw in INVALID mode.
        if (postId.isNullOrEmpty() && userId.isNullOrEmpty()) {
            handleIllegalAccessInFragment("Invalid post")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each callback is cleared before the list is emptied, so no presenter kept here still
        // calls back into this fragment after destruction.
        presenters.apply {
            forEach { it.clearCallback() }
            clear()
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        // firstLoad is reset before super.onResume, so anything the base class checks during
        // resume sees the query as pending.
        firstLoad = true
        super.onResume()
        checkDatabase()
    }

    override fun onVideoMediaPlayRequest(video: VideoMediaModel) {
        super<PostScreenFragment>.onVideoMediaPlayRequest(video)
    }

    // A tap on the post image passes the post id.
    override fun onImageClicked(imageUrl: String) {
        navigator?.goToPostDetail(context, imageUrl)
    }

    override fun getResults(): RealmResults<RealmPost>? {
        return results
    }

    override fun requestFullScreenImage(url: String, absoluteFilePath: String?, sharedView: View) {
        // navigator is read once into a local, so the null check and the call use the same value.
        val navigator = navigator
        navigator?.goToFullScreenImage(context, url, absoluteFilePath, sharedView)
    }

    companion object {
        // FRAGMENT ARGUMENTS
        private const val ARGS_POST_ID = "args_post_id"
        private const val ARGS_USER_ID = "args_user_id"
        private const val ARGS_FOCUSED_COMMENT_ID = "args_focused_comment_id"

        // REQUEST CODES
        private const val REQUEST_CODE_BLOCK_USER = 401
        private const val REQUEST_CODE_POST_LIKED_BACK = 2032

        // DIALOGS
        private const val POST_DELETE_CONFIRM_DIALOG = 400

        private const val RESULT_CODE_POST_LIKED = 20032
        private const val RESULT_EXTRA_POST_MODIFIED = "post_modified"

        /**
         * A focused comment is only passed with a post id. The user-id factory always sends null.
         */
        fun newInstanceByPostId(postId: String?, focusedCommentId: String?): PostDetailFragment {
            return createInstance(postId, null, focusedCommentId)
        }

        fun newInstanceByUserId(userId: String?): PostDetailFragment {
            return createInstance(null, userId, null)
        }

        private fun createInstance(
            postId: String?,
            userId: String?,
            focusedCommentId: String?,
        ): PostDetailFragment {
            return PostDetailFragment().apply {
                // No arguments bundle is set unless at least one id is non-empty, and onCreate
                // then reports illegal access. An empty but non-null id is still put into the
                // bundle. For example, postId "" with userId "u1" stores both, and displayMode
                // resolves to USER_ID.
                if (postId.isNullOrEmpty().not() || userId.isNullOrEmpty().not()) {
                    arguments =
                        Bundle().apply {
                            postId?.let { putString(ARGS_POST_ID, it) }
                            userId?.let { putString(ARGS_USER_ID, it) }
                            focusedCommentId?.let { putString(ARGS_FOCUSED_COMMENT_ID, it) }
                        }
                }
            }
        }
    }
}
