/*
 * Shows a set of category chips in a flexbox and tracks which ones the user has checked.
 * setCategories keeps the given list, then inflates one chip per item. Each chip's checkbox writes
 * its state back into that same item and notifies the current listener. getCategories later reads
 * the ids of the checked items from the kept list, so it reflects every toggle made since
 * setCategories.
 */
package com.solnovan.ui.fragment.afinitycategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.ChipAffinityCategoryBinding
import com.solnovan.base.databinding.FragmentAffinityCategoriesBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.model.AffinityCategoryPresentation
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class AffinityCategoriesFragment : BaseFragment(), AffinityCategoriesView {

    private val binding: FragmentAffinityCategoriesBinding by FragmentBinderViewBindingDelegate(
            FragmentAffinityCategoriesBinding::bind,
            this
    )

    /**
     * These are the same objects the chip listeners mutate, so their isSelected values track the
     * checkboxes on screen.
     */
    private var categories: List<AffinityCategoryPresentation>? = null

    private var categoryListener: OnCategorySelectedChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_affinity_categories, container, false)

    override fun onDestroy() {
        super.onDestroy()

        categoryListener = null
    }

    /**
     * A null isSelected counts as unchecked, and items without an id are skipped: for A(id "a",
     * checked), B(id "b", unchecked) and C(id null, checked) the result is ["a"]. Before
     * setCategories it returns an empty list.
     */
    override fun getCategories(): List<String> =
            categories?.asSequence()?.filter { it.isSelected == true }?.mapNotNull { it.id }?.toList() ?: emptyList()

    /**
     * Needs the fragment's view to exist, since chips are added to binding.flexbox; each chip is
     * inflated unattached and then added explicitly.
     */
    override fun setCategories(categories: List<AffinityCategoryPresentation>) {
        this.categories = categories

        categories.forEach { category ->
            val categoryLayout: View =
                    layoutInflater.inflate(
                            R.layout.chip_affinity_category,
                            binding.flexbox,
                            false
                    )
            // Created on first access, which is the apply block just below; there is no thread
            // synchronization.
            val categoryLayoutBinding: ChipAffinityCategoryBinding by lazy(LazyThreadSafetyMode.NONE) {
                ChipAffinityCategoryBinding.bind(categoryLayout)
            }

            categoryLayoutBinding.apply {
                WeImageLoader.loadUrl(category.iconUrl, icon)
                label.text = category.name
                // Set before the listener is attached, so the initial state does not write back to
                // the model or notify the listener.
                checkBox.isChecked = category.isSelected ?: false
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    category.isSelected = isChecked
                    categoryListener?.onCategorySelected(category, isChecked)
                }

                // Tapping anywhere on the chip toggles its checkbox
                root.setOnClickListener {
                    // Goes through the checked-change listener above, so a tap on the chip updates
                    // the model and notifies the listener the same way a direct checkbox tap does.
                    checkBox.isChecked = !checkBox.isChecked
                }

            }

            binding.flexbox.addView(categoryLayout)
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    override fun setOnCategorySelectedChangeListener(l: OnCategorySelectedChangeListener) {
        this.categoryListener = l
    }

    companion object {
        fun create(): AffinityCategoriesFragment {
            return AffinityCategoriesFragment()
        }
    }

}
