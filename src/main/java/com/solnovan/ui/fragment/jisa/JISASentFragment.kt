/*
 * Confirmation screen shown once a submission has been sent. It tints the toolbar background, sets
 * up the toolbar with a cross icon, and makes the close button report RESULT_OK and finish the
 * hosting activity.
 */
package com.solnovan.ui.fragment.jisa

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentJisaSentBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class JISASentFragment : BaseContentFragment<UIPresenter<*>>() {

    /**
     * Uses a bind function because onCreateView inflates the fragment_jisa_sent layout itself.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentJisaSentBinding::bind, this)

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    companion object {

        fun newInstance(): JISASentFragment {
            return JISASentFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_jisa_sent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up in onViewCreated, after inflation, so binding can reach them.
        setupUi()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.closeMessageButton.setOnClickListener {
            // The result is recorded before the activity finishes, the order needed for it to
            // reach the caller.
            setResult(Activity.RESULT_OK)
            finishActivity()
        }
    }

    private fun setupUi() {

        // Resolves the colour through the context. When the fragment has no context, the
        // expression is null and the tint is cleared instead.
        binding.toolbar.root.backgroundTintList =
            context?.let { ColorStateList.valueOf(it.getColor(R.color.turquoise_dim)) }

        // Passes the cross drawable as the toolbar image, in place of the default one.
        setupFragmentToolbar(
            true,
            binding.toolbar.toolbar,
            imageRes = R.drawable.ic_cross_cyan
        )
    }
}
