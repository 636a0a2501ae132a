/*
 * Shows a single step of a progress header as a title and a body text. newInstance stores the
 * step's item in the fragment arguments. onCreate reads the item back into the item field.
 * onViewCreated then writes its two string resources into the labels, so the item must be read
 * before the view is bound.
 */
package com.solnovan.ui.fragment.progressheader

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evernote.android.state.State
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentProgressHeaderStepBinding
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ProgressHeaderStepFragment : BaseFragment() {

    private val biding by FragmentBinderViewBindingDelegate(
        FragmentProgressHeaderStepBinding::bind,
        this
    )

    @State
    var item: ProgressHeaderPagerAdapter.Item? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_progress_header_step, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readItemArgument()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindItemToViews()
    }

    private fun readItemArgument() {
        val bundle = arguments ?: return
        if (!bundle.containsKey(ARGUMENT_STEP_ITEM)) {
            return
        }
        val parcelable = bundle.getParcelable<Parcelable>(ARGUMENT_STEP_ITEM)
        // A Parcelable of any other type becomes null through the safe cast instead of throwing.
        item = parcelable as? ProgressHeaderPagerAdapter.Item
    }

    private fun bindItemToViews() {
        // With no item, the labels keep whatever text the layout defines.
        val itemToSet = item ?: return

        biding.secondLabel.setText(itemToSet.titleRes)
        biding.firstLabel.setText(itemToSet.bodyRes)
    }

    companion object {
        private const val ARGUMENT_STEP_ITEM = "ARGUMENT_STEP_ITEM"

        /**
         * Keeping the item in the arguments lets readItemArgument find it again when the system
         * recreates the fragment.
         */
        fun newInstance(stepItem: ProgressHeaderPagerAdapter.Item): ProgressHeaderStepFragment {
            val progressHeaderStepFragment = ProgressHeaderStepFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_STEP_ITEM, stepItem)
            progressHeaderStepFragment.arguments = bundle
            return progressHeaderStepFragment
        }
    }
}
