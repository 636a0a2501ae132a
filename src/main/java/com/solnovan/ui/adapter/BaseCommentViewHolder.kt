/*
 * Binds one Comment into a recycled comment row, filling in the author, header, body text,
 * optional product card and optional media preview, and wiring their touch handlers. bind runs
 * populateComment first and bindProductAndMedia second; populateComment sets the listeners and
 * calls bindHeader and bindCommentText, and the like callback calls bindHeader again to refresh
 * the count. The class also implements ICommentsListener by forwarding each callback to the
 * listener passed in, so the click lambdas can call its own methods. State carried across binds
 * lives in the views themselves: bindCommentText reads the text view's current visibility and text
 * to decide whether to re-render.
 */
package com.solnovan.ui.adapter

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.solnovan.R
import com.solnovan.comments.databinding.ItemCommentBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.Comment
import com.solnovan.model.ContentMedia
import com.solnovan.model.MediaType
import com.solnovan.model.abstracted.CaptionBodyModel
import com.solnovan.model.abstracted.FeedMediaModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.response.CommentBodyItem
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.model.RealmComment
import com.solnovan.realm.transformer.CommentsTransformer
import com.solnovan.util.ExpandTextViewUtils
import com.solnovan.util.InteractableItemsUtil
import com.solnovan.util.MerchantUtils
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.TimeUtils
import com.solnovan.util.UserUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.clearVerificationMark
import com.solnovan.util.setVerificationMark

