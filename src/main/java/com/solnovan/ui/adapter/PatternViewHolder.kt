/*
 * Binds one selectable pattern Image. It loads image.minResolutionUrl into the image view, shows
 * the check mark only for selected images, and passes clicks with the adapter position to the
 * listener.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.ItemPatternBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.model.response.Image
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

@StabilityInferred(parameters = 0)
class PatternViewHolder(itemView: View, private val listener: Listener?) :
    WeBaseViewHolder<Image>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemPatternBinding.bind(itemView)
    }

    override fun bind(image: Image?) {
        super.bind(image)

        // Returns after super.bind, so a null image leaves the image view, check mark and click
        // listener as they were.
        if (image == null) {
            return
        }

        WeImageLoader.loadUrl(image.minResolutionUrl, binding.patternImage)

        binding.checkMark.visibility = if (!image.isSelected) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // adapterPosition is read when the click happens, so it follows moves made after binding.
        itemView.setOnClickListener {
            listener?.onImageSelected(image, adapterPosition)
        }
    }
}
