/*
 * Shows the refer-and-earn dashboard tab: a caption with the user's reward rate, the referral
 * link, a list of QR code notes, and buttons to open the terms, copy or share the link, or build a
 * QR code. All content is bound once in onViewCreated. When the dashboard resets this tab, reset
 * scrolls back to the top and calls refreshContent.
 */
package com.solnovan.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDashboardReferEarnBinding
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.ui.adapter.dashboard.qrcode.QRCodeNotesAdapter
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.ClipboardUtils
import com.solnovan.util.PercentUtils
import com.solnovan.util.colorizeWord
import com.solnovan.util.onReferUser
import com.solnovan.util.removeUrlPrefix
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@StabilityInferred(parameters = 0)
class DashboardReferEarnFragment : BaseContentFragment<UIPresenter<*>>(),
    DashboardFragment.DashboardResettableFragment {

    private val binding by FragmentBinderViewBindingDelegate(FragmentDashboardReferEarnBinding::bind, this)

    companion object {

        fun create(): DashboardReferEarnFragment {
            return DashboardReferEarnFragment()
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dashboard_refer_earn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        bindPrimaryClicks()
        bindSecondaryClicks()
        bindSubtitle()
        setupList()
    }

    private fun setupList() {
        binding.qrCodeNotesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The notes adapter is built with null as its only argument.
            adapter = QRCodeNotesAdapter(null)
        }
    }

    // Reward rate of the current user, 0 when missing or not a number
    private fun getRewardPercent(): Double {
        return user?.rewardRate?.toDoubleOrNull() ?: 0.0
    }

    private fun bindSubtitle() {
        // The formatted percent goes into the shareback caption, which is then placed inside the
        // subtitle. colorizeWord then searches for that same shareback string, so the colored part
        // must appear unchanged in the final caption.
        val sharebackCaption = getString(
            R.string.discover_merchant_shareback,
            PercentUtils.asStringPercent(getRewardPercent())
        )
        val caption = getString(
            R.string.db_refer_earn_subtitle,
            sharebackCaption
        )
        binding.earnText.text = caption

        binding.earnText.colorizeWord(sharebackCaption, R.color.theme_primary)
        // Shows the join URL with its prefix removed. The text stays empty when there is no user
        // or no URL.
        binding.referralLinkText.text = user
            ?.joinReferralUrl
            ?.removeUrlPrefix()
    }

    private fun bindPrimaryClicks() = binding.apply {
        earnTerms.setOnClickListener {
            fragmentNavigator?.goToUrlSimple(
                context,
                getString(R.string.db_terms_of_use_link)
            )
        }

        copyButton.setOnClickListener {
            // Copies what the text view shows, which is the link after removeUrlPrefix rather than
            // the full URL.
            ClipboardUtils.copyText(context, referralLinkText.text.toString())
        }
    }

    private fun bindSecondaryClicks() = binding.apply {
        shareLinkButton.setOnClickListener {
            shareReferral()
        }

        createQrCodeButton.setOnClickListener {
            // Unlike the copy button, this passes the full join URL, which may be null.
            fragmentNavigator?.goToQrCode(context, user?.joinReferralUrl)
        }
    }

    private fun shareReferral() {
        // Reads the user from RealmUserHelper instead of the user property, and skips sharing when
        // there is no current user.
        RealmUserHelper.getCurrentUser()?.let {
            onReferUser(context, it)
        }
    }

    override fun reset() {
        // Moves the scroll position back to the top before refreshContent runs.
        binding.scrollView.scrollTo(0, 0)
        refreshContent()
    }
}
