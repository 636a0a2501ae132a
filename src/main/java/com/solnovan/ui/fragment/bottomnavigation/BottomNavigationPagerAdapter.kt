/*
 * Supplies the post editor's pager pages, one per entry in the flow's steps list and in the same
 * order. createFragment maps each step to a new fragment. For the upload step, the post type picks
 * the recommendation or the question variant.
 */
package com.solnovan.ui.fragment.bottomnavigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solnovan.model.PostType
import com.solnovan.util.struct.IPostEditorFlow

class BottomNavigationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val postType: PostType,
    private val flow: IPostEditorFlow,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private fun createCaptionFragment(): Fragment {
        return CaptionBottomNavigationFragment.createInstance()
    }

    private fun createUploadRecommendationFragment(): Fragment {
        return UploadBottomNavigationPostFragment.newInstance()
    }

    private fun createProductsFragment(): Fragment {
        return ProductsBottomNavigationFragment.newInstance()
    }

    private fun createUploadQuestionFragment(): Fragment {
        return UploadBottomNavigationQuestionFragment.newInstance()
    }

    private fun createUploadFragment(): Fragment {
        // This when has no else branch, so every PostType value needs its own branch for it to
        // compile.
        return when (this.postType) {
            PostType.RECOMMENDATION -> this.createUploadRecommendationFragment()
            PostType.QUESTION -> this.createUploadQuestionFragment()
        }
    }

    override fun getItemCount(): Int {
        // The page count follows the flow, so a flow with fewer steps simply shows fewer pages.
        return this.flow.steps.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position indexes steps directly and must stay below getItemCount. A new Step value needs
        // a branch here.
        return when (this.flow.steps[position]) {
            IPostEditorFlow.Step.UPLOAD -> this.createUploadFragment()
            IPostEditorFlow.Step.PRODUCTS -> this.createProductsFragment()
            IPostEditorFlow.Step.CAPTION -> this.createCaptionFragment()
        }
    }
}
