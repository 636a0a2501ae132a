/*
 * Binds one ProfileStep to a row, always filling image, title and description, then showing either
 * a completed look with a check mark and no action, or an action button that reports the step to
 * the StepListener.
 */
package com.solnovan.ui.fragment.profile.content

import android.view.View
import com.solnovan.base.databinding.ItemProfileStepBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.ViewUtil

class ProfileStepViewHolder(itemView: View, private val listener: StepListener?) : WeBaseViewHolder<ProfileStep>(itemView) {
    /**
     * Bound from itemView on first access, without locking.
     */
    private val binding: ItemProfileStepBinding by lazy(LazyThreadSafetyMode.NONE) { ItemProfileStepBinding.bind(itemView) }

    private fun onActionClicked(step: ProfileStep?, view: View?) {
        listener?.onStepSelected(step)
    }

    override fun bind(step: ProfileStep?) {
        super.bind(step)
        // A null step keeps only what super.bind did and leaves the views as they were.
        step ?: return
        binding.image.setImageResource(step.image)
        binding.title.text = getString(step.title)
        binding.description.text = getString(step.description)
        if (step.complete) {
            ViewUtil.setVisible(binding.completedLayer, true)
            // INVISIBLE keeps the button's space in the layout, and clearing the listener stops a
            // recycled row from reporting the step it showed before.
            binding.actionButton.visibility = View.INVISIBLE
            binding.actionButton.setOnClickListener(null)
            ViewUtil.setVisible(binding.checkMark, true)
        } else {
            ViewUtil.setVisible(binding.completedLayer, false)
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = getString(step.action)
            binding.actionButton.setOnClickListener { view: View? -> onActionClicked(step, view) }
            ViewUtil.setVisible(binding.checkMark, false)
        }
    }
}