open class BaseCommentViewHolder(itemView: View, private val listener: ICommentsListener) :
    LazyLoadingViewHolder<Comment>(itemView), ICommentsListener {

    /**
     * Created on first access without locking; the init block below touches it during
     * construction, so the binding exists before any bind.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemCommentBinding.bind(itemView)
    }

    init {
        // Link movement is set once per holder, at construction time, from isCommentsEnabled. A
        // LinkMovementMethod makes the clickable spans in the comment text respond to taps, and
        // null leaves them inert.
        applyLinkMovement(!listener.isCommentsEnabled())
    }

    /**
     * Subclasses return false to skip wiring the delete-on-long-press listener in populateComment.
     */
    open fun allowLongClick(): Boolean = true

    private fun applyLinkMovement(enable: Boolean) {
        binding.container.commentText.movementMethod =
            if (enable) LinkMovementMethod.getInstance() else null
    }


    /**
     * Replaces any earlier touch listener on the view with a fresh one. When the GestureDetector
     * reports a long press, the flag makes the very next touch event, such as the finger lifting,
     * return true. That consumes the event, so the view's own touch handling, including a
     * LinkMovementMethod link tap, does not run for that release. The flag is cleared right away,
     * so later gestures pass through normally.
     */
    private fun interceptLongClickEvent(v: View?) {
        v?.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector: GestureDetector
            private var isLongPressPending = false
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                var ret = gestureDetector.onTouchEvent(event)
                if (isLongPressPending) {
                    ret = true
                    isLongPressPending = false
                }
                return ret
            }

            fun setLongPressPending(longPressPending: Boolean) {
                isLongPressPending = longPressPending
            }

            init {
                gestureDetector =
                    GestureDetector(appContext, object : GestureDetector.SimpleOnGestureListener() {
                        override fun onLongPress(e: MotionEvent) {
                            setLongPressPending(true)
                        }
                    })
            }
        })
    }

    override fun bind(item: Comment?) {
        // A null item returns at once and leaves the row showing whatever it held before.
        if (item == null) {
            return
        }

        populateComment(item)
        bindProductAndMedia(item)
    }

    /**
     * Visibility is decided here from nullness because bindProduct and bindMedia return early on
     * null, leaving their old content in place; hiding the container keeps that stale content out
     * of sight.
     */
    private fun bindProductAndMedia(it: Comment) {
        // Product
        binding.container.commentCardView.visibility = if (it.product != null) View.VISIBLE else View.GONE
        bindProduct(it.product)

        // Media
        binding.container.commentLinearLayoutContainer.visibility = if (it.media != null) View.VISIBLE else View.GONE
        bindMedia(it.media)
    }

    private fun populateComment(comment: Comment) {

        // Long-pressing the row requests deletion of this comment through ViewUtil's helper, which
        // is given itemView and the bubble and peekLl ids.
        if (allowLongClick()) {
            ViewUtil.setOnLongClickListenerForAllChildren(
                {
                    onCommentDelete(comment)
                    true
                },
                itemView,
                R.id.bubble,
                R.id.peekLl
            )
        }

        // Long-pressing the subtitle or the like-count view requests a reply to this comment
        // instead.
        ViewUtil.setOnLongClickListener(
            {
                this@BaseCommentViewHolder.listener.onCommentReply(comment)
                true
            },
            binding.container.commentContainerSubTitle,
            binding.container.commentEditedText
        )

        // Avatar
        UserUtils.loadAvatar(comment.author, binding.container.commentImage)
        // OnClick: Avatar
        binding.container.commentImage.setOnClickListener(null)
        // Both avatar listeners are cleared first, so a recycled row whose new author has no id
        // does not keep opening the previous author's profile.
        binding.container.commentInfoText.setOnClickListener(null)
        comment.author?.id?.let { id ->
            ViewUtil.setOnClickListener(
                View.OnClickListener {
                    onUserClick(id, null)
                },
                binding.container.commentImage,
                binding.container.commentInfoText
            )
        }

        // Product
        comment.product?.productId?.let { productId ->
            // OnClick: Product
            ViewUtil.setOnClickListener(
                {
                    // Every part of the product card reports the same product id together with
                    // this comment's id.
                    this@BaseCommentViewHolder.listener.onMentionClick(
                        productId,
                        comment.id
                    )
                }, itemView.findViewById<View>(R.id.productItem),
                itemView.findViewById<View>(R.id.productImage),
                itemView.findViewById<View>(R.id.productTitle),
                itemView.findViewById<View>(R.id.productRetailer),
                itemView.findViewById<View>(R.id.productPrice),
                binding.container.commentCardView
            )
        }

        // Media
        comment.media?.let { media ->
            // OnClick: Media
            ViewUtil.setOnClickListener(
                {
                    // Only ContentMedia reacts to the tap; an IMAGE passes the preview view along
                    // with the media, and other media types and non-ContentMedia models ignore the
                    // click.
                    if (media is ContentMedia) {
                        when (media.internalMediaType) {
                            MediaType.IMAGE -> {
                                val preview =
                                    binding.container.commentLinearLayoutContainer.getViewById(R.id.contentImagePreview)
                                this@BaseCommentViewHolder.listener.onMediaClick(
                                    media,
                                    preview
                                )
                            }
                            MediaType.VIDEO ->
                                this@BaseCommentViewHolder.listener.onMediaRemoved(
                                    media
                                )
                            else -> {}
                        }
                    }
                },
                binding.container.commentLinearLayoutContainer.getViewById(R.id.contentImagePreview),
                binding.container.commentLinearLayoutContainer.getViewById(R.id.playVideoButton)
            )
        }

        // Interactions
        InteractableItemsUtil.bindInteractionsToRealm(
            binding.container.commentContainerSubTitle,
            binding.container.commentEditedText,
            null,
            RealmUIBinderHelper.queryFirstModel(
                RealmComment::class.java,
                "id",
                comment.id
            ),
            { isLiked, _ ->
                comment.numberOfLikes =
                    if (isLiked) comment.numberOfLikes - 1 else comment.numberOfLikes + 1
                comment.numberOfLikes = comment.numberOfLikes
                // The Realm lookup finds the stored RealmComment whose id field equals comment.id.
                // The like callback changes the count on the Comment object itself, then re-runs
                // bindHeader so the like-count text updates without a full rebind, and then
                // reports the received flag to the listener.
                bindHeader(comment)
                onCommentLikeChanged(comment, isLiked)
            }
        )

        // Author name
        binding.container.commentInfoText.text = comment.author?.fullName

        // The mark is both set and cleared because the view is recycled between authors.
        if (comment.author?.verified == true) {
            binding.container.commentInfoText.setVerificationMark()
        } else {
            binding.container.commentInfoText.clearVerificationMark()
        }

        bindHeader(comment)
        bindCommentText(comment)

        // Decoration
        val isReplyRecipient = currentComment?.id == comment.id
        // The row whose id matches getCurrentComment gets a gray background on the root and the
        // content, plus a visible separator. All other rows are reset to transparent with the
        // separator gone, so recycled rows lose the highlight.
        val backgroundColor =
            if (isReplyRecipient) Color.GRAY else Color.TRANSPARENT
        binding.container.root.setBackgroundColor(backgroundColor)
        binding.container.commentContentContainer.setBackgroundColor(backgroundColor)

        if (isReplyRecipient) {
            binding.container.commentContainerSeparator.visibility = View.VISIBLE
        } else {
            binding.container.commentContainerSeparator.visibility = View.GONE
        }

        // Tapping the reply-title text reports the comment as flagged; the listener is attached
        // even when bindHeader leaves that text empty.
        ViewUtil.setOnClickListener(
            {
                onCommentFlagged(comment)
            }, binding.container.commentActionText
        )
    }

    /**
     * Hides the view for null or empty text. Otherwise prepareCommentBody runs on commentBody, its
     * items are copied into a list, and ExpandTextViewUtils turns them into text whose hashtag,
     * user and URL taps are routed through this holder.
     */
    private fun bindCommentText(comment: Comment) {
        val text = comment.commentText
        if (text.isNullOrEmpty()) {
            binding.container.commentText.visibility = View.GONE
            return
        }
        // A hidden text view is always re-rendered; a visible one only when its text changed
        if (binding.container.commentText.visibility != View.VISIBLE) {
            binding.container.commentText.visibility = View.VISIBLE
        } else if (binding.container.commentText.text.toString() == text) {
            return
        }
        val parsed = ArrayList<CaptionBodyModel>()
        CommentsTransformer.prepareCommentBody(comment.commentBody)
        comment.commentBody?.let { parsed.addAll(it) }
        var parsedText: CharSequence? = ExpandTextViewUtils.setCaptionClickableProperties(
            appContext,
            parsed,
            {
                onHashtagClicked(it)
            },
            {
                onUserClick(it, null)
            },
            {
                goToUrlFromComments(it)
            }
        )
        // For the id "-1" the parsed spans are discarded and the raw commentText is shown.
        if (comment.id == "-1") {
            parsedText = comment.commentText
        }
        // A null result falls back to an empty string.
        binding.container.commentText.text = parsedText ?: ""
        // Installed on every render so that a long press on the text does not also fire a link tap
        // on release.
        interceptLongClickEvent(binding.container.commentText)
    }

    private fun bindHeader(comment: Comment) {
        // Time text label
        val timeText =
            if (comment.editedAt == null) TimeUtils.getLapseString(comment.createdAt, true, true) else "${TimeUtils.getLapseString(comment.editedAt, true, true)} \u2022 ${getString(R.string.generic_edited)}"
        binding.container.commentDateText.text = timeText

        // Like count
        val likeCount = comment.numberOfLikes
        // The like count goes into commentEditedText, the same view passed to
        // bindInteractionsToRealm and to the reply long-press listener.
        binding.container.commentEditedText.text = likeCount.toString()

        // Reply text
        val replyText = when {
            // No reply as recipient is me or no author
            comment.author?.isMe() ?: true -> ""
            // Reply to author
            else -> String.format(getString(R.string.comments_reply_title), comment.author?.username)
        }
        // comments_reply_title is a format string filled with the author's username, and may be
        // null when the author is null.
        binding.container.commentActionText.text = replyText
    }

    /**
     * Image and video views are shown or hidden by type before anything loads; lookups through
     * ?.apply skip views absent from this layout. Only IMAGE and VIDEO load a model, and other
     * types leave the preview untouched.
     */
    private fun bindMedia(media: FeedMediaModel?) {
        if (media == null) {
            return
        }
        val mediaType = media.internalMediaType

        itemView.findViewById<ImageView>(R.id.expandedImage)?.apply {
            visibility = if (mediaType == MediaType.IMAGE) View.VISIBLE else View.GONE
        }
        itemView.findViewById<ImageView>(R.id.imagePreview)?.apply {
            visibility = if (mediaType == MediaType.IMAGE) View.VISIBLE else View.GONE
        }
        binding.container.commentLinearLayoutContainer.getViewById(R.id.playVideoButton)
            .visibility =
            if (mediaType == MediaType.VIDEO) View.VISIBLE else View.GONE

        when (mediaType) {
            MediaType.IMAGE -> WeImageLoader.loadModel(
                PostUtil.postMediaToImageMediaModel(media),
                binding.container.commentLinearLayoutContainer.getViewById(R.id.contentImagePreview),
                null,
                WeImageOption.fitCenter()
            )
            MediaType.VIDEO -> {
                // Videos first square the preview container after layout, then load the thumbnail
                // model with centerInside; images load fitCenter without resizing.
                resizePreview()
                WeImageLoader.loadModel(
                    PostUtil.postMediaToVideoMediaModel(media),
                    binding.container.commentLinearLayoutContainer.getViewById(R.id.contentImagePreview),
                    null,
                    WeImageOption.centerInside()
                )
            }
            else -> {}
        }
    }

    /**
     * Loads the main feed image with an error placeholder, sets the card background on every bind
     * and fills the title, price and retailer text where those views exist.
     */
    private fun bindProduct(product: FeedProductModel?) {
        if (product == null) {
            return
        }
        // Product image
        WeImageLoader.loadModel(
            PostUtil.getMainFeedImage(product),
            itemView.findViewById<View>(R.id.productImage),
            null,
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder),
            WeImageOption.fitCenter()
        )

        itemView.findViewById<CardView>(R.id.productRoot)?.apply {
            setCardBackgroundColor(ResourcesUtils.getColor(appContext, R.color.alabaster))
        }

        itemView.findViewById<TextView>(R.id.productTitle)?.apply {
            text = product.name
        }

        itemView.findViewById<TextView>(R.id.productPrice)?.apply {
            text = PriceUtils.makePriceString(product)
        }

        itemView.findViewById<TextView>(R.id.productRetailer)?.apply {
            text = MerchantUtils.getMerchantsAvailabilityString(
                itemView.context, product.retailerName, true
            )
        }
    }

    /**
     * The post defers sizing until the parent has been laid out; reading measuredWidth during bind
     * could give 0 for a row not yet measured.
     */
    private fun resizePreview() {
        val preview =
            binding.container.commentLinearLayoutContainer.getViewById(R.id.contentImagePreview) as ImageView
        val parent = preview.parent as ViewGroup
        parent.post {
            applyPreviewSize(
                parent,
                preview
            )
        }
    }

    private fun applyPreviewSize(parent: ViewGroup, preview: ImageView) {
        val layoutParams = parent.layoutParams
        // Setting height to the measured width makes the container square: a 1080px-wide parent
        // becomes 1080px tall. Reassigning layoutParams makes the new height take effect.
        layoutParams.height = parent.measuredWidth
        parent.layoutParams = layoutParams

        // CENTER_CROP fills the square, cropping the longer side of the image.
        preview.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Each ICommentsListener override from here on forwards to the constructor's listener
     * unchanged; the click lambdas above call them through this holder.
     */
    override fun onUserClick(
        userId: String?,
        username: String?
    ) {
        listener.onUserClick(userId, username)
    }

    override fun onMediaRemoved(media: ContentMedia) {
        listener.onMediaRemoved(media)
    }

    override fun onMediaClick(
        media: ContentMedia,
        image: View
    ) {
        listener.onMediaClick(media, image)
    }

    override fun onHashtagClicked(hashtag: String) {
        listener.onHashtagClicked(hashtag)
    }

    override fun onCommentReply(comment: Comment) {
        listener.onCommentReply(comment)
    }

    override fun isCommentsEnabled(): Boolean {
        return listener.isCommentsEnabled()
    }

    override fun onCommentFlagged(comment: Comment) {
        listener.onCommentFlagged(comment)
    }

    override fun onCommentDelete(comment: Comment) {
        listener.onCommentDelete(comment)
    }

    override fun goToUrlFromComments(url: String?) {
        listener.goToUrlFromComments(url)
    }

    override fun onCommentLikeChanged(
        comment: Comment,
        isLiked: Boolean
    ) {
        listener.onCommentLikeChanged(comment, isLiked)
    }

    override fun onCommentsRefresh() {
        listener.onCommentsRefresh()
    }

    override fun onMentionClick(
        partnerId: String,
        mentionId: String?
    ) {
        listener.onMentionClick(partnerId, mentionId)
    }

    override fun onCommentsEmpty() {
        listener.onCommentsEmpty()
    }

    override fun onCommentTextChanged(text: String) {
        listener.onCommentTextChanged(text)
    }

    /**
     * The currentComment read in populateComment resolves through this getter to the listener's
     * current comment, which decides the reply highlight.
     */
    override fun getCurrentComment(): Comment? = listener.currentComment
}
