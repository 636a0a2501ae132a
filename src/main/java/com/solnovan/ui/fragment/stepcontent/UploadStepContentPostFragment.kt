/*
 * Shows the upload step for recommendation posts and adds a camera entry that opens the media
 * picker. It also adds an import entry that appears only when the INSTA_IMPORT feature is on. The
 * inherited postType is RECOMMENDATION, so the base gallery upload allows images, and videos when
 * that feature is enabled.
 */
package com.solnovan.ui.fragment.stepcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.Feature
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentStepContentUploadPostBinding
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

internal class UploadStepContentPostFragment : UploadStepContentBaseFragment() {
    private val bindingDelegate = FragmentBinderViewBindingDelegate<FragmentStepContentUploadPostBinding>(
        FragmentStepContentUploadPostBinding::bind,
        this
    )
    /**
     * Used only from onViewCreated onward, after the layout has been inflated.
     */
    private val biding by bindingDelegate

    private fun bindCameraButton() {
        biding.fourthSection.setOnClickListener {
            parentStepContent?.showMediaPicker()
        }
    }

    private fun bindInstagramImport() {
        // When the feature is off, the entry is set to GONE so it takes no space in the layout.
        if (Feature.INSTA_IMPORT.isEnabled) {
            biding.fromInstagram.visibility = View.VISIBLE
            biding.fromInstagram.setOnClickListener {
                getFragmentNavigator()?.goToSearchPage(context, 100)
            }
        } else {
            biding.fromInstagram.visibility = View.GONE
        }
    }

    private fun bindAllActions() {
        bindCameraButton()
        bindInstagramImport()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_step_content_upload_post, container, false)
    }

    /**
     * super runs first, so the base upload and gallery buttons are wired before this page's own
     * actions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAllActions()
    }

    companion object {
        fun create() = UploadStepContentPostFragment()
    }
}
