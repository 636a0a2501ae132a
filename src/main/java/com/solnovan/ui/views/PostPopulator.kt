/*
 * Binds one RealmPost to a post-detail item view: the author header and follow button, either a
 * question panel or a swipeable media pager, a tagged-products strip, the caption, a timestamp and
 * the like/comment/share panel. populate is the entry point and has to run first, because it sets
 * the lateinit post, media and product lists that most other methods read; it builds those lists
 * through PostUtil and then fills each section in turn. User actions are passed on to the
 * PostListener rather than handled here. For recommendation posts the class owns the pager adapter
 * and its page-change callbacks, which pause every video except the selected page and record page
 * state in a VideoListUI when one is supplied.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import com.solnovan.R
import com.solnovan.base.databinding.ItemInteractionsBinding
import com.solnovan.base.databinding.ItemPostDetailBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.MediaViewModel
import com.solnovan.model.PostType
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.abstracted.CaptionBodyModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.Product
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmPostCaption
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.BasePostMediaViewPagerAdapter
import com.solnovan.ui.adapter.decoration.HorizontalItemsDecoration
import com.solnovan.ui.adapter.listener.PostListener
import com.solnovan.ui.adapter.listener.ProductsAdapterListener
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.adapter.products.adapter.ProductsPostAdapter
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.findHostActivity
import com.solnovan.util.ExpandTextViewUtils
import com.solnovan.util.InteractableItemsUtil
import com.solnovan.util.MethodUtils
import com.solnovan.util.PostUtil
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.TimeUtils
import com.solnovan.util.UserUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.clearVerificationMark
import com.solnovan.util.setVerificationMark
import com.solnovan.util.video.VideoListUI
import io.realm.RealmList

/**
 * One instance wraps one item view and can be populated again with different posts. Old listeners
 * and visibilities are overwritten section by section rather than reset as a whole. postPosition
 * and videoListListener are optional; when either is null, the video-list bookkeeping in
 * onPageSelected is skipped.
 */
