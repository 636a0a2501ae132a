package com.solnovan.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.Feature
import com.solnovan.model.CreateAaqPostRequest
import com.solnovan.model.MediaViewModel
import com.solnovan.model.PostType
import com.solnovan.model.QuestionBackground
import com.solnovan.model.QuestionData
import com.solnovan.model.TaggableProductModel
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentPostEditorBinding
import com.solnovan.presenter.PostEditorPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.ClosePostEditorDialogFragment
import com.solnovan.ui.fragment.bottomnavigation.BottomNavigationFragment
import com.solnovan.ui.fragment.bottomnavigation.IBottomNavigationFragment
import com.solnovan.ui.fragment.progressheader.IProgressHeaderFragment
import com.solnovan.ui.fragment.progressheader.PostProgressHeaderUtil
import com.solnovan.ui.fragment.progressheader.ProgressHeaderFragment
import com.solnovan.ui.fragment.progressheader.ProgressHeaderPagerAdapter
import com.solnovan.ui.fragment.stepcontent.IStepContentFragment
import com.solnovan.ui.fragment.stepcontent.StepContentFragment
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarCallback
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarEnableFragment
import com.solnovan.ui.fragment.toolbar.PostEditorToolbarFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.showDialogInFragment
import com.solnovan.ui.views.WeTokenUICallback
import com.solnovan.util.PostUtil
import com.solnovan.util.PostUtils
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.PostEditorFlow
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Root screen of the post editor: toolbar, progress header, step content and bottom navigation,
 * one child each. It keeps the post's media, products, tags and description while the steps run,
 * and publishes the post through PostEditorPresenter from the last step's done button.
 */
