/*
 * Draws one picked claim image. bind queues the image load and routes taps to the listener with
 * that row's wrapper. Decoding happens in a later main-thread message that shrinks the image when
 * possible, falls back to the raw URI, and then hides the frame view.
 */
package com.solnovan.ui.adapter.claim.fourth_step

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.solnovan.model.claim.ClaimImageWrapper
import com.solnovan.settings.databinding.ItemClaimImageUploadBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.MediaUtil
import kotlin.LazyThreadSafetyMode

class ClaimUploadImageViewHolder(
        itemView: View,
        private val imageListener: IClaimImageClickListener
) : WeBaseViewHolder<ClaimImageWrapper>(itemView) {
    
    companion object {
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemClaimImageUploadBinding.bind(itemView) }

    override fun bind(data: ClaimImageWrapper?) {
        // With a null wrapper or URI nothing is loaded, but the tap listener is still set and
        // reports null.
        data?.uri?.let { loadImage(it) }
        binding.image.setOnClickListener { view: View? -> onItemClick(data, view) }
    }

    private fun onItemClick(data: ClaimImageWrapper?, view: View?) {
        imageListener.onClaimImageClicked(data)
    }

    private fun loadImage(uri: Uri) {
        // Posting defers decoding to a later main-looper message instead of doing it inside bind;
        // the work still runs on the main thread.
        Handler(Looper.getMainLooper()).post { displayImage(uri) }
    }

    private fun displayImage(uri: Uri) {
        val bitmap = MediaUtil.rescaleLargeImagesToSmaller(
                binding.root.context,
                40000,
                30000,
                uri,
                350
        )

        // A null result from the rescale falls back to letting the view load the URI itself.
        if (bitmap == null) {
            binding.icon.setImageURI(uri)
        } else {
            binding.icon.setImageBitmap(bitmap)
        }
        // Hidden after either branch, so the frame disappears once an image has been set.
        binding.frame.visibility = View.GONE
    }
}
