/*
 * Shows the communication settings menu as a vertical list and hands taps to the settings
 * listener. setupList runs after the base onViewCreated and attaches a CommunicationTypesAdapter.
 * Its click callback maps the tapped row position back to a CommunicationTypes entry and passes
 * that entry to listener.onSettingsItemClicked.
 */
package com.solnovan.ui.fragment.communication

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.settings.databinding.FragmentCommunicationManagementBinding
import com.solnovan.ui.adapter.CommunicationTypesAdapter
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.ui.fragment.BaseSettingsFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class CommunicationManagementFragment : BaseSettingsFragment<UIPresenter<*>>() {

    private val binding by FragmentBinderViewBindingDelegate(FragmentCommunicationManagementBinding::bind, this)

    override fun getLayoutResId()= -2096758775

    override fun getTitleResId() = R.string.settings_communication_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets only the click callback here, and each row tap comes back through
        // createAdapterListener.
        binding.recyclerView.adapter = CommunicationTypesAdapter(createAdapterListener())
    }

    private fun createAdapterListener() = object : StaticEnumAdapter.StaticAdapterListener {
        override fun onItemClick(position: Int) {
            // The row position indexes CommunicationTypes.entries directly, so position 0 gives
            // PUSH_NOTIFICATIONS and 1 gives EMAIL_NOTIFICATIONS. Any other position throws
            // IndexOutOfBoundsException.
            when (val item= CommunicationTypes.entries[position]) {
                // When no listener is attached, the tap is silently dropped.
                CommunicationTypes.PUSH_NOTIFICATIONS-> listener?.onSettingsItemClicked(item)
                else->listener?.onSettingsItemClicked(item)
            }
        }
    }

    /**
     * The presenter is a plain UIPresenter with no extra behaviour beyond the progress policy
     * handed in.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    companion object {
        fun newInstance() = CommunicationManagementFragment()
    }
}
