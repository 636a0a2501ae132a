package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.model.MediaViewModel
import com.solnovan.model.PostType
import com.solnovan.model.QuestionData
import com.solnovan.model.TaggableProductModel
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentPostEditorBinding
import com.solnovan.ui.fragment.bottomnavigation.BottomNavigationFragment
import com.solnovan.ui.fragment.bottomnavigation.IBottomNavigationFragment
import com.solnovan.ui.fragment.progressheader.PostProgressHeaderUtil
import com.solnovan.ui.fragment.progressheader.ProgressHeaderFragment
import com.solnovan.ui.fragment.progressheader.ProgressHeaderPagerAdapter
import com.solnovan.ui.fragment.stepcontent.IStepContentFragment
import com.solnovan.ui.fragment.stepcontent.StepContentFragment
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarCallback
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarEnableFragment
import com.solnovan.ui.fragment.toolbar.PostEditorToolbarFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.views.WeTokenUICallback
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.PostEditorFlow
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * Root screen of the post editor: toolbar, progress header, step content and bottom navigation,
 * one child each. It keeps the post's media, products, tags and description while the steps run.
 */
class PostEditorFragment : BaseFragment(), IPostEditorFragment, IPostEditorToolbarCallback {

    private val binding by FragmentBinderViewBindingDelegate(FragmentPostEditorBinding::bind, this)

    private val editorActivity get() = activity as? IPostEditorActivity

    private val stepContent get() = childFragmentManager.findFragmentById(R.id.third_container) as? IStepContentFragment

    private val bottomNavigation get() = childFragmentManager.findFragmentById(R.id.fourth_container) as? IBottomNavigationFragment

    private val media = ArrayList<MediaViewModel>()
    private val products = ArrayList<TaggableProductModel>()
    private var tags: List<*> = ArrayList<Any>()
    private var description: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_post_editor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored children are kept after recreation.
        if (savedInstanceState != null) return
        val headerItems = if (getPostType() == PostType.QUESTION) {
            PostProgressHeaderUtil.INSTANCE.questionItems
        } else {
            PostProgressHeaderUtil.INSTANCE.recommendationItems
        }
        childFragmentManager.beginTransaction()
            .replace(binding.firstContainer.id, PostEditorToolbarFragment())
            .replace(binding.secondContainer.id, ProgressHeaderFragment.newInstance(headerItems.filterIsInstance<ProgressHeaderPagerAdapter.Item>(), getFlow().ordinal))
            .replace(binding.thirdContainer.id, StepContentFragment.create())
            .replace(binding.fourthContainer.id, BottomNavigationFragment.create())
            .commit()
    }

    override fun getFlow(): IPostEditorFlow = editorActivity?.flow ?: PostEditorFlow.getDummy()

    /**
     * Every child that follows the flow is moved to the step as well.
     */
    override fun goToStep(step: IPostEditorFlow.Step) {
        getFlow().current = step
        childFragmentManager.fragments.forEach { (it as? IPostEditorFlowable)?.goToStep(step) }
    }

    override fun canTagProduct(productID: Int, extProduct: TaggableProductModel): Boolean =
        stepContent?.canTagProduct(productID, extProduct) ?: false

    override fun canUntagProduct(productID: Int, extProduct: TaggableProductModel): Boolean =
        stepContent?.isProductTagged(productID, extProduct) ?: false

    override fun setLoading(flag: Boolean) {
        editorActivity?.setPostLoading(flag)
    }

    override fun setCaption(text: CharSequence?) {
        bottomNavigation?.setCaption(text?.toString())
    }

    override fun addMedia(mediaModel: MediaViewModel, removeable: Boolean) {
        media.add(mediaModel)
    }

    override fun clearMedia() {
        media.clear()
    }

    override fun getUploadCallback(): WeTokenUICallback? = activity as? WeTokenUICallback

    override fun removeProduct(extProduct: TaggableProductModel) {
        products.remove(extProduct)
        stepContent?.removeProduct(extProduct)
    }

    override fun removeProductAt(index: Int) {
        products.getOrNull(index)?.let { removeProduct(it) }
    }

    override fun showMediaPicker() {
        stepContent?.showMediaPicker()
    }

    override fun hideMediaPicker() {
        stepContent?.hideMediaPicker()
    }

    override fun onUploadFromGalleryBtnClick(photoFlag: Boolean, videoFlag: Boolean) {
        bottomNavigation?.onUploadFromGalleryBtnClick(photoFlag, videoFlag)
    }

    override fun setTags(taggedUsers: List<*>?) {
        tags = taggedUsers ?: ArrayList<Any>()
    }

    override fun setProducts(products: List<*>?) {
        this.products.clear()
        products?.filterIsInstance<TaggableProductModel>()?.let { this.products.addAll(it) }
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

    override fun addProduct(extProduct: TaggableProductModel) {
        products.add(extProduct)
        stepContent?.addProduct(extProduct)
    }

    override fun onPostSubmitted() {
        editorActivity?.onSavePost()
    }

    override fun updateButtons(creatorFlag: Boolean, submitFlag: Boolean) {
        (childFragmentManager.findFragmentById(R.id.first_container) as? IPostEditorToolbarEnableFragment)
            ?.setToolbarEnabled(creatorFlag && submitFlag)
    }

    companion object {
        fun newInstance() = PostEditorFragment()
    }
}
