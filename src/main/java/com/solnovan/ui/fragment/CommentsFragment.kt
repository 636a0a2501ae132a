/*
 * Shows a paginated list of comments on a post, a wishlist or a parent comment, and lets the user
 * post, edit, delete, flag and react to them. In onCreate the arguments set parentInfo, an
 * optional comment to edit and an optional focused id, and then the first page is requested from
 * CommentsPresenter. The presenter answers through the Observer callbacks, which fill
 * CommentsAdapter. A new comment appears at once as a placeholder at index 0, and its request is
 * kept in sendingComment until onCommentPosted swaps in the server copy or onRequestFailed marks
 * the placeholder for retry. Input comes from a child CommentInputFragment, and navigation and
 * reports go to the host activity when it implements Listener.
 */
package com.solnovan.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.comments.databinding.FragmentCommentsBinding
import com.solnovan.model.Comment
import com.solnovan.model.CommentType
import com.solnovan.model.ContentMedia
import com.solnovan.model.MediaModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.model.request.CreateEditCommentRequest
import com.solnovan.model.request.GetCommentsRequest
import com.solnovan.model.response.CommentBodyItem
import com.solnovan.model.response.User
import com.solnovan.navigation.abstractBaseNavigator
import com.solnovan.presenter.CommentsPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmPost
import com.solnovan.ui.adapter.CommentsAdapter
import com.solnovan.ui.adapter.ICommentsListener
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.dialog.ConfirmActionDialog
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.hideKeyboard
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.mainHandler
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.PresentingUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.UserUtils
import com.solnovan.util.events.SocialInteractionEvent
import com.solnovan.util.events.SocialInteractionEventKeys
import com.solnovan.util.events.logFragmentEvent
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import com.solnovan.utils.CommentsUtils
import java.io.Serializable
import java.util.Date

