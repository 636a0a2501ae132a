/*
 * Shows one balance card built from the item that newInstance puts in its arguments. onViewCreated
 * picks the title and button text for the carousel item, fills in the share figures and routes
 * button clicks to whichever listener interfaces the parent fragment implements. A card created
 * without newInstance keeps the layout defaults and gets no handlers. The parent calls setLoading
 * to show a spinner on the card that matches a given item.
 */
package com.solnovan.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solnovan.R
import com.solnovan.base.databinding.FragmentDashboardCarouselItemBinding
import com.solnovan.model.DashboardCarouselItem
import com.solnovan.model.DashboardCarouselItemOverlay
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

/**
 * One card of the dashboard balance carousel. Clicks go to the parent fragment, which implements
 * the carousel listeners.
 */
class DashboardOverviewBalanceFragment : BaseFragment() {

    private val binding by FragmentBinderViewBindingDelegate(FragmentDashboardCarouselItemBinding::bind, this)

    @Suppress("DEPRECATION")
    private val item: DashboardWeSharesDataPresentation?
        get() = arguments?.getParcelable(EXTRA_ITEM)

    /**
     * Resolved on each click, so a parent that lacks the interface makes clicks do nothing instead
     * of crashing.
     */
    private val listener get() = parentFragment as? IDashboardCarouselItemActionListener

    private val overlayListener get() = parentFragment as? IDashboardCarouselOverlayItemActionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_carousel_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item in the arguments, the card gets no text and no click handlers.
        val data = item ?: return
        with(binding) {
            // Each card names its balance and what its button does.
            when (data.dashboardCarouselItem) {
                DashboardCarouselItem.YOUR_BALANCE -> {
                    title.setText(R.string.dashboard_balance_card_your_balance_title)
                    actionButton.setText(R.string.dashboard_balance_card_your_balance_action)
                }
                DashboardCarouselItem.AVAILABLE_BALANCE -> {
                    title.setText(R.string.dashboard_balance_card_available_balance_title)
                    actionButton.setText(R.string.dashboard_balance_card_available_balance_action)
                }
                DashboardCarouselItem.JISA -> {
                    title.setText(R.string.dashboard_balance_card_jisa_title)
                    actionButton.setText(R.string.dashboard_balance_card_jisa_action)
                }
            }
            sharePrice.text = data.sharePrice
            shareCount.text = data.shareCount
            capitalization.text = data.capitalization
            margin.text = data.margin
            actionButton.setOnClickListener { listener?.onCarouselItemClicked(data.dashboardCarouselItem) }
            // The info button reports a dismissal of the card's item, not a click.
            infoButton.setOnClickListener { listener?.onCarouselItemDismissed(data.dashboardCarouselItem) }
            // The set-up overlay covers the card only while the carousel item asks for it.
            setupLayout.root.visibility = if (data.dashboardCarouselItem.showOverlay) View.VISIBLE else View.GONE
            // Overlay clicks always report JISA_SETUP, whatever item this card shows.
            setupLayout.setupButton.setOnClickListener { overlayListener?.onOverlayItemClicked(DashboardCarouselItemOverlay.JISA_SETUP) }
            setupLayout.terms.setOnClickListener { overlayListener?.onOverlayItemDismissed(DashboardCarouselItemOverlay.JISA_SETUP) }
        }
    }

    /**
     * Only the card showing carouselItem reacts; the button is disabled while loading.
     */
    fun setLoading(loading: Boolean, carouselItem: DashboardCarouselItem) {
        // The call can reach every card, and comparing items leaves the other cards unchanged. The
        // view check skips calls made before the view exists or after it is gone.
        if (view == null || item?.dashboardCarouselItem != carouselItem) return
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.actionButton.isEnabled = !loading
    }

    companion object {
        private const val EXTRA_ITEM = "extra_item"

        /**
         * Keeping the item in the arguments lets it survive fragment recreation, and the item
         * getter reads it back on each access.
         */
        fun newInstance(item: DashboardWeSharesDataPresentation) = DashboardOverviewBalanceFragment().apply {
            arguments = bundleOf(EXTRA_ITEM to item)
        }
    }
}
