/*
 * Shows the first step of the claim flow as a list of claim types, and stores the chosen type in
 * the parent fragment rather than in this fragment. The parent is any fragment that implements
 * IClaimMainFragment. The adapter reports each pick through onClaimTypeSelected. That method
 * clears earlier step data when the type changes, redraws the list and sets the parent's submit
 * button. Without such a parent, every forwarding call does nothing.
 */
package com.solnovan.ui.fragment.claim.first_step

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.claim.ClaimType
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.settings.databinding.FragmentClaimFirstStepBinding
import com.solnovan.ui.adapter.claim.first_step.ClaimTypeAdapter
import com.solnovan.ui.adapter.claim.first_step.ClaimTypeListener
import com.solnovan.ui.custom.IWeShopClaimHeader
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ClaimFirstStepFragment :
    RecyclerViewFragment<UIPresenter<*>>(),
    ClaimTypeListener,
    IWeShopClaimHeader {

    // Layout resource bound by FragmentClaimFirstStepBinding
    override fun getLayoutResId(): Int = -2096758780

    override fun getClaimCount(): Int = 1

    override fun findRecyclerView(): RecyclerView {
        // The binding reads the fragment's view, so this works only once the view has been
        // created.
        return binding.typesRecycler
    }

    override fun setClaimCount(count: Int) {
        // Passes the count to the parent as the step to show, and does nothing when there is no
        // parent.
        mainFragment?.showStep(count)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ClaimTypeAdapter(this)
    }

    // Opens the customer support page
    override fun clearClaim() {
        getFragmentNavigator(this)?.goToUrlSimple(
            this.context,
            getString(R.string.customer_support_link)
        )
    }
    override fun onClaimTypeSelected(item: ClaimType) {
        // A first pick (stored type is null) or re-tapping the same type keeps transaction,
        // claimClick and merchant; only switching from one type to another clears them.
        if (mainFragment?.getClaimType() != null && mainFragment?.getClaimType() != item) {
            resetMainFragment()
        }

        setClaimType(item)
        // The whole list is rebound because both the previously selected row and the newly
        // selected row change.
        adapter?.notifyDataSetChanged()

        // Picking SOMETHING_ELSE sends the user to support instead of continuing the flow.
        if (item == ClaimType.SOMETHING_ELSE) {
            clearClaim()
        }

        // For example, choosing SOMETHING_ELSE stores it but leaves submit disabled, while any
        // other type enables it.
        mainFragment?.setSubmitEnabled(claimType != null && claimType != ClaimType.SOMETHING_ELSE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeRefreshEnabled(false)

        // The header receives both this fragment and the parent, which may be null.
        binding.headerView.setup(this, this.mainFragment)
    }

    /**
     * Looked up on every access, so it is null whenever the parent does not implement
     * IClaimMainFragment.
     */
    private val mainFragment: IClaimMainFragment?
        get() = parentFragment as? IClaimMainFragment

    override fun getClaimType(): ClaimType? = mainFragment?.getClaimType()

    /**
     * The elvis operator yields Unit, so the expression body still returns Unit when there is no
     * parent.
     */
    private fun setClaimType(value: ClaimType?) = mainFragment?.setClaimType(value) ?: Unit

    private var adapter: ClaimTypeAdapter? = null

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Anything other than a ClaimTypeAdapter, including null, leaves the field null, which
        // turns the notifyDataSetChanged call in onClaimTypeSelected into a no-op.
        this.adapter = adapter as? ClaimTypeAdapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    // Clears the selections made for a previously chosen claim type
    private fun resetMainFragment() {
        mainFragment?.transaction = null
        mainFragment?.claimClick = null
        mainFragment?.merchant = null
    }

    /**
     * Bound from the fragment's view by the delegate, so it is used here only from view-lifecycle
     * paths.
     */
    private val binding: FragmentClaimFirstStepBinding by FragmentBinderViewBindingDelegate(
        FragmentClaimFirstStepBinding::bind,
        this
    )

    companion object {
        fun create() : ClaimFirstStepFragment = ClaimFirstStepFragment()
    }
}
