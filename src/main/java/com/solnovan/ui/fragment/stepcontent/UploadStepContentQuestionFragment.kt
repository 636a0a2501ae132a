/*
 * Drives the question step of the post editor. It shows a preview of the question's image, with
 * its text styled from the question data, and offers upload, search-page import and placeholder
 * actions. Picked or captured images come back through onExtraActivityResult as an ImageMediaModel
 * and go to the host activity's onCustomizePostRequested. Question data is read from the parent
 * step content, not held here. When font data is missing, the presenter fetches backgrounds and
 * fonts while the view shows a loading state until notifyDataChanged clears it.
 */
package com.solnovan.ui.fragment.stepcontent

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.Feature
import com.solnovan.image.WeImageLoader
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.PostType
import com.solnovan.model.QuestionData
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentStepContentUploadQuestionBinding
import com.solnovan.presenter.CustomizeQuestionFragmentPresenter
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.util.DisplayUtil
import com.solnovan.util.FontsProvider
import com.solnovan.util.ViewUtil
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import com.solnovan.ui.saveViewAsImage

class UploadStepContentQuestionFragment
    : UploadStepContentBaseFragment(), IStepContentQuestionFragment
{

    companion object
    {
        fun create() = UploadStepContentQuestionFragment()
    }

    // Null when the host activity does not implement IPostEditorActivity, and then applyImage does
    // nothing.
    private val postEditorActivity get() = activity as? IPostEditorActivity

    private val binding: FragmentStepContentUploadQuestionBinding by FragmentBinderViewBindingDelegate(
        FragmentStepContentUploadQuestionBinding::bind, this)

    // Returns null when there is no parent or the parent is not a question fragment, so every
    // questionData read here must allow for null.
    override fun getQuestionData(): QuestionData? =
        (parentStepContent as? IStepContentQuestionFragment)?.questionData

    override val postType: PostType
        get() = PostType.QUESTION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.fragment_step_content_upload_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    // Resets to the empty state and shows the submit button again, which setContentState always
    // hides.
    override fun refreshPreview()
    {
        binding.aaqImageContainer.visibility = View.GONE
        progressPanel?.visibility = View.GONE
        binding.submitButton.visibility = View.VISIBLE
    }

    override fun notifyDataChanged()
    {
        setContentState(isLoading = false)
        // Shows the container only when there is an image, overriding the VISIBLE that
        // setContentState(false) has just set.
        binding.aaqImageContainer.visibility = if (questionData?.image != null) View.VISIBLE else View.GONE
        if (questionData?.image != null)
        {
            WeImageLoader.loadModel(questionData?.image, binding.iconImage)
            binding.questionText.text = questionData?.text
            binding.questionText.setTextColor(Color.parseColor(questionData?.textColor))
            FontsProvider.setTypeface(binding.questionText, questionData?.textFont)
            // A missing size falls back to 0F sp.
            binding.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, questionData?.textSize ?: 0F)
        }
    }

    private fun setupViews()
    {
        setupUploadButton()
        setupInstagramImport()
        setupImageListeners()
        restoreImage()
    }

    private fun setupUploadButton()
    {
        binding.fourthRow.setOnClickListener(::onUploadClick)
    }

    private fun onUploadClick(view: View?)
    {
        // Request code 105 is matched in onExtraActivityResult, where the returned data becomes a
        // remote image URI rather than a local one.
        fragmentNavigator?.goToPatternPicker(context, 105)
    }

    private fun setupInstagramImport()
    {
        when
        {
            Feature.INSTA_IMPORT.isEnabled ->
            {
                binding.fromInstagram.visibility = View.VISIBLE
                binding.fromInstagram.setOnClickListener(::onInstagramClick)
            }
            else -> binding.fromInstagram.visibility = View.GONE
        }
    }

    private fun onInstagramClick(view: View?)
    {
        // Request code 100 is matched in onExtraActivityResult, where the returned data URI
        // becomes a local storage image.
        fragmentNavigator?.goToSearchPage(context, 100)
    }

    private fun setupImageListeners()
    {
        binding.submitButton.setOnClickListener(::onPlaceholderClick)
        // Tapping any part of the preview sends the current question image to the host activity
        // again; with no image, applyImage returns at once.
        ViewUtil.setOnClickListener(arrayOf<View>(binding.aaqImageContainer, binding.iconImage, binding.questionText)) {
            applyImage(questionData?.image)
        }
    }

    private fun onPlaceholderClick(view: View?)
    {
        setContentState(isLoading = true)
        val presenter = getPresenter() as CustomizeQuestionFragmentPresenter
        presenter.fetchQuestionBackgroundsAndFonts()
    }

    override fun onExtraActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Only request 101 checks resultCode. For the other codes a missing data URI alone gives
        // null, and unknown codes give null; applyImage ignores null.
        val image: ImageMediaModel? = when (requestCode)
        {
            // Instagram import
            100 -> when
            {
                data?.data == null                  -> null
                else                                -> ImageMediaModel(localStorageImageUrl = data.data.toString())
            }
            102 -> when
            {
                data?.data == null                  -> null
                else                                -> ImageMediaModel(localStorageImageUrl = data.data.toString())
            }
            // Camera capture, stored at the saved camera URI
            101 -> when
            {
                resultCode == Activity.RESULT_CANCELED -> null
                else ->
                {
                    // The camera result carries no data, so the image comes from the URI saved in
                    // shared prefs, or is null if none was saved.
                    WeShopSharedPrefsManager.cameraStoreUri?.let { ImageMediaModel(localStorageImageUrl = Uri.parse(it).toString()) }
                }
            }
            // Upload button: a stock background from the album, a web address
            105 -> when
            {
                data?.data == null -> null
                else -> ImageMediaModel(remoteImageUri = data.data.toString())
            }
            else ->
            {
                null
            }
        }
        applyImage(image)
    }

    //#######################################################################
    //  Image handling logic
    //#######################################################################

    private fun applyImage(image: ImageMediaModel?)
    {
        image ?: return
        postEditorActivity?.onCustomizePostRequested(image)
    }

    private fun restoreImage()
    {
        // Stops early when the fragment is not attached to an activity.
        if (!isAdded) return
        if (questionData?.fontData == null)
        {
            setContentState(isLoading = true)
            val presenter = getPresenter() as CustomizeQuestionFragmentPresenter
            presenter.fetchQuestionBackgroundsAndFonts()
        }
        if (questionData?.image != null)
        {
            // The width is read before posting, so the snapshot taken later is sized to the
            // display width.
            val displayWidthPx = DisplayUtil.getDisplayWidthPx(context)
            notifyDataChanged()
            // Posting defers the snapshot until the container has been laid out with the image and
            // text set by notifyDataChanged.
            binding.aaqImageContainer.post {
                updateImageUriGenerator(displayWidthPx)
            }
        }
    }

    private fun updateImageUriGenerator(displayWidthPx: Int)
    {
        // The generator is stored on the shared question data, not in this fragment, so it is
        // replaced each time this runs.
        questionData?.imageUriGeneratorSingle = binding.aaqImageContainer.saveViewAsImage(displayWidthPx)
    }

    private fun setContentState(isLoading: Boolean)
    {
        // The submit button is hidden in both states; only refreshPreview shows it again.
        binding.submitButton.visibility = View.GONE
        progressPanel?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.aaqImageContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.group.visibility = if (!isLoading) View.VISIBLE else View.GONE
    }
}