class PostEditorFragment : BaseContentFragment<PostEditorPresenter>(), IPostEditorFragment, IPostEditorToolbarCallback,
    PostEditorPresenter.Observer {

    private val binding by FragmentBinderViewBindingDelegate(FragmentPostEditorBinding::bind, this)

    private val editorActivity get() = activity as? IPostEditorActivity

    private val stepContent get() = childFragmentManager.findFragmentById(R.id.third_container) as? IStepContentFragment

    private val bottomNavigation get() = childFragmentManager.findFragmentById(R.id.fourth_container) as? IBottomNavigationFragment

    private val media = ArrayList<MediaViewModel>()
    // The activity holds the post's products: the product search hands its picks there.
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("postProducts")
    private val products: ArrayList<TaggableProductModel>
        get() = editorActivity?.addedProducts as? ArrayList<TaggableProductModel> ?: ArrayList()
    private var tags: List<*> = ArrayList<Any>()
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Products handed over by id (a product page's "Add to post") are fetched and tagged, once.
        if (savedInstanceState == null) editorActivity?.tags?.let { getPresenter().getProductsById(it.toList()) }
        // A recreated editor takes back the caption and media it kept.
        if (savedInstanceState != null) {
            description = savedInstanceState.getString("description")
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (savedInstanceState.getSerializable("media") as? ArrayList<MediaViewModel>)?.let { media.addAll(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("description", description)
        outState.putSerializable("media", media)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored children are kept after recreation.
        if (savedInstanceState != null) return
        // A post opened for editing brings its caption and its uploaded media (added once the step
        // content is in place); its products are the activity's.
        if (editorActivity?.post != null) {
            description = editorActivity?.postId
            @Suppress("UNCHECKED_CAST")
            view.post { (editorActivity?.mediaList as? List<MediaViewModel>)?.let { media.addAll(it) } }
        }
        childFragmentManager.beginTransaction()
            .replace(binding.firstContainer.id, PostEditorToolbarFragment.newInstance(PostEditorToolbarFragment.Arguments(
                if (editorActivity?.post == null) R.string.post_editor_title_step_create else R.string.post_editor_title_step_edit,
                R.string.generic_next, R.string.generic_done, R.drawable.ic_back)))
            .replace(binding.secondContainer.id, ProgressHeaderFragment.newInstance(headerItems.filterIsInstance<ProgressHeaderPagerAdapter.Item>(), headerOrdinal(getFlow().current)))
            .replace(binding.thirdContainer.id, StepContentFragment.create())
            .replace(binding.fourthContainer.id, BottomNavigationFragment.create())
            .commit()
    }

    private val headerItems get() = if (getPostType() == PostType.QUESTION) {
        PostProgressHeaderUtil.INSTANCE.questionItems
    } else {
        PostProgressHeaderUtil.INSTANCE.recommendationItems
    }

    /** The header's page of a step: a question's header also counts its text, written before the flow. */
    private fun headerOrdinal(step: IPostEditorFlow.Step) = step.ordinalIn(getFlow()) + headerItems.size - getFlow().steps.size

    override fun buildPresenter(progressPolicy: ProgressPolicy) = PostEditorPresenter(this, progressPolicy)

    /** The step button moves to the next step of the flow. */
    override fun onToolbarHidden() {
        getFlow().getNextOrNull()?.let { goToStep(it) }
    }

    /** The done button publishes: a new post is created, a loaded one updated. */
    override fun onToolbarShown() {
        val postId = editorActivity?.post?.postId
        if (getPostType() == PostType.QUESTION) {
            val data = getQuestionData() ?: return
            val image = data.image ?: return
            val request = CreateAaqPostRequest(
                captionString = description,
                questionString = data.text,
                productIds = products.map { it.productId },
                questionBackground = QuestionBackground().apply {
                    fontColor = data.textColor
                    fontSize = PostUtils.getFontSizeByValue(data.textSize)
                    fontSlug = data.textSlug
                }
            )
            val captionImage = data.imageUriGeneratorSingle ?: return
            if (postId == null) getPresenter().createAaqPost(request, captionImage, image)
            else getPresenter().editAaqPost(postId, request, captionImage, image)
        } else {
            val info = PostUtil.PostUIModelsInfo(ArrayList(media), ArrayList(products), description)
            if (postId == null) getPresenter().createPost(info) else getPresenter().updatePost(info, postId)
        }
    }

    override fun onPostCreated(postId: String?) = onPublished(postId, true)

    override fun onPostUpdated(postId: String?) = onPublished(postId, false)

    override fun onAaqPostCreated(postId: String?) = onPublished(postId, true)

    override fun onAaqPostEdited(postId: String?) = onPublished(postId, false)

    private fun onPublished(postId: String?, isNewPost: Boolean) {
        if (postId != null) editorActivity?.onFlowEnd(postId, isNewPost)
    }

    override fun onCreatePostFailed() {}

    override fun onRequestComplete() {}

    override fun onProductsLoaded(taggableProductModels: List<TaggableProductModel>?) {
        taggableProductModels?.forEach { addProduct(it) }
    }

    override fun onRecentPurchasesLoaded(products: List<TaggableProductModel>?, cursor: String?) {}

    override fun onRecentPurchasesFailed() {}

    override fun onPurchasesLoading() {}

    /** Back on the editor: closes at once when nothing would be lost, otherwise asks first. */
    override fun handleBackPressed(): Boolean {
        if (editorActivity?.post == null && media.isEmpty() && products.isEmpty() && description.isNullOrEmpty()
            && editorActivity?.questionData?.text.isNullOrEmpty()) {
            editorActivity?.onSavePost()
        } else {
            showDialogInFragment(ClosePostEditorDialogFragment.newInstance(), CLOSE_EDITOR_DIALOG_ID)
        }
        return true
    }

    override fun onDialogButtonClicked(dialogFragment: BaseDialogFragment, button: Int) {
        super.onDialogButtonClicked(dialogFragment, button)
        if (dialogFragment.dialogTag == CLOSE_EDITOR_DIALOG_ID && button == 1) {
            editorActivity?.onQuestionChanged(null)
            editorActivity?.onPostLoaded(null)
            editorActivity?.onSavePost()
        }
    }

    override fun getFlow(): IPostEditorFlow = editorActivity?.flow ?: PostEditorFlow.getDummy()

    /**
     * Every child that follows the flow, and the progress header, is moved to the step as well.
     */
    override fun goToStep(step: IPostEditorFlow.Step) {
        getFlow().current = step
        childFragmentManager.fragments.forEach { (it as? IPostEditorFlowable)?.goToStep(step) }
        (childFragmentManager.findFragmentById(R.id.second_container) as? IProgressHeaderFragment)?.setCurrentStep(headerOrdinal(step))
    }

    /** A product ticked on step 1 is tagged: the post takes it, once. */
    override fun canTagProduct(productID: Int, extProduct: TaggableProductModel): Boolean {
        if (extProduct !in products) products.add(extProduct)
        return true
    }

    /** The step's check after it listed a ticked product (its isProductTagged): the post takes it too. */
    override fun canUntagProduct(productID: Int, extProduct: TaggableProductModel): Boolean =
        canTagProduct(productID, extProduct)

    override fun setLoading(flag: Boolean) {
        editorActivity?.setPostLoading(flag)
    }

    override fun setCaption(text: CharSequence?) {
        bottomNavigation?.setCaption(text?.toString())
    }

    override fun addMedia(mediaModel: MediaViewModel, removeable: Boolean) {
        media.add(mediaModel)
        // The bottom sheet's upload page, which uploads it, is made on the pager's next layout.
        view?.post { bottomNavigation?.addMedia(mediaModel) }
    }

    override fun clearMedia() {
        media.clear()
    }

    /** The caption field's typing goes to the bottom sheet, which keeps the description. */
    override fun getUploadCallback(): WeTokenUICallback? = object : WeTokenUICallback {
        override fun onTextChanged(spannable: CharSequence) {
            bottomNavigation?.onTextChanged(spannable)
        }
    }

    override fun removeProduct(extProduct: TaggableProductModel) {
        products.remove(extProduct)
    }

    /** The bottom sheet hands its visible height here; the steps' content keeps clear of it. */
    override fun removeProductAt(index: Int) {
        binding.thirdContainer.setPadding(0, 0, 0, index)
    }

    /** The upload step's camera section: the photo comes back to the upload pages (request 101). */
    override fun showMediaPicker() {
        launchCamera(101)
    }

    /** The upload step's gallery button. */
    override fun hideMediaPicker() {
        onUploadFromGalleryBtnClick(true, getPostType() != PostType.QUESTION && Feature.VIDEO_UPLOAD.isEnabled)
    }

    /**
     * Opens the phone's gallery (several items for a post, one image for a question); the upload
     * pages take the result (request 102). A question's stock backgrounds come from the album (105).
     */
    override fun onUploadFromGalleryBtnClick(photoFlag: Boolean, videoFlag: Boolean) {
        fragmentNavigator?.goToGallery(activity, getPostType() != PostType.QUESTION, videoFlag, 102)
    }

    /** The media shared into the app go to the bottom sheet's upload page, made on the pager's next layout. */
    override fun setTags(taggedUsers: List<*>?) {
        val uris = taggedUsers.orEmpty().filterIsInstance<Uri>()
        view?.post { bottomNavigation?.setMediaItems(uris) }
    }

    override fun setProducts(products: List<*>?) {
        val taggable = products?.filterIsInstance<TaggableProductModel>().orEmpty()
        this.products.clear()
        this.products.addAll(taggable)
    }

    override fun setDescription(description: String?) {
        this.description = description
    }

    override fun hasMedia(): Boolean = media.isNotEmpty()

    override fun getPostType(): PostType = editorActivity?.getPostType() ?: PostType.RECOMMENDATION

    override fun getQuestionData(): QuestionData? = editorActivity?.getQuestionData()

    override fun getMedia(): ArrayList<*> = ArrayList(media)

    override fun getImages(): ArrayList<*>? = editorActivity?.getImages()

    override fun getVideos(): ArrayList<*>? = editorActivity?.getVideos()

    override fun getTags(): List<*> = tags

    override fun getProducts(): ArrayList<*> = ArrayList(products)

    override fun getDescription(): String? = description

    /**
     * A fetched product is added to the post. Step 1 also calls this when a listed product is unticked
     * (ProductsStepContentFragment.updateSelectedProduct): a product the post already has is taken out.
     */
    override fun addProduct(extProduct: TaggableProductModel) {
        if (!products.remove(extProduct)) products.add(extProduct)
        stepContent?.showProducts(products)
    }

    override fun onPostSubmitted() {
        editorActivity?.onSavePost()
    }

    override fun updateButtons(creatorFlag: Boolean, submitFlag: Boolean) {
        (childFragmentManager.findFragmentById(R.id.first_container) as? IPostEditorToolbarEnableFragment)
            ?.setToolbarEnabled(creatorFlag && submitFlag)
    }

    companion object {
        private const val CLOSE_EDITOR_DIALOG_ID = 317

        fun newInstance() = PostEditorFragment()
    }
}
