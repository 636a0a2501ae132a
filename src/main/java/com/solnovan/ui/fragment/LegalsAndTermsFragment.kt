/*
 * Shows a settings screen that lists legal and terms entries in a vertical list and opens the
 * tapped entry's page. The adapter reports taps back by position through the listener interface.
 * The position is mapped to a LegalsAndTermsItem entry, whose title and URL strings are passed to
 * the fragment navigator.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.model.settings.enums.LegalsAndTermsItem
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.settings.databinding.FragmentLegalsAndTermsBinding
import com.solnovan.ui.adapter.LegalsAndTermsAdapter
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class LegalsAndTermsFragment : BaseSettingsFragment<UIPresenter<*>>(), StaticEnumAdapter.StaticAdapterListener {

    override fun getTitleResId(): Int? = R.string.settings_legals
    override fun getLayoutResId(): Int? = -2096758769

    private val binding by FragmentBinderViewBindingDelegate(FragmentLegalsAndTermsBinding::bind, this)

    private fun setupRecyclerView() {
        binding.legalsRecycler.run {
            layoutManager = LinearLayoutManager(this@LegalsAndTermsFragment.context)
            adapter = LegalsAndTermsAdapter(this@LegalsAndTermsFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that the view the binding reads from already exists.
        setupRecyclerView()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    companion object {
        fun newInstance(): LegalsAndTermsFragment = LegalsAndTermsFragment()
    }

    override fun onItemClick(position: Int) {
        // Positions are taken to follow the enum's declaration order; a position with no entry,
        // such as -1 or one past the last, yields null and the tap is ignored.
        val item = LegalsAndTermsItem.entries.getOrNull(position) ?: return

        val title = getString(item.textTitleRes)
        val url = getString(item.urlRes)

        // If no navigator is available, the safe call makes the tap do nothing.
        getFragmentNavigator()?.goToUrlSimple(
            context = context,
            url = url,
            title = title
        )
    }
}