class PostPopulator(
    itemView: View,
    private val listener: PostListener,
    private val isSingleScreenPost: Boolean = false,
    private val videoListListener: VideoListListener? = null,
    private val postPosition: Int? = null
) : ProductsAdapterListener, ViewPager.OnPageChangeListener,
    BaseMediaWidget.InteractableMediaWidgetListener, WidgetProductPreview.WidgetProductPreviewListener {

    /**
     * The binding is created on first access with no synchronization, so it is only touched from
     * the thread that builds and updates the view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemPostDetailBinding.bind(itemView)
    }

    /**
     * These ProductsAdapterListener answers are fixed: no wishlist products, no open wishlist, and
     * grid display mode.
     */
    override fun getWishlistProducts(): ArrayList<Product>? = null
    override fun getProductsDisplayMode(): ProductsDisplayMode = ProductsDisplayMode.GRID
    override fun getCurrentlyOpenedWishlistID(): String? = null

    /**
     * post, mediaList and productList are lateinit and are set only by populate. Calling
     * isPostLiked, a click handler or a pager callback before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var post: RealmPost
    private lateinit var mediaList: ArrayList<MediaViewModel>
    private lateinit var productList: ArrayList<TaggableProductModel>
    /**
     * Stays null until a recommendation post builds the pager, so all video controls below are
     * no-ops for question posts.
     */
    private var mediaAdapter: BasePostMediaViewPagerAdapter? = null

    private fun findTagInMedia(tag: String): Int {
        val taggedProduct = productList.firstOrNull { it.taggedProduct.productId == tag }
        val currentMedia = mediaList.getOrNull(binding.postMediaPager.currentItem)

        if (taggedProduct == null || !taggedProduct.isTaggedInMedia(currentMedia?.media)) {
            mediaList.forEachIndexed { index, mediaViewModel ->
                if (taggedProduct?.isTaggedInMedia(mediaViewModel.media) == true) {
                    return index
                }
            }
            return -1
        }

        return binding.postMediaPager.currentItem
    }

    /**
     * All videoWidgets currently in the adapter
     */
    private val allVideoWidgets: List<VideoWidgetViewHolder?>?
        get() {
            // Each holder reference may already be empty, so entries can be null. The whole list
            // is null when no adapter exists yet.
            return mediaAdapter?.let {
                it.holderRefs?.map { ref ->
                    ref.get()
                }
            }
        }

    /**
     * Pauses every video holder the adapter still references, not only the one on the visible
     * page.
     */
    fun shouldPauseVideo() {
        allVideoWidgets?.forEach { videoWidget ->
            videoWidget?.pause()
        }
    }

    /**
     * Resumes only the holder at the pager's current item. getOrNull yields null when that index
     * has no holder.
     */
    fun shouldStartCurrentVideo() {
        currentVideoWidget?.resume()
    }

    /**
     * Only for current video widget
     */
    val currentVideoWidget: VideoWidgetViewHolder?
        get() = mediaAdapter?.holderRefs?.getOrNull(currentPosition)?.get()

    /**
     * Stops every referenced video first, then clears the references so the adapter no longer
     * reaches those holders. After this call, currentVideoWidget and allVideoWidgets return only
     * nulls until the pager is rebuilt.
     */
    fun shouldDestroyAndReleaseVideo() {
        allVideoWidgets?.forEach { videoWidget ->
            videoWidget?.stop()
        }
        mediaAdapter?.holderRefs?.forEach { ref ->
            ref.clear()
        }
    }

    /**
     * Exposes the adapter's saved video states, keyed by Int. It is null when no media adapter
     * exists.
     */
    val statesMap: LinkedHashMap<Int, VideoState>?
        get() = mediaAdapter?.savedVideoStates

    fun updateCurrentVideoMuteState(isMuted: Boolean) {
    }

    /**
     * Reads the state from the holder on the current page, or null when there is no such holder.
     */
    val currentVideoWidgetState: VideoState?
        get() = currentVideoWidget?.videoWidgetState

    /**
     * The order of this list matters: showActionPopup maps a chosen label back to its option by
     * position. The author gets five options, which include edit and delete; anyone else gets six,
     * which include flag and block options.
     */
    private fun makeActionPopupList(post: RealmPost): List<OptionItem> {
        val optionsList = mutableListOf<OptionItem>()
        if (isMyPost(post)) {
            optionsList.add(OptionItem.EDIT_POST)
            optionsList.add(OptionItem.DELETE_POST)
            optionsList.add(OptionItem.POST_COMMENTS)
            optionsList.add(OptionItem.SHARE_POST)
            optionsList.add(OptionItem.USER_PROFILE)
        } else {
            optionsList.add(OptionItem.POST_COMMENTS)
            optionsList.add(OptionItem.SHARE_POST)
            optionsList.add(OptionItem.USER_PROFILE)
            optionsList.add(OptionItem.FLAG_CONTENT)
            optionsList.add(OptionItem.FLAG_USER)
            optionsList.add(OptionItem.BLOCK_USER)
        }
        return optionsList
    }

    /**
     * Routes the chosen option to the matching listener or local call. A null option (no label
     * matched) and any option not listed here do nothing. The flag-user and profile options are
     * skipped when the author or the author's id is null.
     */
    private fun onActionOptionClick(post: RealmPost, optionItem: OptionItem?) {
        when (optionItem) {
            OptionItem.EDIT_POST -> {
                listener.reloadPosts(post.id)
            }
            OptionItem.DELETE_POST -> {
                listener.onPostClicked(post)
            }
            OptionItem.FLAG_CONTENT -> {
                listener.onReport(post.id, null)
            }
            OptionItem.FLAG_USER -> {
                post.user?.id?.let { listener.onReport(post.id, it) }
            }
            OptionItem.BLOCK_USER -> {
                listener.onUserClicked(post.user)
            }
            OptionItem.USER_PROFILE -> {
                post.user?.id?.let { listener.onUserProfileClicked(it) }
            }
            OptionItem.POST_COMMENTS -> {
                onCommentClick(post)
            }
            OptionItem.SHARE_POST -> {
                onShareClick(post)
            }
            else -> {
            }
        }
    }

    /**
     * A post with no user is never treated as the viewer's own.
     */
    private fun isMyPost(post: RealmPost): Boolean {
        return post.user != null && post.user!!.isMe()
    }

    /**
     * Nothing is shown without a context or a fragment manager from the listener. Labels are built
     * in the same order as optionsList. The callback finds the tapped Action's index in
     * stringsList and uses it in optionsList; an index of -1 gives null through getOrNull, so no
     * action runs.
     */
    private fun showActionPopup(post: RealmPost, view: View) {
        view.context?.let { context ->
            val optionsList = makeActionPopupList(post)
            listener.currentFragmentManager?.let { fragmentManager ->
                val stringsList = arrayListOf<ChooseActionDialogDelegate.Action>()
                optionsList.forEach { action ->
                    stringsList.add(ChooseActionDialogDelegate.Action(ResourcesUtils.getString(context, action.resId)))
                }
                ChooseActionBottomDialog.newInstance(
                    actions = stringsList,
                    callback = {
                        onActionOptionClick(post, optionsList.getOrNull(stringsList.indexOf(it)))
                    },
                    isOwnPost = isMyPost(post),
                    showActions = true
                ).show(fragmentManager, "")
            }
        }
    }

    /**
     * A null post is ignored, and the view keeps whatever it showed before.
     */
    fun populate(post: RealmPost?) {
        if (post == null) return

        this.post = post

        val models = PostUtil.getPostUIModelsInfo(post)

        // The lists have to be assigned before the sections below run, because populatePost reads
        // mediaList for the pager and tag checks. Null lists from PostUtil become empty lists.
        mediaList = models.mediaList ?: arrayListOf()
        productList = models.productsList ?: arrayListOf()

        // The order of these calls matters. populatePosterUser reads this.post for the title, so
        // post must already be set.
        populatePosterUser(post.user)
        populatePost(post)
        populateProducts(productList)
        populateInteractionsPanel(post)
    }

    /**
     * With a null author the whole header is left untouched, including listeners from a previously
     * bound post.
     */
    private fun populatePosterUser(user: RealmUser?) {
        if (user == null) return

        val userAvatar = binding.postUserAvatar
        val userTitle: TextView = binding.postUserName
        val followButton: ImageButton = binding.postFollowButton

        UserUtils.loadAvatar(user, userAvatar)
        // The title comes from this.post rather than the user argument. It is the author's full
        // name, or empty when either is missing.
        userTitle.text = makePostTitle(post)

        if (user.verified == true) {
            userTitle.setVerificationMark()
        } else {
            userTitle.clearVerificationMark()
        }

        userAvatar.setOnClickListener { onUserClick(user) }
        userTitle.setOnClickListener { onUserClick(user) }
        // The button hides itself as soon as it is tapped, without waiting for the follow request
        // to finish.
        followButton.setOnClickListener {
            listener.onFollowClick(user.id)
            followButton.visibility = View.GONE
        }
        // Visible only when a follow record exists, says false, and the user is not the viewer.
        // With no follow record the button stays hidden.
        followButton.visibility = if (showFollowBtn(user)) View.VISIBLE else View.GONE
    }

    private fun makePostTitle(post: RealmPost): Spannable {
        val title = post.user?.fullName ?: ""
        return SpannableStringBuilder(title)
    }

    /**
     * Only the first follow record returned for this user id is consulted.
     */
    private fun showFollowBtn(user: RealmUser): Boolean {
        val userFollow = RealmUserHelper.getUserFollows(user.id)?.firstOrNull()
        return userFollow?.userFollows == false && !user.isMe()
    }

    private fun onUserClick(user: RealmUser) {
        // A null user id is sent as an empty string.
        listener.onUserProfileClicked(user.id ?: "")
    }

    private fun populatePost(post: RealmPost) {
        // Only question and recommendation types set up the media area. Any other type leaves the
        // panels as they were.
        val postType = post.postType
        when {
            postType == PostType.QUESTION.typeString -> populatePostTypeQuestion(post)
            postType == PostType.RECOMMENDATION.typeString -> populatePostTypeRecommendation(post)
        }
        binding.postActionsButton.setOnClickListener { view ->
            showActionPopup(post, view)
        }

        // An edited timestamp is chosen whenever updatedAt is set. For example, updatedAt present
        // gives the "edited … ago" string built from updatedAt. With updatedAt null, the "posted …
        // ago" string is built from createdAt.
        val timeStringResId = if (post.updatedAt == null) {
            R.string.post_detail_posted_time_ago
        } else {
            R.string.post_detail_edited_time_ago
        }
        // takeIf keeps createdAt only while updatedAt is null; otherwise the elvis falls back to
        // updatedAt. If both are null, the date is null.
        val date = post.createdAt?.takeIf { post.updatedAt == null } ?: post.updatedAt

        val context = binding.root.context
        val formattedTimeStamp = String.format(
            ResourcesUtils.getString(context, timeStringResId),
            TimeUtils.getLapseString(
                date,
                true,
                true,
                true,
                nowText = ResourcesUtils.getString(
                    context,
                    R.string.post_detail_edited_just_now
                )
            )
        )
        val posttimeStampStringBuilder = StringBuilder(formattedTimeStamp)
        // The "edited" suffix is only added when the flag is set but no updatedAt exists. When
        // updatedAt exists, the edited wording is already in the chosen string.
        if (post.isEdited) {
            if (post.updatedAt == null) {
                posttimeStampStringBuilder.append(
                    " - " + ResourcesUtils.getString(
                        binding.root.context,
                        R.string.generic_edited
                    )
                )
            }
        }
        binding.timeAgoTextView.text = posttimeStampStringBuilder
    }

    /**
     * Question posts show one framed image and caption instead of the pager, so the pager and its
     * tab dots are hidden.
     */
    private fun populatePostTypeQuestion(post: RealmPost) {
        binding.postMediaPager.visibility = View.GONE
        binding.postInteractionPanel.postMediaPagerTabs.visibility = View.GONE
        binding.panelPostQuestion.postFrame.visibility = View.VISIBLE

        updateMediaPanelHeight(post.backgroundMedia?.image)
        // The description view is hidden here, but populateDescription below shows it again
        // whenever the caption is not blank.
        binding.postDescription.visibility = View.GONE

        WeImageLoader.loadUrl(
            post.backgroundMedia?.image?.imageUrl,
            binding.panelPostQuestion.backgroundImage,
            null,
            WeImageOption.fitCenter()
        )
        WeImageLoader.loadUrl(
            post.captionImage?.imageUrl,
            binding.panelPostQuestion.captionImage,
            null,
            WeImageOption.centerInside()
        )

        populateDescription(post.captionBody)

        binding.postQuestionReplyPanel.root.run {
            // The reply panel appears only on the single-post screen and only for someone else's
            // post.
            visibility = if (isSingleScreenPost && !isMyPost(post)) View.VISIBLE else View.GONE
        }

        binding.panelPostQuestion.postFrame.initialisePostPinchToZoom(
            PinchToZoomMode.IMAGE_AAQ
        )
        binding.panelPostQuestion.postFrame.visibility = View.VISIBLE
        // A double tap first flips the frame's liked visual to the opposite of the stored state,
        // then toggles the like through the like button. Single taps are consumed and do nothing.
        binding.panelPostQuestion.postFrame.setDoubleClickListener(
            object : FrameLayoutDoubleClick.OnDoubleClickListener {

                override fun onDoubleClick(view: View?): Boolean {
                    binding.panelPostQuestion.postFrame.setLikedState(!isPostLiked())
                    togglePostLike(true)
                    return true
                }

                override fun onSingleClick(view: View?): Boolean {
                    return true
                }
            })
    }

    /**
     * The tab dots are hidden for zero or one media item. For example, three items show the dots
     * and one item hides them.
     */
    private fun populatePostTypeRecommendation(post: RealmPost) {

        binding.postMediaPager.visibility = View.VISIBLE
        val tabs = binding.postInteractionPanel.postMediaPagerTabs
        tabs.visibility =
            if (mediaList.size <= 1) View.GONE
            else View.VISIBLE
        binding.panelPostQuestion.postFrame.visibility = View.GONE

        val firstMediaItem = mediaList.firstOrNull()
        updateMediaPanelHeight(firstMediaItem?.media)
        // Building the pager is posted to the pager's message queue, so it runs after the current
        // pass rather than within populate.
        binding.postMediaPager.post {
            populateMediaPager()
        }
        populateDescription(post.captionBody)
        binding.postQuestionReplyPanel.root.visibility = View.GONE
        // Clears any double-tap handler left on the question frame from a question post previously
        // bound to this view.
        binding.panelPostQuestion.postFrame.setDoubleClickListener(null)
    }

    /**
     * The pager adapter is rebuilt on every bind; the current page is kept but clamped to the new
     * list size.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun populateMediaPager() {
        val pager = binding.postMediaPager
        val tabLayout = binding.postInteractionPanel.postMediaPagerTabs
        val rememberedPage = pager.currentItem
        // For example, if the pager was on page 4 and the new list has 3 items, it opens on page
        // 2; if it was on page 1, it stays there.
        val newPage = Math.min(rememberedPage, mediaList.size - 1)

        // Removing this class first stops repeated binds from stacking duplicate page listeners on
        // the pager. trySilent ignores any failure from the removal.
        MethodUtils.trySilent { pager.removeOnPageChangeListener(this) }

        mediaAdapter = BasePostMediaViewPagerAdapter(
            binding.root.context,
            mediaList,
            productList,
            this,
            this,
            true,
            videoListListener
        )
        pager.adapter = mediaAdapter
        pager.addOnPageChangeListener(this)
        // setupWithViewPager recreates the tabs from the new adapter, which is why the touch
        // blockers below are set up again after it.
        tabLayout.setupWithViewPager(pager)
        pager.currentItem = newPage

        // Tabs only indicate the page; touches on them are consumed
        (tabLayout[0] as ViewGroup).children.forEach { child ->
            child.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * Spacing depends on the item count: a single product has no padding, while two or more get
     * 16dp of padding on all sides. Dividers and the list appear only when at least one product
     * exists.
     */
    private fun populateProducts(products: ArrayList<TaggableProductModel>) {
        val productsLayout = binding.postProductsRecyclerView
        if (products.isNotEmpty()) {

            binding.dividerTop.visibility = View.VISIBLE
            binding.dividerBottom.visibility = View.VISIBLE
            productsLayout.visibility = View.VISIBLE
            // The list is copied into a new ArrayList typed as FeedProductModel for the adapter.
            productsLayout.adapter = ProductsPostAdapter(ArrayList<FeedProductModel>(products), this)

            if (products.size == 1) {
                productsLayout.setPadding(0, 0, 0, 0)
            } else {
                val padding16 = productsLayout.context.resources
                    .getDimensionPixelOffset(R.dimen.offset_16)
                productsLayout.setPadding(padding16, padding16, padding16, padding16)
            }

            val spacing8 = ResourceUtils.getDimensionResource(
                productsLayout.context,
                R.dimen.offset_8
            )
            // The view can be populated many times. The count check stops the 8dp spacing
            // decoration from being added again on each bind.
            if (productsLayout.itemDecorationCount == 0) {
                productsLayout.addItemDecoration(HorizontalItemsDecoration(spacing8.toInt()))
            }
        } else {
            binding.dividerTop.visibility = View.GONE
            binding.dividerBottom.visibility = View.GONE
            productsLayout.visibility = View.GONE
        }
    }

    override fun onProductItemClick(item: FeedProductModel) {
        // A product with a null id is reported as an empty string, together with the current
        // post's id.
        listener.onProductInfoClicked(item.productId ?: "", post.id)
    }

    /**
     * Returns the same binding it works on, so callers can chain on it.
     */
    private fun populateInteractionsPanel(post: RealmPost): ItemPostDetailBinding {
        populateLikesAndComments(post)

        binding.postInteractionPanel.run {
            // A long press on the like button or the like count opens the list of likers, and a
            // tap on the summary text does the same. Taps on the comment count, the comment button
            // or the reply panel all open comments.
            ViewUtil.setOnLongClickListener({
                onLikesCountClick(post)
                true
            }, interactionsLikeBtn, interactionsLikes)

            ViewUtil.setOnClickListener({
                onCommentClick(post)
            }, numberOfComments, interactionsCommentBtn, binding.postQuestionReplyPanel.root)

            interactionsShareBtn.setOnClickListener {
                onShareClick(post)
            }
            likesSummaryText.setOnClickListener {
                onLikesCountClick(post)
            }
        }

        initPostLikeSummary(post)

        return binding
    }

    /**
     * Refreshes the "liked by" summary for the post.
     */
    private fun initPostLikeSummary(post: RealmPost) {
        updateLikesSummaryVisibility(post)

        val likeUsers = mutableListOf<RealmUser?>()
        likeUsers.add(RealmUserHelper.getCurrentUser())
        val additionalUsers =
            post.postLikeSummary?.likerUsers?.map { it.user } ?: emptyList<RealmUser?>()
        likeUsers.addAll(additionalUsers)
        likeUsers.takeLast(LAST_POST_LIKED_USERS_COUNT)
    }

    /**
     * Reached through the callback that bindInteractionsToRealm wires to the like button. It then
     * reports the new state to the listener and recomputes the summary line.
     */
    private fun onLikeClick(post: RealmPost, isLiked: Boolean) {
        binding.postInteractionPanel.interactionsLikeBtn.click()
        listener.onLikeChanged(post.id, isLiked)
        updateLikesSummaryVisibility(post)
    }

    private fun populateLikesAndComments(post: RealmPost): ItemInteractionsBinding {
        val interactions = binding.postInteractionPanel
        updateLikeCount(post.likeCount)
        // The like button is drawn scaled up 2.8 times in both directions.
        interactions.interactionsLikeBtn.scaleX = 2.8f
        interactions.interactionsLikeBtn.scaleY = 2.8f

        InteractableItemsUtil.bindInteractionsToRealm(
            interactions.interactionsLikeBtn,
            interactions.interactionsLikes,
            interactions.numberOfComments,
            post,
            { liked, _ ->
                onLikeClick(post, liked)
            },
            false,
            false
        )

        // The button's initial state comes from the stored interaction for this post id rather
        // than from the post object.
        interactions.interactionsLikeBtn.setLiked(isPostLiked())

        return interactions
    }

    /**
     * The summary counts the named likers plus the remaining unnamed count. For example, 5 unnamed
     * and 2 named give a total of 7, so the "many" string shows the first named username and the
     * number 6 (5 + 1). A total of 1 or 2 uses the fixed strings, and 0 gives no text.
     */
    private fun updateLikesSummaryVisibility(post: RealmPost) {
        val othersLikedCount = post.postLikeSummary?.otherLikersCount ?: 0
        val otherUsersLikedCount = post.postLikeSummary?.likerUsers?.size ?: 0
        val totalOtherLikesCount = othersLikedCount + otherUsersLikedCount
        val firstUserName =
            if (otherUsersLikedCount > 0) post.postLikeSummary?.likerUsers?.firstOrNull()?.user?.username else null

        val context = binding.root.context
        val likesString = when (totalOtherLikesCount) {
            0 -> null
            1 -> context.getString(R.string.post_detail_liked_by_me_plus_one)
            2 -> context.getString(R.string.post_detail_liked_by_me_plus_two, firstUserName)
            else -> context.getString(
                R.string.post_detail_liked_by_me_plus_many,
                firstUserName,
                othersLikedCount + 1
            )
        }

        val panel = binding.postInteractionPanel
        // The line is shown only when the viewer has liked the post and at least one other person
        // has too.
        panel.likesSummaryText.visibility =
            if (isPostLiked() && totalOtherLikesCount > 0) View.VISIBLE else View.GONE
        panel.likesSummaryText.text = likesString
    }

    /**
     * Reads the stored interaction for the current post. A missing record counts as not liked.
     */
    override fun isPostLiked(): Boolean = InteractableItemsUtil.getInteractableLike(post.id)?.liked ?: false

    /**
     * The user argument is not used; the full likers list for the current post is opened.
     */
    fun onLikedUserClicked(user: RealmUser?) {
        onLikesCountClick(post)
    }

    /**
     * Likes are always toggled by clicking the like button, so the button's own handler updates
     * the state. When a like is requested on a post not yet liked, the button's next like
     * animation is skipped; the flag has to be set before performClick for that to apply.
     */
    override fun togglePostLike(isLiked: Boolean) {
        val interactions = binding.postInteractionPanel

        if (isLiked && !this.isPostLiked()) {
            interactions.interactionsLikeBtn.isSkipAnimForNextLike = true
        }

        interactions.interactionsLikeBtn.performClick()
    }

    private fun onLikesCountClick(post: RealmPost) {
        listener.onLikesClicked(post.id, post.user?.id)
    }

    /**
     * Captions are copied out of the RealmList. Only a non-empty list produces the clickable span,
     * with hashtag, mention and URL taps sent to the listener.
     */
    private fun populateDescription(body: RealmList<RealmPostCaption>?) {
        val context = binding.root.context
        val description: TextView = binding.postDescription
        var postSpan: CharSequence = SpannableStringBuilder()

        val captions = arrayListOf<CaptionBodyModel>()
        body?.let { captions.addAll(it) }

        if (captions.isNotEmpty()) {
            postSpan = ExpandTextViewUtils.setCaptionClickableProperties(
                context, captions,
                onClickHashtagListener = { listener.onHashtagClicked(it) },
                onClickUsernameListener = { listener.onMentionClicked(it) },
                onClickUrlListener = { listener.goToUrlInternal(it) })
        }

        // LinkMovementMethod is needed so that the clickable spans receive taps. A blank result
        // clears the text and hides the view.
        if (!postSpan.isBlank()) {
            description.visibility = View.VISIBLE
            description.movementMethod = LinkMovementMethod.getInstance()
            description.text = postSpan
        } else {
            description.text = ""
            description.visibility = View.GONE
        }
    }

    private fun updateLikeCount(likesCount: Int?) {
        // A null count is shown as "0".
        binding.postInteractionPanel.interactionsLikes.text = likesCount?.toString() ?: "0"
    }

    private fun onCommentClick(post: RealmPost) {
        listener.onTagClicked(post.user?.id, post.id)
    }

    private fun onShareClick(post: RealmPost) {
        listener.onShareClicked(post.id)
    }

    override fun onVideoMediaPlayRequest(video: VideoMediaModel) {
        listener.onVideoMediaPlayRequest(video)
    }

    override fun requestFullScreenImage(imageUrl: String, imageCaption: String?, view: View) {
        listener.requestFullScreenImage(imageUrl, imageCaption, view)
    }

    private fun hasAtLeastOneTag(): Boolean {
        // Returns true as soon as any taggable media item has at least one product tagged in it,
        // and false for empty lists.
        val taggableMedia = mediaList.filter { it.media.isTaggable() }
        taggableMedia.iterator().forEach { media ->
            if (productList.any { it.isTaggedInMedia(media.media) }) {
                return true
            }
        }
        return false
    }

    /**
     * The media argument is not read. A one-shot layout listener is registered on the media panel;
     * on the panel's next layout it removes itself and, if any product is tagged in the media,
     * refreshes the pager adapter.
     */
    private fun updateMediaPanelHeight(media: LoadableImageModel?) {
        val panel = binding.postMediaPanel

        panel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first keeps the refresh to a single run, even if the
                // adapter refresh causes another layout.
                v?.removeOnLayoutChangeListener(this)

                if (hasAtLeastOneTag()) {
                    binding.postMediaPager.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun onProductCheckBoxClicked(
        wishlistId: String,
        productId: String?,
        variantId: String?,
        shouldUpdateAdapter: Boolean
    ) {

    }

    override fun onTagDropped(tagProductModel: TaggableProductModel) {

    }

    override fun updateTagsAdditionalUISelectedState() {

    }

    override fun onTagClick(tagProductModel: TaggableProductModel) {

    }

    override fun onMediaLoadError() {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Any page change pauses videos on other pages. When postPosition is null or the listener is
     * not a VideoListUI, the bookkeeping below does nothing.
     */
    override fun onPageSelected(position: Int) {
        mediaAdapter?.pauseVideosExcept(position)
        // On any page other than the first, this post's pending entry is set to -1 and its
        // selected entry to 0f. Returning to page 0 turns a pending -1 into 2; other pending
        // values are left unchanged.
        if (position != 0) {
            postPosition?.let { postPosition ->
                (videoListListener as? VideoListUI)?.pendingItems?.put(postPosition, -1)
                (videoListListener as? VideoListUI)?.selectedItems?.put(postPosition, 0f)
            }
        } else {
            postPosition?.let { postPosition ->
                val postState = (videoListListener as? VideoListUI)?.pendingItems?.get(postPosition)
                if (postState != null && postState == -1) {
                    (videoListListener as? VideoListUI)?.pendingItems?.set(postPosition, 2)
                }
            }
        }

        // If the newly selected page's media widget carries a tagged product, that product goes to
        // onTagClick.
        getMediaWidget(position)?.getTaggableProductModel()?.let {
            onTagClick(it)
        }
    }

    /**
     * Looks up the page frame by its tag, for example "postFrameLayout_2" for page 2, and then
     * finds the child tagged "main_container_tag". It returns null if that page's view is not
     * currently created.
     */
    private fun getMediaWidget(position: Int): BaseMediaWidget? {
        val frameTag = "${FRAME_TAG}$position"
        val frameLayout: PostFrameLayout? = binding.postMediaPager.findViewWithTag(frameTag)
        return frameLayout?.findViewWithTag("main_container_tag")
    }

    /**
     * Uses the frame of the current page. It flips the frame's liked visual, plays its double-tap
     * effect, and then toggles the like through the like button. A missing frame skips only the
     * visual steps.
     */
    override fun onPreviewDoubleClicked() {
        val frameTag = "${FRAME_TAG}${binding.postMediaPager.currentItem}"
        val frameLayout: PostFrameLayout? = binding.postMediaPager.findViewWithTag(frameTag)
        frameLayout?.setLikedState(!isPostLiked())
        frameLayout?.onDoubleClick(frameLayout)
        togglePostLike()
    }

    val currentPosition: Int
        get() = binding.postMediaPager.currentItem

    companion object {
        /**
         * Page frames are tagged with this prefix followed by the page index, which is how
         * getMediaWidget and onPreviewDoubleClicked find them.
         */
        const val FRAME_TAG = "postFrameLayout_"
        private const val DESCRIPTION_COLLAPSED_MAX_LINES = 3
        private const val LAST_POST_LIKED_USERS_COUNT = 3
        private const val TAG_CLICK_DELAY = 200L
    }
}
