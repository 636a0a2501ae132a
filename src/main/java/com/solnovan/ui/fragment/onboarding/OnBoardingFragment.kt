/*
 * Hosts the onboarding pages in a WeViewPager that cannot be swiped, and child pages report their
 * notes to it through IWeShopNote. Dismissing a note advances the pager through handleNext.
 * Showing a note, or tapping the close button, tells the hosting activity that onboarding is
 * complete, but only when that activity implements IOnBoardingFragment. The base class builds the
 * pages from createAdapter and inflates layoutResId.
 */
package com.solnovan.ui.fragment.onboarding

import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.FragmentOnboardingBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.custom.we_shop_note.IWeShopNote
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class OnBoardingFragment : BaseViewPagerFragment<UIPresenter<*>>(), IWeShopNote {

    private val binding by FragmentBinderViewBindingDelegate(FragmentOnboardingBinding::bind, this)

    override val viewPager: WeViewPager
        get() = binding.onboardingPager

    /**
     * With NONE, pages change only through moveNext in handleNext, never by swiping.
     */
    override val swipeDirection: WeViewPager.SwipeDirection
        get() = WeViewPager.SwipeDirection.NONE

    override fun onNoteDismissed() {
        handleNext()
    }

    override fun onNoteShown() {
        listener?.onBoardingComplete()
    }

    override fun createAdapter() = OnBoardingPagerAdapter(this, childFragmentManager)

    // Moves to the next page; when there is none, onboarding is complete.
    private fun handleNext(): Boolean {
        // A false result from moveNext is read as "no next page", which triggers completion.
        val complete = moveNext()
        if (!complete) {
            listener?.onBoardingComplete()
        }
        return complete
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            listener?.onBoardingComplete()
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    /**
     * Null when the activity is gone or is not an IOnBoardingFragment, so every completion call is
     * skipped.
     */
    private val listener get() = activity as? IOnBoardingFragment

    override val layoutResId get() = R.layout.fragment_onboarding

    companion object {
        fun newInstance() = OnBoardingFragment()
    }
}
