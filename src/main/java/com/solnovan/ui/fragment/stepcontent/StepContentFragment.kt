/*
 * Hosts the post editor's step pages in a ViewPager2 and relays calls between those pages and the
 * parent editor fragment. Flow, products, tags and question data are read from the parent on each
 * call, with fallbacks when no editor parent is attached. Product display and loading calls go to
 * the child page implementing IStepContentProductsFragment, and a loading state that arrives early
 * is held until onNextStep. The pager is built in onViewCreated, and every child page is removed
 * in onDestroyView.
 */
package com.solnovan.ui.fragment.stepcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.model.PostType
import com.solnovan.model.QuestionData
import com.solnovan.model.TaggableProductModel
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentStepContentBinding
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.IPostEditorFragment
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.PostEditorFlow
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

internal class StepContentFragment : BaseFragment(), IStepContentFragment {
    private val bindingDelegate = FragmentBinderViewBindingDelegate<FragmentStepContentBinding>(
        FragmentStepContentBinding::bind,
        this
    )
    private val binding by bindingDelegate
    /**
     * Looked up on each access, so it is null whenever the parent is not a post editor; every
     * delegating call then does nothing or returns its fallback.
     */
    private val parentEditor: IPostEditorFragment? get() = parentFragment as? IPostEditorFragment
    /**
     * Searches the current child fragments on each access and returns null until the pager has
     * created the products page.
     */
    private val productsFragment: IStepContentProductsFragment? get() = childFragmentManager.fragments.filterIsInstance<IStepContentProductsFragment>().firstOrNull()
    /**
     * Falls back to RECOMMENDATION when there is no editor parent, and this value decides which
     * upload page the adapter builds.
     */
    private val postType: PostType get() = parentEditor?.postType ?: PostType.RECOMMENDATION

    // Loading state that arrived before the products page was attached.
    private var pendingSelection: Boolean? = null

    override fun getFlow(): IPostEditorFlow = parentEditor?.flow ?: PostEditorFlow.getDummy()
    override fun getTaggedProducts(): List<*>? = parentEditor?.tags
    override fun getProducts(): ArrayList<*> = parentEditor?.products ?: arrayListOf<TaggableProductModel>()
    override fun getAddedProducts(): ArrayList<*> = parentEditor?.images ?: arrayListOf<Any>()
    override fun getQuestionData(): QuestionData? = parentEditor?.questionData

    // Lets the products page handle the call first; this fragment always reports true.
    override fun handleBackPressed(): Boolean {
        (productsFragment as? BaseFragment)?.handleBackPressed()
        return true
    }

    /**
     * Converts the step to a page index with ordinalIn(flow), and that index must equal the step's
     * position in flow.steps, because the adapter builds page n from flow.steps[n].
     */
    private fun setCurrentStep(currentStep: IPostEditorFlow.Step, smoothScroll: Boolean) {
        binding.pager.setCurrentItem(currentStep.ordinalIn(flow), smoothScroll)
    }

    private fun selectInitialStep() {
        setCurrentStep(flow.current, false)
    }

    private fun setupPager() {
        binding.pager.adapter = StepContentPagerAdapter(this, postType, flow)
        // Swiping is disabled, so pages change only through selectInitialStep and goToStep.
        binding.pager.isUserInputEnabled = false
    }

    private fun initializePager() {
        setupPager()
        selectInitialStep()
    }

    override fun goToStep(dest: IPostEditorFlow.Step) {
        setCurrentStep(dest, true)
    }

    override fun canTagProduct(position: Int, product: TaggableProductModel): Boolean {
        return parentEditor?.canTagProduct(position, product) ?: false
    }

    override fun showProducts(products: List<*>?) {
        productsFragment?.showProducts(products)
    }

    override fun showProductsWithMessage(products: List<*>?, message: String?) {
        productsFragment?.showProductsWithMessage(products, message)
    }

    override fun setLoading(loading: Boolean) {
        applySelection(loading)
    }

    /**
     * Returns the parent's canUntagProduct answer, or false when there is no editor parent.
     */
    override fun isProductTagged(position: Int, product: TaggableProductModel): Boolean {
        return parentEditor?.canUntagProduct(position, product) ?: false
    }

    override fun showMediaPicker() {
        parentEditor?.showMediaPicker()
    }

    override fun hideMediaPicker() {
        parentEditor?.hideMediaPicker()
    }

    override fun onUploadFromGalleryBtnClick(allowImages: Boolean, allowVideos: Boolean) {
        parentEditor?.onUploadFromGalleryBtnClick(allowImages, allowVideos)
    }

    /**
     * Delivers a held loading state once the products page exists. If the page is still absent,
     * the state stays held for a later call.
     */
    override fun onNextStep() {
        pendingSelection?.let {
            val fragment = productsFragment ?: return
            fragment.setLoading(it)
            pendingSelection = null
        }
    }

    override fun addProduct(product: TaggableProductModel) {
        parentEditor?.addProduct(product)
    }

    override fun onProductsCleared() {
        productsFragment?.onProductsCleared()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_step_content, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every child page synchronously, even after state has been saved, so no step page
        // outlives this view.
        childFragmentManager.fragments.let {
            childFragmentManager.beginTransaction().apply {
                it.forEach { fragment -> remove(fragment) }
                commitNowAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializePager()
    }

    override fun removeProduct(product: TaggableProductModel) {
        parentEditor?.removeProduct(product)
    }

    /**
     * When productsFragment is null the state is stored instead. For example, setLoading(true)
     * before the products page exists sets pendingSelection to true for onNextStep to pass on.
     */
    private fun applySelection(selected: Boolean) {
        productsFragment?.setLoading(selected) ?: let {
            pendingSelection = selected
        }
    }

    companion object {
        fun create() = StepContentFragment()
    }
}
