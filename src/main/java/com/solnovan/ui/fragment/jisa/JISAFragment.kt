/*
 * Hosts the JISA steps in a pager filled by JISAPagerAdapter, and serves as the IJISAFragment that
 * the step fragments call. submitJisa moves forward one page until the last JISASteps index, where
 * it hands off to the activity's submitForm. isJisaAccepted accepts only on the first page and
 * otherwise moves back one page. After the view is created, setupViewPager sets up the toolbar,
 * calls onContentReady and links the tabs to the pager.
 */
package com.solnovan.ui.fragment.jisa

import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.FragmentJisaBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.jisa.IJISAActivity
import com.solnovan.ui.adapter.WeFragmentViewPagerAdapter
import com.solnovan.ui.adapter.jisa.JISAPagerAdapter
import com.solnovan.ui.adapter.jisa.JISASteps
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class JISAFragment : BaseViewPagerFragment<UIPresenter<*>>(),IJISAFragment {

    private val binding : FragmentJisaBinding by FragmentBinderViewBindingDelegate(FragmentJisaBinding::bind,this)

    companion object {
        fun newInstance() = JISAFragment()
    }

    /**
     * This is read through binding, so it is usable only once the view has been created.
     */
    override val viewPager: WeViewPager get() {
        return binding.jisaPager
    }

    private fun getJisaActivity() : IJISAActivity? {
        return if(activity is IJISAActivity) {
            activity as IJISAActivity
        } else {
            null
        }
    }

    // On the first page the caller may proceed; otherwise step back one page
    override fun isJisaAccepted(): Boolean {
        if (currentItem == 0) {
            return true
        }
        // For example, on page 2 this moves the pager to page 1 and returns false.
        movePrevious()
        return false
    }


    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this,progressPolicy)
    }

    /**
     * If the adapter adds its pages through childFragmentManager, each step's parentFragment is
     * this fragment, which their getJisaFragment depends on.
     */
    override fun createAdapter(): WeFragmentViewPagerAdapter = JISAPagerAdapter(this, childFragmentManager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    override val layoutResId get() = R.layout.fragment_jisa

    override fun submitJisa() {
       // The last index comes from JISASteps, so the pager must hold one page per entry. With
       // three entries, pages 0 and 1 advance and page 2 calls submitForm.
       if(currentItem==JISASteps.entries.size-1) {
           getJisaActivity()?.submitForm()
       }else{
           moveNext()
       }
    }



    private fun setupViewPager() = binding.apply {
        setupFragmentToolbar(useBack = true, toolbar = toolbar.toolbar, imageRes = R.drawable.ic_navigation_arrow)
        onContentReady()
        jisaPagerTabs.setupWithViewPager(jisaPager)
    }

}
