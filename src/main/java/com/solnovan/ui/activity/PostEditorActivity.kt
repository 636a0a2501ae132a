/*
 * Hosts the create/edit post screen for recommendation and question posts, holding the edit in
 * progress (post, media, products, caption, question data) that its fragments read and update
 * through listener and observer callbacks. On first creation it reads the intent extras into
 * fields, builds a three-step flow whose order depends on the post type, and shows the first
 * fragment; on recreation it restores those fields from the saved bundle instead. Media URIs
 * shared from outside are fetched from WeShopShareHelper two seconds after creation, or on a new
 * intent, and handed to the editor fragment. Finishing sets the result, logs a publish event and
 * clears temporary files and pending URIs.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaType
import com.solnovan.model.MediaViewModel
import com.solnovan.model.Post
import com.solnovan.model.PostType
import com.solnovan.model.QuestionData
import com.solnovan.model.SearchProduct
import com.solnovan.model.TaggableProductModel
import com.solnovan.presenter.CreateEditPostActivityPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.share.ShareStep
import com.solnovan.share.WeShopShareHelper
import com.solnovan.ui.applyBottomDownTransition
import com.solnovan.ui.applyBottomUpTransition
import com.solnovan.ui.findFragmentInActivity
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.IPostEditorFragment
import com.solnovan.ui.fragment.ManageImageMediaFragment
import com.solnovan.ui.fragment.PostEditorFragment
import com.solnovan.ui.fragment.askquestion.AskQuestionFragment
import com.solnovan.ui.fragment.askquestion.IAskQuestionFragment
import com.solnovan.ui.fragment.customizepost.CustomizePostFragment
import com.solnovan.ui.fragment.productsearch.ProductSearchFragment
import com.solnovan.ui.hideKeyboardInActivity
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.PostUtil
import com.solnovan.util.PostUtils
import com.solnovan.util.events.SocialQuestionEvent
import com.solnovan.util.events.SocialRecommendationEvent
import com.solnovan.util.events.logActivityEvent
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.IPostEditorFlow.Step
import com.solnovan.util.struct.PostEditorFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable

class PostEditorActivity :
    BaseContentActivity<CreateEditPostActivityPresenter>(),
    IPostEditorActivity,
    ManageImageMediaFragment.Listener,
    CreateEditPostActivityPresenter.Observer,
    SessionActivity {
    /**
     * Placeholder until initFlow or restoreFlow replaces it, so getFlow never returns null.
     */
    private var flow: IPostEditorFlow = PostEditorFlow.getDummy()
    /**
     * Ids from the products extra, capped at six by readProductsExtra and returned by getTags; not
     * kept across recreation.
     */
    private var productIds: Array<String>? = null
    private var fragmentContainerId: Int = R.id.fragment_container
    private var mediaList: ArrayList<MediaViewModel> = ArrayList()
    private var productsList: ArrayList<TaggableProductModel> = ArrayList()
    /**
     * While non-null, setProducts(List) writes here instead of productsList; onNoChangesToSave and
     * onMediaSubmitted reset it to null, and getEditedProducts exposes it.
     */
    private var draftProducts: ArrayList<TaggableProductModel>? = null
    private var questionData: QuestionData? = null
    /**
     * Written by setImages and read by getImages only; not saved in onSaveInstanceState.
     */
    private var questionMedia: ArrayList<MediaViewModel>? = null
    private var postType: PostType = PostType.RECOMMENDATION
    private var mediaType: MediaType? = null

    @State
    private var initialQuestion: String? = null

    private var caption: String? = null

    private var post: Post? = null
    private var editImageInfo: EditImageInfo? = null

    /**
     * Mirrors the loading flag from setPostLoading and is what isPostEditable reports.
     */
    private var pendingChanges = false

    override fun getPost() = post

    override fun onPostLoaded(post: Post?) {
        this.post = post
    }

    override fun isPostEditable() = pendingChanges

    /**
     * Yields null when the fragment in the container does not implement the interface, as well as
     * when the container is empty.
     */
    private fun getAskQuestionFragment() =
        findFragmentInActivity(fragmentContainerId) as? IAskQuestionFragment

    private fun getPostEditorFragment() =
        findFragmentInActivity(fragmentContainerId) as? IPostEditorFragment

    /**
     * Order matters: createFlow and showInitialFragment both switch on postType and post, which
     * only readIntentExtras sets.
     */
    private fun initFlow() {
        readIntentExtras()
        flow = createFlow()
        showInitialFragment()
    }

    /**
     * The flow is passed where a Parcelable is required, so every IPostEditorFlow must be
     * Parcelable to be saved here.
     */
    private fun saveFlowState(bundle: Bundle) {
        bundle.putParcelable(BUNDLE_POST_EDITOR_FLOW, flow)
    }

    /**
     * A missing key or a value that is not an IPostEditorFlow leaves the current flow untouched.
     */
    private fun restoreFlow(bundle: Bundle) {
        if (!bundle.containsKey(BUNDLE_POST_EDITOR_FLOW)) {
            return
        }

        val flow = bundle.getParcelable<Parcelable>(BUNDLE_POST_EDITOR_FLOW) as? IPostEditorFlow ?: return
        this.flow = flow
    }

    /**
     * Post type, media and products fall back to their current values when absent, while post,
     * caption and question data become null if their keys are missing.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun restoreState(bundle: Bundle) {
        restoreFlow(bundle)
        post = bundle.getSerializable("post") as? Post
        postType = bundle.getSerializable("post_type") as? PostType ?: postType
        mediaList = bundle.getSerializable("media") as? ArrayList<MediaViewModel> ?: mediaList
        productsList = bundle.getSerializable("products") as? ArrayList<TaggableProductModel> ?: productsList
        caption = bundle.getString("caption")
        questionData = bundle.getParcelable("question_data")
    }

    /**
     * For questions the editor fragment is placed first and the ask-question fragment is pushed on
     * the back stack above it, so back returns to the editor; the question data is built from the
     * loaded post and initialQuestion before either fragment is shown.
     */
    private fun showInitialFragment() {
        when (postType) {
            PostType.RECOMMENDATION -> {
                switchFragmentInActivity(PostEditorFragment.newInstance())
            }
            PostType.QUESTION -> {
                onQuestionChanged(PostUtils.makeQuestionDataFromPost(post, initialQuestion))
                switchFragmentInActivity(PostEditorFragment.newInstance())
                onAskQuestionRequested(hasPost = post != null)
            }
            else -> {
            }
        }
    }

    /**
     * Both flows hold the same three steps; only their order differs, with recommendations
     * starting at PRODUCTS and questions at UPLOAD.
     */
    private fun createFlow(): PostEditorFlow =
        when (postType) {
            PostType.QUESTION -> createQuestionFlow()
            PostType.RECOMMENDATION -> createRecommendationFlow()
        }

    private fun createRecommendationFlow() =
        PostEditorFlow(
            Step.PRODUCTS,
            Step.UPLOAD,
            Step.CAPTION
        )

    private fun createQuestionFlow() =
        PostEditorFlow(
            Step.UPLOAD,
            Step.PRODUCTS,
            Step.CAPTION
        )

    /**
     * With an empty back stack the editor fragment decides what back does; otherwise question
     * posts let the ask-question fragment handle it when it is on top, and recommendations simply
     * pop.
     */
    private fun handleBack() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            val fragment = getPostEditorFragment()
            (fragment as BaseFragment).handleBackPressed()
        } else {
            when (postType) {
                PostType.QUESTION -> handleQuestionBack()
                else -> popBackStack()
            }
        }
    }

    private fun handleQuestionBack() {
        val fragment = getAskQuestionFragment()
        if (fragment != null) {
            (fragment as BaseFragment).handleBackPressed()
        } else {
            popBackStack()
        }
    }

    override fun onCustomizePostRequested(media: ImageMediaModel?) {
        switchFragmentInActivity(CustomizePostFragment.newInstance(media), addToBackStack = true)
    }

    /**
     * Priority is the extra, then the loaded post's type, then RECOMMENDATION; for example no
     * extra and a loaded QUESTION post gives QUESTION. It relies on readPostExtra having set post
     * first.
     */
    private fun readPostTypeExtra() {
        val savedPostType =
            if (intent.hasExtra("post_type")) {
                val extras = intent?.extras
                val extraPostType = if (Build.VERSION.SDK_INT >= 33) {
                    extras?.getSerializable("post_type", PostType::class.java)
                } else {
                    extras?.getSerializable("post_type") as? PostType
                }
                extraPostType ?: post?.postType
            } else {
                post?.postType
            }
        postType = savedPostType ?: PostType.RECOMMENDATION
    }

    /**
     * On API 33 and above the typed getSerializable overload is used; older versions cast the
     * untyped result, which yields null on a type mismatch.
     */
    private fun readMediaTypeExtra() {
        if (intent.hasExtra("extra_media_type")) {
            val extras = intent?.extras
            mediaType = if (Build.VERSION.SDK_INT >= 33) {
                extras?.getSerializable("extra_media_type", MediaType::class.java)
            } else {
                extras?.getSerializable("extra_media_type") as? MediaType
            }
            extras?.remove("extra_media_type")
        }
    }

    /**
     * Media, products and caption are copied from the post's UI models, with a missing caption
     * becoming an empty string; onPostLoaded runs in every case, with null when there is no post
     * extra.
     */
    private fun readPostExtra() {
        if (intent.hasExtra("post")) {
            val post = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("post", Post::class.java)
            } else {
                intent.getSerializableExtra("post") as? Post
            }
            if (post != null) {
                val shared = PostUtil.getPostUIModelsInfo(post)
                mediaList = ArrayList<MediaViewModel>(shared.mediaList ?: ArrayList())
                productsList = shared.productsList ?: ArrayList()
                caption = shared.caption ?: ""
            }
            onPostLoaded(post)
        } else {
            onPostLoaded(null)
        }
    }

    private fun readProductsExtra() {
        if (intent.hasExtra("products")) {
            val productsIds = intent.getStringArrayListExtra("products")
            productIds = productsIds?.toTypedArray()
            var tags = getTags()

            // Keeps at most six product ids
            if (tags != null && tags.size > 6) {
                // Indices 0 to 5 are kept: eight ids become six, and six or fewer stay as they
                // are.
                tags = tags.copyOfRange(0, 6)
                productIds = tags
            }
        }
    }

    /**
     * Search products are converted to tag models, with null conversions dropped, and appended
     * after any products already copied from the post extra, since readPostExtra runs first.
     */
    private fun readSearchProductsExtra() {
        if (intent.hasExtra("extra_search_products")) {
            val extras = intent?.extras
            var searchProducts: ArrayList<SearchProduct>?
            searchProducts = (
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras?.getSerializable("extra_search_products", ArrayList::class.java)
                    } else {
                        extras?.getSerializable("extra_search_products") as? ArrayList<*>
                    }
                ) as? ArrayList<SearchProduct>
            searchProducts?.let { products ->
                val taggableProductModels = products.mapNotNull {
                    PostUtil.fromProductModelToTagModel(it)
                }
                productsList.addAll(taggableProductModels)
            }
            extras?.remove("extra_search_products")
        }
    }

    /**
     * Leaves initialQuestion unchanged when the extra is absent.
     */
    private fun readInitialQuestion() {
        if (!intent.hasExtra(INITIAL_QUESTION)) {
            return
        }
        val extras = intent?.extras
        initialQuestion = extras?.getString(
            INITIAL_QUESTION
        )
        extras?.remove(INITIAL_QUESTION)
    }

    /**
     * readPostExtra must precede readPostTypeExtra, which falls back to the loaded post's type,
     * and readSearchProductsExtra, which appends to the list it fills.
     */
    private fun readIntentExtras() {
        readPostExtra()
        readPostTypeExtra()
        readProductsExtra()
        readSearchProductsExtra()
        readMediaTypeExtra()
        readInitialQuestion()
    }

    @Suppress("UNCHECKED_CAST")
    override fun setImages(mediaList: ArrayList<*>?) {
        // The cast is unchecked, so a list holding other element types fails only when an element
        // is read.
        questionMedia = mediaList as ArrayList<MediaViewModel>?
    }

    override fun getImages() = questionMedia

    override fun isKeyboardObservable(): Boolean {
        return true
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy) =
        CreateEditPostActivityPresenter(this, progressPolicy)

    override fun setPostLoading(isLoading: Boolean) {
        pendingChanges = isLoading
    }

    /**
     * The fragment receives the current question text and whether an existing post is being
     * edited.
     */
    override fun onAskQuestionRequested(hasPost: Boolean) {
        switchFragmentInActivity(
            AskQuestionFragment.newInstance(questionData?.text, hasPost),
            addToBackStack = true
        )
    }

    override fun onPreviewRequested() {
        popBackStack()
    }

    override fun onImageCropped(media: ImageMediaModel, max_image_width: Int?, max_image_height: Int?) {
        switchFragmentInActivity(
            ManageImageMediaFragment.newInstance(media, max_image_width, max_image_height),
            addToBackStack = true
        )
    }

    /**
     * Pops the ask-question fragment, then pushes the edited text to the editor's caption. If
     * questionData is null the text is not stored and the caption is set to null. A question that
     * already has both an image and font data reopens the customize screen with no media.
     */
    override fun onDescriptionChanged(question: String) {
        questionData?.text = question
        popBackStack()
        hideKeyboardInActivity(getContentChildView())
        getPostEditorFragment()?.setCaption(questionData?.text)
        if (questionData?.image != null && questionData?.fontData != null) {
            onCustomizePostRequested(null)
        }
    }

    override fun getQuestionData() = questionData

    override fun onQuestionChanged(data: QuestionData?) {
        questionData = data
    }

    /**
     * Leaving without saving drops any draft product list, so later setProducts calls write to
     * productsList again.
     */
    override fun onNoChangesToSave() {
        popBackStack()
        draftProducts = null
    }

    override fun onCloseRequested() = onNoChangesToSave()

    /**
     * Pushes the product search screen onto the back stack after a discard.
     */
    override fun onPostDiscarded() {
        switchFragmentInActivity(ProductSearchFragment.newInstance(), addToBackStack = true)
    }

    /**
     * The current media list is passed so the presenter can delete the temporary files behind it.
     */
    override fun onFlowEnd(postId: String?, isUpdate: Boolean?) {
        getPresenter().deleteTempFiles(getVideos(), isUpdate, postId)
    }

    /**
     * The callback may arrive off the main thread, so onFlowEnd is posted to the UI thread.
     */
    override fun onStepChanged(postId: String, isUpdate: Boolean) {
        runOnUiThread { onFlowEnd(postId, isUpdate) }
    }

    override fun onTitleChanged(title: String?) {
        caption = title
    }

    /**
     * With non-empty question text or an existing post the screen just closes with no result set.
     * Otherwise finishWithResult runs with null id and update flag, which skips the result and
     * event but still cleans up.
     */
    override fun onSavePost() {
        if (!questionData?.text.isNullOrEmpty() || post != null) {
            hideKeyboardInActivity(getContentChildView())
            finish()
            applyBottomUpTransition(this)
        } else {
            onPostReady(isUpdate = null, postId = null)
        }
    }

    /**
     * Posted to the UI thread because the presenter may report completion from another thread.
     */
    override fun onPostReady(isUpdate: Boolean?, postId: String?) {
        runOnUiThread { finishWithResult(postId = postId, isUpdate = isUpdate, activity = this) }
    }

    /**
     * A null or empty list is ignored. In CORRECT_TAB_FLOW the URIs go straight to the editor
     * fragment; otherwise the coroutine below first moves the editor to the upload step.
     */
    private fun handleSharedData(mediaUris: ArrayList<Uri>?) {
        mediaUris?.let { uris ->
            if (uris.isEmpty()) return
            val currentStep = WeShopShareHelper.getCurrentStep()
            if (currentStep == ShareStep.CORRECT_TAB_FLOW) {
                getPostEditorFragment()?.setTags(mediaUris)
            } else {
                lifecycleScope.launch {
                    // The step switches to UPLOAD first, and the URIs are passed two seconds
                    // later. Outside CORRECT_TAB_FLOW the upload page never receives the media
                    // before the step change.
                    getPostEditorFragment()?.goToStep(Step.UPLOAD)
                    delay(2_000)
                    getPostEditorFragment()?.setTags(mediaUris)
                }
            }
        }
    }

    /**
     * Replaces the flow directly, bypassing createFlow.
     */
    fun setFlow(flow: IPostEditorFlow) {
        this.flow = flow
    }

    /**
     * The back callback routes every back press through handleBack instead of the default finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_no_toolbar)
        onBackPressedDispatcher.addCallback(this) {
            handleBack()
        }

        // On recreation the flow and the edit in progress come back from the bundle. initFlow does
        // not run again, so intent extras are not reread and no share step is pushed.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        } else {
            WeShopShareHelper.pushStep(ShareStep.WRONG_TAB_FLOW)
            initFlow()
            // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity
            // is destroyed within the two seconds.
            lifecycleScope.launch {
                delay(2_000)
                handleSharedData(WeShopShareHelper.getPendingUris())
            }
        }
    }

    /**
     * Runs on every destroy, including recreation, after which onCreate takes the restore branch
     * and pushes no new step.
     */
    override fun onDestroy() {
        super.onDestroy()
        WeShopShareHelper.pushStep(ShareStep.END_FLOW)
    }

    /**
     * The URIs come from WeShopShareHelper's pending list, not from the new intent's extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val mediaUris: ArrayList<Uri>? = WeShopShareHelper.getPendingUris()
        handleSharedData(mediaUris)
    }

    /**
     * Keys here must match those read back in restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveFlowState(outState)
        outState.putSerializable("post", post)
        outState.putSerializable("post_type", postType)
        outState.putSerializable("media", mediaList)
        outState.putSerializable("products", productsList)
        outState.putString("caption", caption)
        outState.putParcelable("question_data", questionData)
    }

    override fun getFragmentContainerId() = fragmentContainerId

    override fun getAddedProducts() = productsList

    override fun getPostType() = postType

    override fun getPostId(): String? = caption

    override fun getVideos() = mediaList

    override fun getTags() = productIds

    /**
     * Without a draft, productsList is cleared and refilled in place, so holders of the list from
     * getAddedProducts or getTaggedProducts see the change; with a draft only the draft changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setProducts(updatedProducts: List<*>?) {
        if (draftProducts == null) {
            val productsList = this.productsList
            productsList.clear()
            productsList.addAll(updatedProducts as List<TaggableProductModel>)
        } else {
            draftProducts?.clear()
            draftProducts?.addAll(updatedProducts as List<TaggableProductModel>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setMediaList(media: ArrayList<*>) {
        // Replaces the list reference rather than copying into the existing list.
        mediaList = media as ArrayList<MediaViewModel>
    }

    override fun getMediaList() = mediaList

    override fun getMediaItems() = mediaList

    /**
     * Pops the image management fragment, drops any draft products and resets editImageInfo before
     * the editor receives the media.
     */
    override fun onMediaSubmitted(media: MediaViewModel, isUpdate: Boolean) {
        popBackStack()
        draftProducts = null
        editImageInfo = EditImageInfo()
        getPostEditorFragment()?.addMedia(media, isUpdate)
    }

    override fun getEditedProducts(): ArrayList<TaggableProductModel>? = draftProducts

    fun setMediaType(mediaType: MediaType?) {
        this.mediaType = mediaType
    }

    fun setInitialQuestion(initialQuestion: String?) {
        this.initialQuestion = initialQuestion
    }

    fun getInitialQuestion(): String? {
        return initialQuestion
    }

    override fun getFlow(): IPostEditorFlow {
        return flow
    }

    /**
     * Unlike setProducts(List), this swaps the reference, so lists handed out earlier no longer
     * track productsList.
     */
    override fun setProducts(productsList: ArrayList<TaggableProductModel>) {
        this.productsList = productsList
    }

    override fun getProducts(): ArrayList<TaggableProductModel>? = productsList

    override fun getTaggedProducts() = productsList

    fun setProductIds(productIds: Array<String>?) {
        this.productIds = productIds
    }

    fun setDraftProducts(draftProducts: ArrayList<TaggableProductModel>?) {
        this.draftProducts = draftProducts
    }

    fun setPostType(postType: PostType) {
        this.postType = postType
    }

    fun setEditImageInfo(editImageInfo: EditImageInfo?) {
        this.editImageInfo = editImageInfo
    }

    /**
     * A result is set only when both postId and isUpdate are non-null; the existing post's id is
     * preferred over postId, and extra_is_new_post is added only when isUpdate is true. Finishing,
     * clearing pending URIs so they are not applied again, and clearing temp files through a new
     * silent presenter happen on every call.
     */
    private fun finishWithResult(postId: String?, isUpdate: Boolean?, activity: PostEditorActivity) {
        if (postId != null && isUpdate != null) {
            val resultIntent = Intent()
            resultIntent.putExtra("extra_created_post_id", activity.post?.postId ?: postId)
            if (isUpdate) {
                resultIntent.putExtra("extra_is_new_post", true)
            }
            activity.setResult(20032, resultIntent)
            when (activity.getPostType()) {
                PostType.RECOMMENDATION -> {
                    activity.logActivityEvent(SocialRecommendationEvent.RECOMMENDATION_PUBLISHED)
                }
                PostType.QUESTION -> {
                    activity.logActivityEvent(SocialQuestionEvent.QUESTION_PUBLISHED)
                }
            }
        }
        activity.hideKeyboardInActivity(activity.getContentChildView())
        activity.finish()
        WeShopShareHelper.getPendingUris().clear()
        activity.buildPresenterInstance(ProgressPolicy.SILENT_COMPLETELY).clearTempFiles()
        applyBottomDownTransition(activity)
    }

    /**
     * Carries no fields; onMediaSubmitted creates a fresh instance each time media is submitted.
     */
    class EditImageInfo : Serializable {}

    companion object
}

/**
 * Bundle key under which the flow is saved and restored.
 */
private const val BUNDLE_POST_EDITOR_FLOW = "BUNDLE_POST_EDITOR_FLOW"
/**
 * Intent extra key read by readInitialQuestion.
 */
private const val INITIAL_QUESTION = "initial_question"
