/*
 * Shows one loadable image in a large album cell, scaled to fit center, and forwards taps on the
 * image to an optional photo click listener. bind lets the lazy-loading base class handle the
 * model first, then starts the load, then attaches a click handler that captures the model just
 * bound.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.base.databinding.ItemPhotoAlbumBigBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.listener.PhotoClickListener

class WeImageViewHolder(
    itemView: View,
    private val photoClickListener: PhotoClickListener?
) : LazyLoadingViewHolder<LoadableImageModel>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemPhotoAlbumBigBinding.bind(itemView) }

    override fun bind(model: LoadableImageModel?) {
        super.bind(model)
        WeImageLoader.loadModel(model, binding.image, null, WeImageOption.fitCenter())
        binding.image.setOnClickListener { view ->
            model ?: return@setOnClickListener
            photoClickListener?.onPhotoClicked(model, view)
        }
    }
}
