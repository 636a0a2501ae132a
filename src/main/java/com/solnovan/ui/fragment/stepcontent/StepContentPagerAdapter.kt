/*
 * Supplies the editor's step pages, taking the page count and order from flow.steps and mapping
 * each step to one fragment kind. Fragments are created lazily and cached per kind, so a later
 * createFragment call for the same kind returns the existing instance instead of a new one.
 */
package com.solnovan.ui.fragment.stepcontent

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnovan.model.PostType
import com.solnovan.util.struct.IPostEditorFlow

internal class StepContentPagerAdapter(
    fragment: Fragment,
    private val postType: PostType,
    private val flow: IPostEditorFlow
) : FragmentStateAdapter(fragment) {
    private var productsFragment: Fragment? = null
    private var recommendationFragment: Fragment? = null
    private var questionFragment: Fragment? = null
    private var captionStepContentFragment: Fragment? = null

    /**
     * Creates the page on first request and keeps it in its field, and the other getters below
     * work the same way.
     */
    private fun getCaptionFragment(): Fragment {
        return captionStepContentFragment ?: CaptionStepContentFragment.create().also { captionStepContentFragment = it }
    }

    private fun getRecommendationFragment(): Fragment {
        return recommendationFragment ?: UploadStepContentPostFragment.create().also { recommendationFragment = it }
    }

    private fun getProductsFragment(): Fragment {
        return productsFragment ?: ProductsStepContentFragment.create().also { productsFragment = it }
    }

    private fun getQuestionFragment(): Fragment {
        return questionFragment ?: UploadStepContentQuestionFragment.create().also { questionFragment = it }
    }

    /**
     * The upload page depends on the post type: RECOMMENDATION gives the post upload page and
     * QUESTION gives the question upload page.
     */
    private fun getUploadFragment() =
        when (postType) {
            PostType.RECOMMENDATION -> getRecommendationFragment()
            PostType.QUESTION -> getQuestionFragment()
        }

    override fun createFragment(position: Int): Fragment =
        when (flow.steps[position]) {
            IPostEditorFlow.Step.UPLOAD -> getUploadFragment()
            IPostEditorFlow.Step.PRODUCTS -> getProductsFragment()
            IPostEditorFlow.Step.CAPTION -> getCaptionFragment()
        }

    /**
     * For example, a flow with UPLOAD, PRODUCTS and CAPTION gives three pages at positions 0 to 2.
     */
    override fun getItemCount(): Int = flow.steps.size
}
