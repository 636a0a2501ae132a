/*
 * Shows one product image inside a pager. newInstance stores the URL in the arguments bundle, and
 * onViewCreated reads it back and loads it center-cropped with an error placeholder. The image is
 * registered with Zoomy for pinch zoom, and a tap opens the full-screen image screen with the
 * image view as the shared view.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ablanco.zoomy.Zoomy
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.product_detail.databinding.FragmentItemProductImagesPagerBinding
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ProductImagesPagerItemFragment : BaseFragment() {
    private val binding by FragmentBinderViewBindingDelegate(FragmentItemProductImagesPagerBinding::bind, this)
    /**
     * Assigned only in readImageUrlArgument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageUrl: String

    private fun setupImage() {
        WeImageLoader.loadUrl(imageUrl, binding.image, null, WeImageOption.centerCrop(), WeImageOption.errorPlaceholder(R.drawable.error_placeholder))
        Zoomy.Builder(activity).target(binding.image).tapListener { _ ->
            fragmentNavigator?.goToFullScreenImage(context, imageUrl, sharedView = binding.image)
        }.register()
    }

    private fun readImageUrlArgument() {
        // Missing arguments, a missing key and a key mapped to null all give an empty string
        // rather than null.
        imageUrl = arguments?.let { arg ->
            if (arg.containsKey("ARGUMENT_IMAGE_URL_STRING"))
                arg.getString("ARGUMENT_IMAGE_URL_STRING", "")
            else
                null
        } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_item_product_images_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupImage, which reads imageUrl.
        readImageUrlArgument()
        setupImage()
    }

    companion object {
        fun newInstance(imageUrl: String) = ProductImagesPagerItemFragment().apply {
            arguments = Bundle().apply { putString("ARGUMENT_IMAGE_URL_STRING", imageUrl) }
        }
    }
}
