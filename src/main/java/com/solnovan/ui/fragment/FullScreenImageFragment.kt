/*
 * Shows a base image full screen, with an optional overlay image in a second view. newInstance
 * puts both URLs into the arguments. onCreate copies them into @State fields before super.onCreate
 * runs, so anything super.onCreate later writes to those fields takes precedence. Loading the base
 * image, whether it succeeds or fails, starts the activity's postponed enter transition. The
 * overlay loads with no listener, so it never holds up that transition.
 */
package com.solnovan.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentFullscreenImageBinding
import com.solnovan.image.LoadImageListener
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class FullScreenImageFragment : BaseFragment() {

    companion object {

        private const val ARG_IMAGE_BASE = "image_url_base"
        private const val ARG_IMAGE_OVERLAY = "image_url_overlay"

        fun newInstance(baseUrl: String, overlayUrl: String?) = FullScreenImageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_IMAGE_BASE, baseUrl)
                putString(ARG_IMAGE_OVERLAY, overlayUrl)
            }
        }

    }

    @State
    lateinit var baseImageUrl: String

    @State
    var overlayImageUrl: String? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentFullscreenImageBinding::bind, this)

    private var listener: Listener? = null

    override fun handleBackPressed(): Boolean {
        // The image view is hidden first, and the back-press result is whatever the base class
        // returns.
        binding.fullscreenImage.visibility = View.GONE
        return super.handleBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // as? yields null when the host context does not implement Listener.
        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { args ->
            baseImageUrl = args.getString(ARG_IMAGE_BASE) ?: ""
            // An absent overlay stays null, which keeps the overlay view at its layout visibility.
            overlayImageUrl = args.getString(ARG_IMAGE_OVERLAY, null)
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * This inflates the layout that the binding delegate later binds to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_fullscreen_image, container, false)

    override fun onDetach() {
        super.onDetach()

        // Cleared so the fragment keeps no reference to the host after detaching.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WeImageLoader.loadUrl(
            baseImageUrl,
            binding.fullscreenImage,
            listener = object : LoadImageListener() {
                // Both the success and the error callbacks start the transition, so a failed load
                // does not leave the screen waiting.
                override fun onImageLoaded(imageUrl: String?) {
                    activity?.startPostponedEnterTransition()
                }

                override fun onImageLoadError(imageUrl: String?, throwable: Throwable?) {
                    activity?.startPostponedEnterTransition()
                }
            },
            weImageOptions = *arrayOf(
                WeImageOption.fitCenter(),
                WeImageOption.errorPlaceholder(R.drawable.error_placeholder)
            )
        )

        // The overlay view is made visible only when a URL exists. It uses centerInside, while the
        // base image uses fitCenter.
        overlayImageUrl?.let { url ->
            binding.overlayImage.visibility = View.VISIBLE

            WeImageLoader.loadUrl(
                url,
                binding.overlayImage,
                listener = null,
                weImageOptions = *arrayOf(
                    WeImageOption.centerInside(),
                    WeImageOption.errorPlaceholder(R.drawable.error_placeholder)
                )
            )
        }
    }

}