class CommentsFragment : ServerPaginationRecyclerViewFragment<CommentsPresenter>(), CommentsPresenter.Observer,
    ICommentsListener, CommentInputFragment.Listener {
    private val binding by FragmentBinderViewBindingDelegate(FragmentCommentsBinding::bind, this)

    /**
     * Saved and restored by CommentsFragment$$StateSaver together with parentInfo and
     * focusedCommentId. It turns true when a new comment is submitted and false in onCommentPosted
     * or onCommentsEmpty.
     */
    @State
    var commentIsSending = false

    /**
     * Holds the type and id the comments belong to. When it is null, loadComments sends no request
     * at all.
     */
    @State
    var parentInfo: ParentInfo? = null

    /**
     * While this is non-null, pages hold 50 items and each loaded page schedules scrollToFocused.
     * That method clears the id and sets the page size back to 20.
     */
    @State
    var focusedCommentId: String? = null

    private var webSocketsAllowed = false

    /**
     * Turns true on the first loaded page. onResume re-checks blocked users only after that has
     * happened.
     */
    private var loaded = false
    /**
     * Turns false when the server returns a null cursor or an empty first page. Only
     * refreshContent sets it back to true.
     */
    private var hasNextPage = true
    /**
     * These three hold a submission while user data is refreshed. onUserLoaded sends them once the
     * user arrives.
     */
    private var pendingCommentText: String? = null
    private var pendingProduct: FeedProductModel? = null
    private var pendingMediaModel: MediaModel? = null
    private var post: RealmPost? = null
    private var pageSize = 20
    /**
     * Holds the request behind the placeholder at index 0. It is kept so that a retry sends
     * exactly the same request again.
     */
    private var sendingComment: SendingCommentObject? = null
    private var commentsAdapter: CommentsAdapter? = null
    private var commentInputFragment: CommentInputFragment? = null
    /**
     * Every filtered comment received, in arrival order. scrollToFocused looks up the focused id's
     * index here.
     */
    private val loadedComments: MutableList<Comment> = mutableListOf()
    override fun getLayoutResId(): Int = R.layout.fragment_comments

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return commentsAdapter
    }

    override fun findRecyclerView(): RecyclerView {
        return binding.commentsRecyclerView
    }

    override val noContentView: View? get() {
        return view?.let { binding.noContent.root }
    }

    override fun getNoContentImageRes(): Int? {
        return R.drawable.ic_empty_state_comments
    }

    override val noContentImageView: ImageView? get() {
        return view?.let { binding.noContent.icon }
    }

    override val noContentTextView: TextView? get() {
        return view?.let { binding.noContent.message }
    }

    override val progressPanel: View? get() {
        return view?.findViewById(R.id.progress_panel)
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return CommentsAdapter(this)
    }

    /**
     * The base class builds the adapter with createAdapter and passes it in here. The safe cast
     * keeps a typed reference, which is null for any other adapter type.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        commentsAdapter = adapter as? CommentsAdapter
    }

    /**
     * stackFromEnd is set to false so index 0 sits at the top, where placeholders and newly posted
     * comments are inserted.
     */
    override fun onLayoutManagerSet(layoutManager: RecyclerView.LayoutManager, view: RecyclerView?) {
        super.onLayoutManagerSet(layoutManager, view)
        (layoutManager as? LinearLayoutManager)?.stackFromEnd = false
        view?.setHasFixedSize(true)
    }

    /**
     * If a placeholder send is marked failed, the connection error also triggers a resend through
     * scrollToTop.
     */
    override fun showConnectionError() {
        super.showConnectionError()
        if (commentIsSending && sendingComment != null && commentsAdapter?.fakeCommentEnabled == true) {
            scrollToTop()
        }
    }

    override fun getPostTypeString(): String? {
        return post?.postType
    }

    private fun canDeleteComment(comment: Comment): Boolean {
        return comment.canBeDeleted
    }

    val isWebSocketsAllowed: Boolean
        get() = webSocketsAllowed

    /**
     * Busy exactly while a failed placeholder is waiting: a send is in progress, a request is
     * stored and the adapter flag is set.
     */
    override fun isBusy(): Boolean = !allowedToSend()

    private fun allowedToSend(): Boolean {
        return !(commentIsSending && sendingComment != null && commentsAdapter?.fakeCommentEnabled == true)
    }

    /**
     * Fetches the blocked user ids and purges each user's comments. If the parent content's author
     * is among them, the activity is closed.
     */
    private fun checkUserInDatabase() {
        userBlockInteractor.fetchBlockedUsers({ blockedUserIds: List<String?>? ->
            blockedUserIds?.forEach {
                updateContentIfUserIsBlocked(it)
            }
        })
    }

    override fun fetchNextPage() {
        if (!hasNextPage) return
        loadComments()
    }

    override fun buildPresenter(policy: ProgressPolicy): CommentsPresenter {
        return CommentsPresenter(this, policy)
    }

    /**
     * The first page is already requested here through initFromArguments, before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFromArguments()
    }

    override fun onPause() {
        hideKeyboard(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (loaded) {
            checkUserInDatabase()
        }
    }

    /**
     * A null cursor makes the next request start again from the first page.
     */
    override fun refreshContent() {
        super.refreshContent()
        hasNextPage = true
        cursor = null
        loadComments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onUserLoaded(user: User?) {
        // Resumes a send that onCommentSubmitted deferred because no current user was available.
        if (commentIsSending) {
            val commentText = pendingCommentText
            if (commentText != null) {
                // The pending product and media are cleared after the attempt. sendComment still
                // returns without sending if no user is available yet.
                sendComment(commentText, pendingProduct, pendingMediaModel)
                pendingProduct = null
                pendingMediaModel = null
            }
        }
    }

    /**
     * A null cursor marks the last page. A new page replaces the adapter items, and a later page
     * is appended. For example, in a reply thread whose parentId is "c1", server data [c1, r1, r2]
     * becomes [r1, r2].
     */
    override fun onCommentsLoaded(data: List<Comment>?, cursor: String?, isNewPage: Boolean) {
        loaded = true
        this.cursor = cursor
        if (cursor == null) {
            hasNextPage = false
        }
        // in a reply thread the parent comment itself is left out of the list
        val comments = data?.filter { comment ->
            return@filter !(parentInfo?.parentType == CommentType.COMMENT && comment.id == parentInfo?.parentId)
        }

        loadedComments.addAll(comments ?: listOf())
        if (isNewPage) {
            if (comments.isNullOrEmpty()) {
                hasNextPage = false
                toggleNoContentVisibility(true)
            } else {
                commentsAdapter?.setItems(comments)
                if (focusedCommentId != null) {
                    // The 500 ms delay gives the adapter time to lay out the new items before the
                    // smooth scroll.
                    mainHandler().postDelayed({ scrollToFocused() }, 500L)
                } else {
                    recyclerView?.scrollToPosition(0)
                }
            }
        } else {
            commentsAdapter?.addItems(comments)
            if (focusedCommentId != null) {
                mainHandler()
                    .postDelayed({ scrollToFocused() }, 500L)
            }
        }
        onDataChanged()
    }

    override fun getCommentType(): CommentType? {
        return parentInfo?.parentType
    }

    /**
     * A wishlist gets a fixed text. Otherwise the text needs the post creator's first name: the
     * personal text if the logged-in user owns the post, the named text if not, and null when no
     * post was found locally.
     */
    override fun getNoContentText(): CharSequence? {
        return if (parentInfo?.parentType == CommentType.WISHLIST) {
            getString(R.string.comments_wishlist_empty_view_text)
        } else {
            val creatorFullName = post?.user?.firstName
            if (creatorFullName != null) {
                if (CommonsSharedPrefsManager.loggedInUserId == post?.user?.id) {
                    getString(R.string.comments_empty_view_text_personal)
                } else {
                    getString(R.string.comments_empty_view_text, creatorFullName)
                }
            } else {
                null
            }
        }
    }

    /**
     * Asks the host to open this comment's thread with editedComment highlighted. It passes the
     * same contentAuthorId along so the blocked-author check still applies there.
     */
    private fun showCommentThread(comment: Comment, editedComment: Comment) {
        val id = comment.id ?: return
        val listener = listener ?: return
        listener.showComments(
            ParentInfo(CommentType.COMMENT, id, comment, parentInfo?.contentAuthorId),
            editedComment,
            true
        )
    }

    override fun onCommentFlagged(comment: Comment) {
        cancelEditing()
        val userName = comment.author?.username ?: ""
        setInputText("@$userName ")
    }

    override fun onCommentDelete(comment: Comment) {
        cancelEditing()
        showChooseActionDialog(comment)
    }

    /**
     * Puts a placeholder at index 0 and builds the request from the parent id and type, the text
     * and the product id. It stores the request in sendingComment, sends it, and scrolls to the
     * top.
     */
    private fun sendComment(
        commentText: String?,
        product: FeedProductModel?,
        mediaModel: MediaModel?
    ) {
        // Without a current user nothing is sent; onCommentSubmitted defers to refreshLoggedInUserData in that case.
        val author = userDataListener.queryUser() ?: return
        commentsAdapter?.insertAndNotify(0, buildPendingComment(commentText, product, mediaModel, author))
        sendingComment = SendingCommentObject(
            CreateEditCommentRequest(parentInfo?.parentId, parentInfo?.parentType, commentText, product?.productId, null),
            mediaModel,
            product
        )
        sendPendingComment()
        scrollToFirstItem()
    }

    private fun applyEditedComment(comment: Comment) {
        // Top-level comments are edited here; replies are edited inside their parent's thread.
        // Nothing happens if the parent is not among the adapter items.
        if (!comment.isChild()) {
            commentsAdapter?.selectedComment = comment
            setInputText(comment.commentText)
        } else {
            val parentComment = commentsAdapter?.let { adapter ->
                adapter.data?.firstOrNull { it?.id == comment.parentCommentId }
            }
            if (parentComment != null) {
                showCommentThread(parentComment, comment)
            }
        }
    }

    /**
     * The input is reset only when an edit was actually active, so ordinary typed text survives.
     */
    private fun cancelEditing() {
        if (commentsAdapter?.selectedComment != null) {
            commentsAdapter?.selectedComment = null
            commentInputFragment?.resetAll()
        }
    }

    /**
     * This is the host activity when it implements Listener and the fragment is added. Otherwise
     * it is null, and every listener call is silently skipped.
     */
    private val listener: CommentsFragment.Listener?
        private get() {
            val context = context
            return if (context is CommentsFragment.Listener && isAdded) {
                context
            } else {
                null
            }
        }

    /**
     * Closes the activity if the blocked user wrote the parent content, but still removes their
     * comments first. Each removal goes through trackCommentAction so the interactor's counts go
     * down.
     */
    private fun updateContentIfUserIsBlocked(userId: String?) {
        if (parentInfo?.contentAuthorId == userId) {
            activity?.finish()
        }
        val blockedComments = commentsAdapter?.filterItems { comment ->
            comment?.author?.id == userId
        }
        blockedComments?.forEach { comment ->
            trackCommentAction(comment?.id)
            commentsAdapter?.removeObject(comment)
        }
        if (commentsAdapter?.data.isNullOrEmpty()) {
            toggleNoContentVisibility(true)
        }
    }

    /**
     * The deletion is tracked before the server confirms it. The row itself is removed only in
     * onCommentDeleted.
     */
    private fun deleteCommentNow(comment: Comment) {
        trackCommentAction(comment.id)
        getPresenter().deleteComment(comment.id)
    }

    // The comment holders pass the user's id (the author's, or a mention's) first.
    override fun onUserClick(userId: String?, username: String?) {
        val navigator = abstractBaseNavigator
        navigator?.goToProfile(context, userId = userId, userName = username)
    }

    /**
     * The first argument is used as a user id. If it is null, the user is looked up by username in
     * the local Realm store, and nothing happens if neither gives an id.
     */
    override fun onMentionClick(menuVendorUsername: String?, menuUsername: String?) {
        var menuUserId = menuVendorUsername
        if (menuUserId == null) {
            val user = RealmUserHelper.findUserByUsername(menuUsername)
            menuUserId = user?.id
        }
        if (menuUserId != null) {
            listener?.onUserSelected(menuUserId)
        }
    }

    override fun onHashtagClicked(hashtag: String) {
        listener?.onHashtagSelected(hashtag)
    }

    // The comment text is typed in CommentInputFragment, which reports it through its own
    // listener; rows give this screen nothing to act on.
    override fun onCommentTextChanged(text: String) {}

    /**
     * A null or empty product id opens nothing.
     */
    override fun goToUrlFromComments(productId: String?) {
        if (productId == null || productId.isEmpty()) {
            return
        }
        val navigator = abstractBaseNavigator
        navigator?.goToUrlSimple(context, CommentsUtils.buildProductLink(productId), packageName = "com.solnovan")
    }

    /**
     * Reports the deletion against the parent's count, chosen by parent type. With no parent type,
     * only the comment itself is marked deleted.
     */
    private fun trackCommentAction(commentId: String?) {
        when (parentInfo?.parentType) {
            CommentType.POST -> commentInteractor.onPostCommentDeleted(parentInfo?.parentId)
            CommentType.COMMENT -> commentInteractor.onReplyDeleted(parentInfo?.parentId)
            CommentType.WISHLIST -> commentInteractor.onWishlistCommentDeleted(parentInfo?.parentId)
            else -> {}
        }
        commentInteractor.markCommentDeleted(commentId)
    }

    /**
     * Reports the send to the interactor according to the request's type and then submits it. This
     * runs on the first send and again on each retry.
     */
    private fun sendPendingComment() {
        if (sendingComment == null) return
        val commentRequest = sendingComment?.commentRequest ?: return
        val commentType = commentRequest.type
        when (commentType) {
            CommentType.POST -> commentInteractor.onPostCommentSent(parentInfo?.parentId)
            CommentType.COMMENT -> commentInteractor.onReplySent(parentInfo?.parentId)
            CommentType.WISHLIST -> commentInteractor.onWishlistCommentSent(parentInfo?.parentId)
            else -> {}
        }
        getPresenter().submitNewComment(commentRequest, sendingComment?.attachedMediaModel)
    }

    /**
     * Each call builds its own presenter with SILENT_COMPLETELY, so likes show neither progress
     * nor errors. The analytics event is logged only next to likeComment.
     */
    override fun onCommentLikeChanged(comment: Comment, isAdd: Boolean) {
        if (isAdd) {
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY).unlikeComment(comment.id)
        } else {
            logFragmentEvent(
                SocialInteractionEvent.POST_LIKE,
                mapOf(SocialInteractionEventKeys.POST_TYPE.key to post?.postType)
            )
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY).likeComment(comment.id)
        }
    }

    override fun getCurrentComment(): Comment? {
        return commentsAdapter?.selectedComment
    }

    /**
     * The selected comment is the one being edited, so this is true only while an edit is in
     * progress.
     */
    override fun isCommentsEnabled(): Boolean {
        return getCurrentComment() != null
    }

    /**
     * Needs both the comment id and the author id, and does nothing if either is missing.
     */
    override fun onCommentReply(comment: Comment) {
        val commentId = comment.id ?: return
        val authorId = comment.author?.id ?: return
        listener?.onUserTapped(authorId, commentId)
    }

    /**
     * If a selected comment with an id exists, this edits it, or shows a toast when CommentsUtils
     * rejects the edit. Otherwise it posts a new comment. commentIsSending is set before the user
     * check, so back press already asks for confirmation while the user data is being refreshed.
     */
    override fun onCommentSubmitted(commentText: String, product: FeedProductModel?, mediaModel: MediaModel?) {
        hideKeyboardInFragment()
        // edit comment request
        val editedComment = commentsAdapter?.selectedComment
        if (editedComment != null && editedComment.id != null) {
            val editRequest = CreateEditCommentRequest(commentText = commentText)
            if (CommentsUtils.canEditComment(editedComment)) {
                getPresenter().editComment(editedComment.id, editRequest)
            } else {
                showToastForFragment(R.string.comment_edit_not_available_message)
            }
        } else {
            val availableUserData = userDataListener.queryUser()
            commentIsSending = true
            if (availableUserData == null) {
                pendingCommentText = commentText
                pendingProduct = product
                pendingMediaModel = mediaModel
                buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).refreshLoggedInUserData()
            } else {
                sendComment(commentText, product, mediaModel)
            }
        }
        setupNoContentView()
        scrollToFirstItem()
    }

    /**
     * Each request uses the current cursor and pageSize. Nothing is requested while parentInfo or
     * its type is missing.
     */
    private fun loadComments() {
        val isReplyThread = parentInfo?.parentType == CommentType.COMMENT
        if (parentInfo?.parentType != null) {
            val request = GetCommentsRequest(parentInfo?.parentId, parentInfo?.parentType)
            request.cursor = cursor
            request.limit = pageSize
            getPresenter().loadPaginatedComments(request, isReplyThread)
        }
    }

    /**
     * Marks the placeholder at index 0 as failed and re-enables sending, so the user can retry or
     * write again.
     */
    override fun onRequestFailed() {
        commentsAdapter?.fakeCommentEnabled = true
        commentsAdapter?.notifyItemChanged(0)
        commentInputFragment?.enableSending()
        scrollToFirstItem()
    }

    /**
     * Refresh goes through the same resend path as the placeholder's retry.
     */
    override fun onCommentsRefresh() {
        scrollToTop()
    }

    /**
     * Clears the failed flag on the placeholder at index 0 and sends the stored request again, so
     * this is the retry path used by the retry tap and by showConnectionError.
     */
    private fun scrollToTop() {
        commentsAdapter?.fakeCommentEnabled = false
        commentsAdapter?.notifyItemChanged(0)
        sendPendingComment()
    }

    /**
     * Finds the position in loadedComments and falls back to 0 when the id is not found. For
     * example, a focused id that arrived third scrolls to index 2. The page size then drops back
     * to 20 for later pages.
     */
    private fun scrollToFocused() {
        if (focusedCommentId == null) return
        val index = loadedComments.indexOfFirst { it.id == focusedCommentId }
            .takeIf { it != -1 } ?: 0
        scrollToItem(index, true)
        focusedCommentId = null
        pageSize = 20
    }

    /**
     * When changed is true, the target row is rebound as well as scrolled to.
     */
    private fun scrollToItem(index: Int, changed: Boolean = false) {
        binding.commentsRecyclerView.smoothScrollToPosition(index)
        if (changed) commentsAdapter?.notifyItemChanged(index)
    }

    private fun scrollToFirstItem() {
        scrollToItem(0)
    }

    /**
     * Picks the analytics event: an attached product means a product comment, no parent comment id
     * means a text comment, and anything else is a reply. It swaps the placeholder at index 0 for
     * the server copy and fills in the current user as author if the server left it out.
     */
    override fun onCommentPosted(commentFromServer: Comment?) {
        commentIsSending = false
        val postType = post?.postType
        if (sendingComment?.attachedProduct != null) {
            commentFromServer?.product = sendingComment?.attachedProduct
            logFragmentEvent(
                SocialInteractionEvent.POST_PRODUCT_COMMENT,
                mapOf(SocialInteractionEventKeys.POST_TYPE.key to postType)
            )
        } else if (commentFromServer?.parentCommentId.isNullOrEmpty()) {
            logFragmentEvent(
                SocialInteractionEvent.POST_TEXT_COMMENT,
                mapOf(SocialInteractionEventKeys.POST_TYPE.key to postType)
            )
        } else {
            logFragmentEvent(
                SocialInteractionEvent.POST_COMMENT_REPLY,
                mapOf(SocialInteractionEventKeys.POST_TYPE.key to postType)
            )
        }
        sendingComment = null
        commentInputFragment?.enableSending()
        // This assumes the placeholder is still at index 0.
        commentsAdapter?.removeItem(0)
        if (commentFromServer?.author == null && commentFromServer != null) {
            commentFromServer.author = userDataListener.queryUser()
        }
        commentsAdapter?.insertAndNotify(0, commentFromServer)
        // Once the interactor confirms creation, the whole list is requested again from the
        // first page.
        commentInteractor.onCommentCreated(commentFromServer?.id, { _: String? -> refreshContent() })
        // Only post parents report a result, and the parent id goes into the extra.
        if (parentInfo?.parentType == CommentType.POST) {
            val intent = Intent()
            parentInfo?.parentId?.let { intent.putExtra("extra_created_post_id", it) }
            setResult(20032, intent)
        }
        scrollToFirstItem()
    }

    /**
     * Drops the placeholder and clears all send state without inserting anything.
     */
    override fun onCommentsEmpty() {
        commentsAdapter?.fakeCommentEnabled = false
        commentIsSending = false
        sendingComment = null
        commentInputFragment?.enableSending()
        commentsAdapter?.removeItem(0)
    }

    /**
     * Nothing is removed if the id is not among the adapter items, but the result is still set.
     */
    override fun onCommentDeleted(commentId: String) {
        val comment = commentsAdapter?.data?.firstOrNull { it?.id == commentId }

        val intent = Intent()
        parentInfo?.parentId?.let {
            intent.putExtra("extra_created_post_id", it)
        }
        setResult(1596, intent)
        commentsAdapter?.removeObject(comment)
        if (commentsAdapter?.data.isNullOrEmpty()) {
            toggleNoContentVisibility(true)
        }
    }

    /**
     * Updates the comment in place with the new text, the body items, and editedAt taken from the
     * device clock. The input is reset even when the comment is not found.
     */
    override fun onCommentEdited(
        commentId: String,
        comment: String?,
        mentions: List<CommentBodyItem>?
    ) {
        val commentObject = commentsAdapter?.data?.firstOrNull { it?.id == commentId }
        commentsAdapter?.selectedComment = null
        if (commentObject != null) {
            commentsAdapter?.let { adapter ->
                commentObject.commentText = comment
                commentObject.commentBody = mentions
                commentObject.editedAt = Date(System.currentTimeMillis())
                adapter.updateItem(commentObject)
            }
        }
        commentInputFragment?.enableSending()
        commentInputFragment?.resetAll()
    }

    /**
     * Prefers the max-resolution URL and falls back to the min one, then takes focus away from the
     * input.
     */
    override fun onMediaClick(media: ContentMedia, imageView: View) {
        val navigator = abstractBaseNavigator
        navigator?.goToFullScreenImage(context, if (media.image?.maxResolutionUrl != null) media.image?.maxResolutionUrl else media.image?.minResolutionUrl, sharedView = imageView)
        commentInputFragment?.clearInputFocus()
    }

    override fun onMediaRemoved(it: ContentMedia) {
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).playContentVideo(it)
    }

    /**
     * The id "-1" marks a local placeholder. Attached media points at the local file so it shows
     * before upload, and the other positional values are fixed.
     */
    private fun buildPendingComment(
        text: String?,
        product: FeedProductModel?,
        mediaModel: MediaModel?,
        author: UserModel
    ): Comment {
        val attachedMedia: ContentMedia? = if (mediaModel == null) null else ContentMedia().apply { setMediaRef(mediaModel.localMediaUrl) }
        return Comment(
            "-1",
            text,
            product,
            attachedMedia,
            true,
            null,
            author,
            0,
            0,
            null
        )
    }

    private fun setInputText(text: String?) {
        commentInputFragment?.prepareCommentInput(text)
    }

    /**
     * The input fragment is captured here. Until it attaches, setInputText, resetAll and
     * enableSending do nothing.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is CommentInputFragment) {
            commentInputFragment = childFragment
            childFragment.setListener(this)
        }
    }

    /**
     * The contract a host activity must implement to receive navigation and report events from
     * this screen.
     */
    interface Listener {
        fun showComments(parentInfo: ParentInfo, highlightedComment: Comment? = null, isComment: Boolean, focusedCommentId: String? = null)
        fun onUserTapped(userId: String, commentId: String)
        fun onContentReported(contentId: String)
        fun onUserReported(userId: String)
        fun onHashtagSelected(hashtag: String)
        fun onUserSelected(userId: String)
    }

    /**
     * parentInfo is read first because applyEditedComment, through showCommentThread, needs
     * parentInfo.contentAuthorId.
     */
    private fun readArguments() {
        val args = arguments ?: return
        readParentInfo(args)
        readEditableComment(args)
        readFocusedCommentId(args)
    }

    /**
     * The key is removed because fragment arguments are restored on recreation. Without the
     * removal, the edit would be applied again.
     */
    private fun readEditableComment(args: Bundle) {
        if (!args.containsKey("extra_editable_comment")) return
        val comment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("extra_editable_comment", Comment::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("extra_editable_comment") as? Comment
        }
        args.remove("extra_editable_comment")
        comment?.let { applyEditedComment(it) }
    }

    /**
     * A page size of 50 makes it more likely that the focused comment arrives in the first page.
     */
    private fun readFocusedCommentId(args: Bundle) {
        if (!args.containsKey("extra_focused_comment_id")) return
        focusedCommentId = args.getString("extra_focused_comment_id")
        args.remove("extra_focused_comment_id")

        if (focusedCommentId != null) {
            pageSize = 50
        }
    }

    /**
     * This key stays in the arguments, so recreation reads it again. Android 13 and later use the
     * typed getSerializable.
     */
    private fun readParentInfo(args: Bundle) {
        if (!args.containsKey("extra_parent_info")) return
        parentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("extra_parent_info", ParentInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("extra_parent_info") as? ParentInfo
        }
    }

    /**
     * The order matters: arguments first, then the post looked up by parent id, then the first
     * page.
     */
    private fun initFromArguments() {
        readArguments()
        loadPost()
        refreshContent()
    }

    private fun loadPost() {
        post = PresentingUtils.getPostById(parentInfo?.parentId)
    }

    private fun setupView() {
        setupToolbarTitle()
        addDividerDecoration()
    }

    /**
     * A reply thread's title carries the parent comment author's username, while every other type
     * uses the generic title.
     */
    private fun setupToolbarTitle() {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar) ?: return
        val title: String
        title = when (parentInfo?.parentType) {
            CommentType.COMMENT -> {
                val comment = parentInfo?.parentComment
                val commentsAuthorUserName = comment?.author?.username
                getString(R.string.comments_reply_title, commentsAuthorUserName)
            }
            else -> getString(R.string.comments_title)
        }
        setupFragmentToolbar(true, toolbar)
        toolbar.title = title
    }

    /**
     * Adds a divider between rows in the peridot color. No decoration is added when there is no
     * context.
     */
    private fun addDividerDecoration() {
        val color = ResourcesUtils.getColor(context, R.color.peridot)
        context?.let {
            binding.commentsRecyclerView.addItemDecoration(
                InBetweenDividerDecoration(
                    it, 1, Rect(0, 0, 0, 0)
                ).apply { setDividerColor(color) })
        }
    }

    /**
     * Edit and delete are offered only when allowed. The flag and block actions appear only for
     * other users' comments. The callback matches the chosen action against these same Action
     * objects.
     */
    private fun showChooseActionDialog(comment: Comment) {
        val editAction = ChooseActionDialogDelegate.Action(getString(R.string.generic_edit))
        val deleteAction = ChooseActionDialogDelegate.Action(getString(R.string.generic_delete))
        val blockUserAction = ChooseActionDialogDelegate.Action(getString(R.string.post_detail_block_user_menu))
        val flagContentAction = ChooseActionDialogDelegate.Action(getString(R.string.post_detail_flag_content_menu))
        val flagUserAction = ChooseActionDialogDelegate.Action(getString(R.string.flag_user_menu))
        val actions = arrayListOf<ChooseActionDialogDelegate.Action>()
        val isTheirComment = comment.author?.isMe() == true
        if (CommentsUtils.canEditComment(comment)) {
            actions.add(editAction)
        }
        if (canDeleteComment(comment)) {
            actions.add(deleteAction)
        }
        if (!isTheirComment) {
            actions.add(flagContentAction)
            actions.add(flagUserAction)
            actions.add(blockUserAction)
        }
        val chooseActionDialog = ChooseActionBottomDialog.newInstance(actions, callback = {
            when (it) {
                editAction -> applyEditedComment(comment)
                deleteAction -> deleteCommentNow(comment)
                flagContentAction -> comment.id?.let { id -> notifyContentFlagged(id) }
                flagUserAction -> comment.author?.id?.let { id -> notifyUserFlagged(id) }
                blockUserAction -> {
                    // Once the block succeeds, the callback purges that author's comments from the
                    // list.
                    UserUtils.blockUser(this, 1000, comment.author) {
                        updateContentIfUserIsBlocked(comment.author?.id)
                    }
                }
            }
        })
        chooseActionDialog.show(childFragmentManager, "")
    }

    /**
     * Back first cancels an active edit. During a send it asks for confirmation and finishes the
     * activity if the user confirms. Returning true consumes the press.
     */
    override fun handleBackPressed(): Boolean {
        val editedComment = commentsAdapter?.selectedComment
        if (editedComment != null) {
            cancelEditing()
        } else if (commentIsSending) {
            val dialog = ConfirmActionDialog.newInstance(
                    getString(R.string.comment_posting_cancel),
                    WeShopAlertDialogFragment.DialogMode.OK_CANCEL
            )
            dialog.addConfirmListener { dialog.activity?.finish() }
            dialog.show(childFragmentManager, "")
        } else {
            return super.handleBackPressed()
        }
        return true
    }

    companion object {
        /**
         * Null values still create keys. The readers then see a null focused id, which leaves
         * pageSize at 20, and a null editable comment, which applies nothing.
         */
        fun newInstance(parentInfo: ParentInfo, editableComment: Comment?, focusedCommentId: String?) = CommentsFragment().apply {
            arguments = bundleOf(
                "extra_parent_info" to parentInfo,
                "extra_editable_comment" to editableComment,
                "extra_focused_comment_id" to focusedCommentId
            )
        }
    }

    private fun notifyContentFlagged(commentId: String) {
        listener?.onContentReported(commentId)
    }

    private fun notifyUserFlagged(userId: String) {
        listener?.onUserReported(userId)
    }

    /**
     * The media is submitted with the request, and the product is attached to the server's comment
     * in onCommentPosted.
     */
    data class SendingCommentObject(val commentRequest: CreateEditCommentRequest, val attachedMediaModel: MediaModel?, val attachedProduct: FeedProductModel?)
    /**
     * Serializable, so it can travel both in the arguments and in the saved state bundle.
     */
    data class ParentInfo(val parentType: CommentType, val parentId: String, val parentComment: Comment? = null, val contentAuthorId: String?): Serializable
}
