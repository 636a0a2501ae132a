/*
 * Provides the comment composer: a text field with an emoji strip, one optional image or video
 * attachment, one optional product attachment and a send button. Attachments come in through
 * onActivityResult, from the pickers and screens this fragment launches, or through
 * onMediaSelected. They are kept in @State fields for instance-state saving. After each change to
 * that state, updateUi recomputes the visibility, icons and send button from it. Submitting hands
 * the text, product and media to the host Listener and clears the input. Sending then stays
 * disabled until the host calls enableSending.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.comments.R
import com.solnovan.comments.databinding.FragmentCommentInputBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.CommentType
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.PostType
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.model.response.User
import com.solnovan.navigation.getNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.adapter.EmojiAdapter
import com.solnovan.ui.views.WeTokenUICallback
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.LocalMediaFileInfo
import com.solnovan.util.MediaUtil
import com.solnovan.util.MethodUtils
import com.solnovan.util.PriceUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.SocialImportItem
import com.solnovan.util.UserUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.requestFocusWithDelay
import com.solnovan.util.video.VideoInfoExtractor
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class CommentInputFragment : BaseContentFragment<UIPresenter<*>>(),
    WeTokenUICallback {

    /**
     * Holds either a picked image or the saved preview frame of an attached video;
     * hasImageAttached is based only on this field, so a video counts as an image attachment.
     */
    @State
    var attachedImageUri: Uri? = null

    @State
    var attachedProduct: FeedProductModel? = null

    /**
     * Source video uri, read only when submitComment builds a VideoMediaModel.
     */
    @State
    var attachedVideoUri: Uri? = null

    /**
     * Decides whether submitComment sends a VideoMediaModel or an ImageMediaModel; set by
     * handleVideoResult and cleared by onMediaSelected.
     */
    @State
    var isVideoAttached = false

    /**
     * Nullable, but the send button is enabled only when this is exactly false, so null also
     * counts as disabled.
     */
    @State
    var sendingIsDisabled: Boolean? = false

    /**
     * Contract with the hosting screen: it receives submitted comments, reports whether it is
     * busy, and supplies the comment or post type used to choose the input hint.
     */
    interface Listener {
        fun onCommentSubmitted(message: String, product: FeedProductModel?, ImageMediaModel: MediaModel?)
        fun isBusy(): Boolean

        fun getPostTypeString(): String?
        fun getCommentType(): CommentType?
    }

    /**
     * Binds to the view inflated in onCreateView, so binding must not be read before that view
     * exists.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentCommentInputBinding::bind, this)

    /**
     * Lazy because it needs a context; its first read is in onViewCreated, through
     * updateCharCount.
     */
    private val maxInputCount by lazy {
        ResourcesUtils.getInteger(context, R.integer.max_inputs)
    }

    /**
     * Saves a frame of the video as an image file and returns its uri. When no frame can be read,
     * it returns the uri of LocalMediaFileInfo.getEmptyMediaFileInfo().
     */
    private fun getVideoImageUri(videoUri: Uri): Uri? {
        val frame = VideoInfoExtractor.getVideoFramePreview(videoUri, context)
        val mediaInfo = if (frame != null) {
            MediaUtil.saveImage(
                context,
                frame,
                scaleWhenLessThanMin = true,
                scaleWhenGreaterThanMax = true
            )
        } else {
            LocalMediaFileInfo.getEmptyMediaFileInfo()
        }
        return mediaInfo.uri
    }

    /**
     * Set by the host through setListener; while null, isBusy reports false and submitted comments
     * go nowhere.
     */
    private var listener: Listener? = null

    private fun setupEmojiList() {
        binding.commentsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.commentsList.adapter = EmojiAdapter(
            listOf("❤","🙌🏻","👏🏻","😥", "😍", "😂","😯","😆"),
            object : EmojiAdapter.Listener {
                override fun onEmojiSelected(emoji: String) {
                    // Inserts at the cursor, or at the start of the selection if text is selected,
                    // so typed text after it is kept.
                    binding.commentEditText.text?.insert(binding.commentEditText.selectionStart, emoji)
                }

            }
        )
    }

    private fun hasImageAttached(): Boolean {
        return attachedImageUri != null
    }

    /**
     * Passes the uri to the presenter for processing and does not change attachment state itself;
     * a null uri only shows an error and refreshes the views.
     */
    private fun uploadImage(uri: Uri?) {
        if(uri != null) {
            getPresenter().processImageForSave(uri, true)
        } else {
            showToastForFragment(com.solnovan.R.string.error_image_upload_failure)
            updateUi()
        }
    }

    /**
     * A video is stored as two uris: the video itself and a preview frame that becomes
     * attachedImageUri, so the preview and the send button treat it like an image.
     */
    private fun handleVideoResult(uri: Uri?){
        if(uri != null)  {
            isVideoAttached = true
            attachedVideoUri = uri
            attachedImageUri = getVideoImageUri(uri)
        } else {
            showToastForFragment(com.solnovan.R.string.error_image_upload_failure)
        }
        // Runs on both paths, so the error case also re-renders the current state.
        updateUi()

    }
    override fun onUserLoaded(user: User?) {
    }

    private fun toggleEmojiPanel(view: View) {
        binding.commentsList.visibility = if (binding.commentsList.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * Clears both the image and the video uri; the product stays attached.
     */
    private fun clearAttachments(view: View) {
        attachedImageUri = null
        attachedVideoUri = null
        updateUi()
    }

    private fun clearProduct(view: View) {
        attachedProduct = null
        updateUi()

    }

    /**
     * Opens the product detail with request code 999 and the REMOVE action; if that screen returns
     * REMOVE, onActivityResult drops the product.
     */
    private fun openProductDetail(view: View) {
        attachedProduct?.productId?.let { productId ->
            getNavigator()?.goToProductDetail(
                context,
                productId,
                999,
                action = ActivityConstants.ProductDetailAction.REMOVE,
                target = ActivityConstants.ProductDetailTarget.COMMENT
            )
        }
    }

    /**
     * Only one media item can be attached; when none is, the picker opens with the request codes
     * that onActivityResult dispatches on: 21000, 102 and the import codes 21006 and 21007.
     */
    private fun onAttachClick(view: View?) {
        if(hasImageAttached()) {
            showToastForFragment(R.string.comment_image_attached)
        } else if(!isBusy()) {
            val items = arrayOf(
                SocialImportItem.facebook(21006),
                SocialImportItem.instagram(21007)
            )
            onUploadImageRequested(21000, 102, isIntroPicker = false, allowMultipleItems = false, allowVideo = true, importItems = items)
        }
    }

    /**
     * The product picker result returns under request code 14000, handled in onActivityResult.
     */
    private fun onProductClick(view: View) {
        if(hasProductAttached()) {
            showToastForFragment(R.string.comment_product_attached)
        } else if(!isBusy()) {
            hideKeyboardInFragment()
            context?.let { ctx ->
                getNavigator()?.goToAddProduct(ctx, 14000)
            }
        }
    }

    private fun onPostClick(view: View) {
        // The comment is sent only through UserUtils.handlePostItemEvent, which decides whether to
        // run the block.
        UserUtils.handlePostItemEvent(this) {
            submitComment()
        }
    }

    /**
     * Refreshes the logged-in user silently when the cached user or its avatar is missing; the
     * result reaches onUserLoaded, which does nothing here.
     */
    private fun ensureUserAvatar() {
        val user = userDataListener.queryUser()
        if (user?.userAvatar == null) {
            buildPresenter(progressPolicy = ProgressPolicy.SILENT_COMPLETELY).refreshLoggedInUserData()
        }
    }

    private fun hasProductAttached(): Boolean {
        return attachedProduct != null
    }

    /**
     * Disables the send button first, so repeat taps can't submit twice before the host calls
     * enableSending.
     */
    private fun submitComment() {
        sendingIsDisabled = true
        updateSendButton()
        // With an image attached and isVideoAttached set, the video uri is sent; otherwise the
        // image uri is sent. With no image, no media model is sent.
        val ImageMediaModel = if (hasImageAttached()) {
            if(isVideoAttached) {
                VideoMediaModel().apply {
                    localMediaUrl = attachedVideoUri.toString()
                }
            } else {
                ImageMediaModel().apply{
                    localMediaUrl = attachedImageUri.toString()
                }
            }
        } else null
        listener?.onCommentSubmitted(
            message = binding.commentEditText.text.toString(),
            product = attachedProduct,
            ImageMediaModel = ImageMediaModel
        )
        // Clears text and attachments right away, without waiting for the host's result.
        resetInput()
    }

    fun enableSending() {
        sendingIsDisabled = false
        updateSendButton()
    }

    /**
     * Rebuilds all attachment-related views from the fields. For example, with a product, no image
     * and an idle host, the separator, group, attachButton, imageButton and fifthIcon are visible,
     * and avatar, emojiButton, actionIcon, thirdIcon and mentionButton are gone.
     */
    private fun updateUi() {

        val hasImage = hasImageAttached()

        val hasProduct = hasProductAttached()
        val isBusy = isBusy()

        binding.separator.visibility = if(hasImage || hasProduct) View.VISIBLE else View.GONE

        binding.group.visibility = if (hasProduct) View.VISIBLE else View.GONE

        // listener?.isBusy() == false is false when there is no listener, so these remove buttons
        // stay hidden without a host.
        binding.attachButton.visibility = if (hasProduct && listener?.isBusy() == false) View.VISIBLE else View.GONE

        binding.imageButton.visibility = if (hasProduct && listener?.isBusy() == false) View.VISIBLE else View.GONE
        binding.fifthIcon.visibility = if (hasProduct) View.VISIBLE else View.GONE

        binding.avatar.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.emojiButton.visibility = if (hasImage && listener?.isBusy() == false) View.VISIBLE else View.GONE
        binding.actionIcon.visibility = if (hasImage && isVideoAttached) View.VISIBLE else View.GONE
        binding.thirdIcon.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.mentionButton.visibility = if (hasImage) View.VISIBLE else View.GONE

        context?.let { ctx ->
            binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(ctx, if(hasImage || isBusy) R.drawable.ic_mention_inactive else R.drawable.ic_mention_active ))
            binding.fourthIcon.setImageDrawable(ContextCompat.getDrawable(ctx, if( hasProduct || isBusy) R.drawable.ic_comment_shopping_icon_black_30 else R.drawable.ic_comment_shopping_icon))

            binding.fourthIcon.isEnabled = !hasImage && !isBusy
            binding.secondIcon.isEnabled = !hasImage && !isBusy

            // Assigned after the line above, so the final enabled state of fourthIcon depends only
            // on the product and busy state.
            binding.fourthIcon.isEnabled = !hasProduct && !isBusy
        }

        updateProductPreview()
        updateSendButton()

        // Loads the attached image, or the video frame, into the avatar preview, with an error
        // placeholder if loading fails.
        WeImageLoader.instance.loadUrl(attachedImageUri.toString(), binding.avatar, null, WeImageOption.errorPlaceholder(R.drawable.error_placeholder))
    }

    private fun updateCharCount(value: CharSequence?) {
        // Called with trimmed text, so "hi  " counts as 2 characters.
        binding.counterText.text = "${value?.length ?: 0}/${maxInputCount}"
    }

    private fun updateSendButton() {
        val input = binding.commentEditText.text?.trim()
        // Text made only of spaces counts as empty, so with no attachments the button is hidden.
        val show = (!input.isNullOrEmpty() || hasImageAttached() || hasProductAttached())
        binding.closeButton.visibility = if(show) View.VISIBLE else View.GONE
        binding.closeButton.isEnabled = sendingIsDisabled == false && show
    }

    private fun updateProductPreview() {

        WeImageLoader.instance.loadModel(attachedProduct?.feedImages?.firstOrNull(), binding.replyAvatar,
            null, WeImageOption.circle())

        binding.label.text = attachedProduct?.name
        // Price text is built only while the fragment has a context; without one the label is set
        // to null.
        binding.errorText.text = context?.let {
            PriceUtils.makePriceString(attachedProduct)
        }
    }

    private fun isBusy(): Boolean {
        return listener?.isBusy() == true
    }

    /**
     * Prefills the field, puts the cursor after the text and focuses it; setSelection runs inside
     * trySilent, so a failure there is ignored.
     */
    fun prepareCommentInput(hint: String?) {
        binding.commentEditText.setText(hint ?: "")
        MethodUtils.trySilent {
            binding.commentEditText.setSelection(binding.commentEditText.text?.length ?: 0)
        }
        binding.commentEditText.requestFocus()
        updateUi()
    }

    fun clearInputFocus() {
        binding.commentEditText.clearFocus()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Suggestions are fetched without progress UI; the results come back through
     * onHashTagHintsLoaded or onUsersSuggestionsLoaded.
     */
    override fun getHashTagsForTag(tag: String) {
        buildPresenter(progressPolicy = ProgressPolicy.SILENT_COMPLETELY)
            .getHashTagsForTag(tag)
    }

    override fun onIMEDoneActionPerformed() {
        // no op
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun isFacebookLoginEnabled(): Boolean {
        return true
    }

    override fun getUserHintsForTag(tag: String) {
        buildPresenter(progressPolicy = ProgressPolicy.SILENT_COMPLETELY)
            .getUserSuggestions(tag)
    }

    override fun onHashTagHintsLoaded(hashTags: List<*>?) {
        // Elements that are not HashtagModel are dropped; a null list is passed on as null.
        binding.commentEditText.onHashtagHintsLoaded(hashTags?.filterIsInstance<HashtagModel>())
    }

    override fun onUsersSuggestionsLoaded(users: List<*>?) {
        binding.commentEditText.onUserHintsLoaded(users?.filterIsInstance<UserModel>())
    }

    /**
     * Called by the comment edit text after setUICallback(this), on each text change.
     */
    override fun onTextChanged(charSequence: CharSequence) {
        updateSendButton()
        updateCharCount(charSequence.trim())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            14000 -> {

                // API 33 and later use the typed getSerializableExtra overload; older versions
                // cast the result. Any result for 14000 replaces the product, so a result without
                // the extra clears it.
                attachedProduct = if (Build.VERSION.SDK_INT >= 33) {
                    data?.getSerializableExtra("extra_search_products", FeedProductModel::class.java)
                } else {
                    data?.getSerializableExtra("extra_search_products") as? FeedProductModel
                }

                updateUi()
            }

            999 -> {
                val productDetailAction = if (Build.VERSION.SDK_INT >= 33) {
                    data?.getSerializableExtra("EXTRA_PRODUCT_DETAIL_ACTION", ActivityConstants.ProductDetailAction::class.java)
                } else {
                    data?.getSerializableExtra("EXTRA_PRODUCT_DETAIL_ACTION") as? ActivityConstants.ProductDetailAction
                }
                when (productDetailAction) {
                    ActivityConstants.ProductDetailAction.REMOVE -> {
                        attachedProduct = null
                        updateUi()
                    }

                    else -> {

                    }
                }
            }
            21000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result has no data uri; the image location is read from the
                    // shared preferences value cameraStoreUri.
                    WeShopSharedPrefsManager.cameraStoreUri?.let { uploadImage(Uri.parse(it)) }
                }
            }
            21006,
            21007, 102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    // The uri's media type decides the path: a video gets a preview frame, an
                    // image goes to the presenter.
                    if(MediaUtil.isVideoMedia(context, uri)) {
                        handleVideoResult(uri)
                    } else {
                        uploadImage(uri)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated by hand here; the binding delegate then binds to this view.
        return inflater.inflate(R.layout.fragment_comment_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views shown together while a product is attached
        binding.group.setReferencedIds(intArrayOf(-2063335418, -2063335379, -2063335377, -2063335378))
        updateUi()
        updateSendButton()

        ensureUserAvatar()

        binding.firstIcon.setOnClickListener { toggleEmojiPanel(it) }

        // The comment type takes priority; only when it is neither WISHLIST nor COMMENT does the
        // post type decide. For example, a null comment type and a QUESTION post type give the
        // question hint, and any other post type gives the wishlist hint.
        val hint = when(listener?.getCommentType()){
            CommentType.WISHLIST -> R.string.comment_hint_wishlist
            CommentType.COMMENT -> R.string.comment_hint_default
            else -> {
                when(listener?.getPostTypeString()){
                    PostType.RECOMMENDATION.typeString -> R.string.comment_hint_wishlist
                    PostType.QUESTION.typeString -> R.string.comment_hint_question
                    else -> R.string.comment_hint_wishlist
                }
            }
        }
        binding.commentEditText.setHint(hint)

        binding.commentEditText.requestFocusWithDelay(this, true)

        // Wire up the click listeners
        binding.emojiButton.setOnClickListener { clearAttachments(it) }
        binding.attachButton.setOnClickListener { clearProduct(it) }
        binding.divider.setOnClickListener { openProductDetail(it) }

        binding.commentEditText.setUICallback(this)

        setupEmojiList()

        bindClickListeners()

        binding.closeButton.setOnClickListener { onPostClick(it) }

        updateCharCount(binding.commentEditText.text?.trim() ?: "")
    }

    /**
     * Same as resetInput, but also hides the keyboard; it is public for the host to call.
     */
    fun resetAll() {
        binding.commentEditText.setText("")
        attachedProduct = null
        attachedImageUri = null
        attachedVideoUri = null

        hideKeyboardInFragment()
        updateUi()
    }

    private fun resetInput() {
        binding.commentEditText.setText("")
        attachedImageUri = null
        attachedProduct = null
        attachedVideoUri = null
        updateUi()

    }

    private fun bindClickListeners() {
        binding.fourthIcon.setOnClickListener { onProductClick(it) } // Attach a product
        binding.secondIcon.setOnClickListener { onAttachClick(it) } // Attach an image or video
    }

    /**
     * Wrapped in runActionOnUiThread so the views are touched on the UI thread. The media is
     * always treated as an image.
     */
    override fun onMediaSelected(mediaInfo: LocalMediaFileInfo?) {
        runActionOnUiThread {
            attachedImageUri = mediaInfo?.uri
            isVideoAttached = false
            updateUi()
        }
    }

    companion object
}
