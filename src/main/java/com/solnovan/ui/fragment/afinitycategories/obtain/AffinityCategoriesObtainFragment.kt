/*
 * Hosts the chip fragment as a child and switches the layout between three states: content,
 * loading and no content. When its view is created, it starts the fetch and then installs the
 * child. Presenter callbacks (onCategoriesLoaded, onCategoriesFailed, startProgressBar) choose the
 * visible state. Calls made through AffinityCategoriesView are forwarded to the child. Subclasses
 * choose which request a newly built presenter makes, through attachPresenter.
 */
package com.solnovan.ui.fragment.afinitycategories.obtain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentAffinityCategoriesObtainBinding
import com.solnovan.model.AffinityCategoryPresentation
import com.solnovan.presenter.AffinityCategoriesPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.afinitycategories.AffinityCategoriesFragment
import com.solnovan.ui.fragment.afinitycategories.AffinityCategoriesView
import com.solnovan.ui.fragment.afinitycategories.OnCategorySelectedChangeListener
import com.solnovan.ui.switchChildFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

abstract class AffinityCategoriesObtainFragment : BaseContentFragment<AffinityCategoriesPresenter>(),
        AffinityCategoriesPresenter.Observer,
        AffinityCategoriesView {

    private val binding: FragmentAffinityCategoriesObtainBinding by FragmentBinderViewBindingDelegate(
            FragmentAffinityCategoriesObtainBinding::bind,
            this
    )

    /**
     * Null until addCategoriesFragment runs and again after onDestroy. While it is null, forwarded
     * calls do nothing and getCategories returns an empty list.
     */
    private var categoryView: AffinityCategoriesView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_affinity_categories_obtain, container, false)

    override fun onDestroy() {
        super.onDestroy()

        categoryView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fetchDataFromServer()
        setupCategories()
    }

    /**
     * The reference is stored before the switch, so forwarded calls reach this child from then on.
     */
    private fun addCategoriesFragment() {
        val affinityFragment = AffinityCategoriesFragment.create()
        categoryView = affinityFragment

        switchChildFragment(affinityFragment)
    }

    private fun setupCategories() {
        addCategoriesFragment()
    }

    override fun getCategories(): List<String> =
            categoryView?.getCategories() ?: emptyList()

    /**
     * The container becomes visible before the data is passed to the child.
     */
    override fun onCategoriesLoaded(categories: List<AffinityCategoryPresentation>) {
        showContent()
        setCategories(categories)
    }

    override fun onCategoriesFailed() {
        showNoContent()
    }

    /**
     * Only false has an effect here; the loading state is shown through startProgressBar.
     */
    fun setLoading(isLoading: Boolean) {
        if (!isLoading) showContent()
    }

    /**
     * Each state sets all three views, so it fully replaces whichever state was shown before.
     */
    private fun showContent() {
        binding.fragmentChildContainer.visibility = View.VISIBLE
        binding.noContent.visibility = View.GONE
        binding.progress.visibility = View.GONE
    }

    private fun showLoading() {
        // INVISIBLE keeps the child's space in the layout, while the other states use GONE.
        binding.fragmentChildContainer.visibility = View.INVISIBLE
        binding.noContent.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    private fun showNoContent() {
        binding.fragmentChildContainer.visibility = View.GONE
        binding.noContent.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    override fun setCategories(categories: List<AffinityCategoryPresentation>) {
        categoryView?.setCategories(categories)
    }

    /**
     * The progress type is ignored; every request shows the same spinner.
     */
    override fun startProgressBar(type: ProgressBarType?) {
        showLoading()
    }

    override fun isFetchNeeded(): Boolean = false

    abstract fun attachPresenter(presenter: AffinityCategoriesPresenter)

    override fun buildPresenter(progressPolicy: ProgressPolicy): AffinityCategoriesPresenter {
        return AffinityCategoriesPresenter(this, progressPolicy)
    }

    /**
     * Every call builds a new presenter from the given policy and passes it straight to
     * attachPresenter without keeping it here.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        attachPresenter(buildPresenter(policy))
    }

    /**
     * Without a child yet, the listener is dropped.
     */
    override fun setOnCategorySelectedChangeListener(l: OnCategorySelectedChangeListener) {
        categoryView?.setOnCategorySelectedChangeListener(l)
    }

}
