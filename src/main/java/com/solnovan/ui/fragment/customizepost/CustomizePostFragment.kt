/*
 * Lets the user crop or discard the image of a question being edited and passes the result back to
 * the hosting editor activity. On view creation it copies the activity's question data. It fills
 * in the image from the "ARGUMENT_IMAGE" argument only when the copy has none, then shows the
 * toolbar and content child fragments and binds the crop and discard buttons. A crop uses request
 * code 993; its result is stored on the copy, and the content child's preview is refreshed.
 * Discard and onToolbarShown report the copy to the activity before asking for the preview, while
 * back only asks for the preview.
 */
package com.solnovan.ui.fragment.customizepost

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.QuestionData
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarCallback
import com.solnovan.ui.fragment.toolbar.PostEditorToolbarFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.switchChildFragment
import com.solnovan.util.MediaUtil
import com.solnovan.util.WeAspectRatio

class CustomizePostFragment : BaseFragment(),
        IPostEditorToolbarCallback,
        ICustomizePostFragment
{

    // Working copy made in loadQuestionData. Edits change only this copy until finishEditing hands
    // it to the activity through onQuestionChanged.
    private var questionData: QuestionData? = null


    private fun findContentFragment(): ICustomizePostContentFragment?
    {
        // Picks the first child implementing ICustomizePostContentFragment, skipping the toolbar,
        // and gives null if no such child is attached.
        return childFragmentManager.fragments
                .mapNotNull { fragment -> fragment as? ICustomizePostContentFragment }
                .firstOrNull()
    }



    //Listener

    fun setQuestionData(questionData: QuestionData?) {
        this.questionData = questionData
    }



    //Getters

    private fun getEditorActivity(): IPostEditorActivity? {
        // Null when the host is not an IPostEditorActivity; every notify call then does nothing.
        return activity as? IPostEditorActivity
    }

    override fun getQuestionData(): QuestionData?
    {
        return questionData
    }

    private fun bindClickListeners()
    {
        // If the view or a button is missing, that listener is simply not bound.
        view?.findViewById<View>(R.id.fragment_customize_post_crop_img)?.setOnClickListener { view -> onCropClick(view) }
        view?.findViewById<View>(R.id.fragment_customize_post_discard)?.setOnClickListener { view -> onDiscardClick(view) }
    }

    private fun onCropClick(view: View)
    {
        val questionImage = getQuestionData()?.image
        // Prefers the locally stored image URL and falls back to the remote URI.
        val uri = Uri.parse(questionImage?.localStorageImageUrl ?: questionImage?.remoteImageUri)

        onCropImageRequested(
            uri = uri,
            aspectRatio = WeAspectRatio.SQUARE_NOT_SELECTABLE,
            callbackCode = 993
        )
    }

    private fun onDiscardClick(view: View)
    {
        // The image is removed from the working copy before finishEditing, so the activity gets
        // the question with no image.
        setImage(null)
        finishEditing()
    }

    // Back asks for the preview without calling onQuestionChanged, so a crop made here is not
    // passed back. Returning true marks the press as handled.
    override fun handleBackPressed(): Boolean {
        getEditorActivity()?.onPreviewRequested()
        return true
    }



    //Setup

    private fun createToolbarArguments() : PostEditorToolbarFragment.Arguments
    {
        return PostEditorToolbarFragment.Arguments(
            titleRes = R.string.done_button,
            stepBtnTextRes = 0,
            doneBtnTextRes = com.solnovan.R.string.generic_alert,
            upIconRes = com.solnovan.R.drawable.ic_cross,
            doneBtnOnly = true
        )
    }

    private fun loadQuestionData() {
        // If the activity or its question data is missing, questionData becomes null and the image
        // argument below cannot apply.
        setQuestionData(getEditorActivity()?.getQuestionData()?.copy())
    }

    private fun restoreImageArgument()
    {
        // Returns early with no arguments, no image key, or when the copy already has an image, so
        // an existing image is never overwritten.
        if (this.arguments == null ||
                !this.arguments!!.containsKey("ARGUMENT_IMAGE") ||
                getQuestionData()?.image != null)
        {
            return
        }

        // API 33 and later use the typed getSerializable. Older versions cast the untyped value,
        // and anything that is not an ImageMediaModel becomes null.
        val image : ImageMediaModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.arguments!!.getSerializable("ARGUMENT_IMAGE", ImageMediaModel::class.java)
        } else {
            this.arguments!!.getSerializable("ARGUMENT_IMAGE") as? ImageMediaModel
        }

        // When questionData is null it stays null, because copy is called through a safe call.
        setQuestionData(getQuestionData()?.copy(image = image))
    }

    private fun showContentFragment()
    {
        switchChildFragment(
            fragment = ContentCustomizePostFragment.newInstance(),
            containerId = R.id.fragment_customize_post_content_layout
        )
    }

    private fun showToolbar()
    {
        switchChildFragment(
            fragment = PostEditorToolbarFragment.newInstance(createToolbarArguments()),
            containerId = R.id.fragment_customize_post_toolbar_layout
        )
    }

    private fun showFragments() {
        showToolbar()
        showContentFragment()
    }



    //Notify

    private fun finishEditing() {
        getEditorActivity()?.onQuestionChanged(getQuestionData())
        getEditorActivity()?.onPreviewRequested()
    }

    override fun onToolbarShown() {
        finishEditing()
    }

    private fun setImage(model: ImageMediaModel?) {
        getQuestionData()?.image = model
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the crop request code with result data is handled; resultCode is not checked.
        if (requestCode == 993 && data != null) {
            val croppedImage = MediaUtil.getAndStoreCropPhotoModelFromIntent(context, data, true)
            setImage(croppedImage)
            // Refreshes the content child so it shows the new image; nothing happens if that child
            // is absent.
            findContentFragment()?.refreshPreview()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customize_post, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: restoreImageArgument reads the copy made here, and the children are
        // added only once getQuestionData returns the prepared copy.
        loadQuestionData()
        restoreImageArgument()
        showFragments()
        bindClickListeners()
    }

    companion object {

        fun newInstance(image: ImageMediaModel?): CustomizePostFragment
        {
            val fragment = CustomizePostFragment()

            val arguments = Bundle()
            // The key is always stored, even for a null image, so restoreImageArgument always
            // finds it.
            arguments.putSerializable("ARGUMENT_IMAGE", image)
            fragment.arguments = arguments

            return fragment
        }
    }
}
