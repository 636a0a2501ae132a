/*
 * Shows a stepped header made of a progress indicator and a pager with one page per step, both
 * kept on the same ordinal. newInstance packs the steps and the starting ordinal into arguments.
 * onCreate reads them and, on recreation, swaps in the saved steps. onViewCreated then sizes the
 * indicator, attaches the pager adapter and jumps to the ordinal. Callers move it with
 * setCurrentStep, which animates, while onResume re-applies the stored ordinal without animation.
 */
package com.solnovan.ui.fragment.progressheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.posteditor.databinding.FragmentProgressHeaderBinding
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.progressheader.ProgressHeaderPagerAdapter.Item
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ProgressHeaderFragment : BaseFragment(), IProgressHeaderFragment {
    private val binding: FragmentProgressHeaderBinding by FragmentBinderViewBindingDelegate(FragmentProgressHeaderBinding::bind, this)

    @State
    var ordinal = 0
    /**
     * Empty until onCreate reads arguments; the indicator and the pager are built from it, so it
     * must be set before onViewCreated.
     */
    private var steps: List<Item> = emptyList()

    private fun readArguments() {
        val args = arguments ?: return
        readSteps(args, ARGUMENT_STEPS)
        readOrdinal(args)
    }

    private fun readOrdinal(args: Bundle) {
        if (!args.containsKey(ARGUMENT_ORDINAL)) return
        ordinal = args.getInt(ARGUMENT_ORDINAL)
    }

    private fun readSteps(args: Bundle, key: String) {
        if (!args.containsKey(key)) return
        // A key that is present but holds null keeps the current list.
        steps = args.getParcelableArrayList<Item>(key) ?: steps
    }

    private fun restoreSteps(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        readSteps(savedInstanceState, BUNDLE_STEPS)
    }

    private fun saveSteps(outState: Bundle) {
        // Copied into an ArrayList because the Bundle call takes that type.
        outState.putParcelableArrayList(BUNDLE_STEPS, ArrayList(steps))
    }

    private fun showCurrentStep() {
        setCurrentStep(ordinal, false)
    }

    private fun setupProgressView() {
        with(binding.stepProgress) {
            stepCount = steps.size
            setStartOrdinal(ordinal)
        }
    }

    private fun loadArguments() {
        readArguments()
    }

    private fun setupPager() {
        // Swiping is off, so only setCurrentStep changes the page.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = ProgressHeaderPagerAdapter(this, steps)
    }

    private fun setupViews() {
        setupProgressView()
        setupPager()
        // Runs after the adapter is attached, so the pager has pages to move to.
        showCurrentStep()
    }

    private fun setCurrentStep(ordinal: Int, smoothScroll: Boolean) {
        // Updates the field first, then moves the indicator and the pager to the same index; for
        // example, 2 shows the third step in both.
        this.ordinal = ordinal
        binding.stepProgress.goToStep(ordinal)
        binding.pager.setCurrentItem(ordinal, smoothScroll)
    }

    override fun setCurrentStep(step: Int) {
        setCurrentStep(step, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
        // Runs after the arguments are read, so saved steps replace the ones passed in.
        restoreSteps(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_progress_header, container, false)
    }

    override fun onResume() {
        super.onResume()
        setCurrentStep(ordinal, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveSteps(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        private const val BUNDLE_STEPS = "BUNDLE_STEPS"
        private const val ARGUMENT_STEPS = "ARGUMENT_STEPS"
        private const val ARGUMENT_ORDINAL = "ARGUMENT_ORDINAL"

        fun newInstance(
            steps: List<Item>,
            ordinal: Int
        ): ProgressHeaderFragment {
            val fragment = ProgressHeaderFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARGUMENT_STEPS, ArrayList(steps))
            args.putInt(ARGUMENT_ORDINAL, ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}
