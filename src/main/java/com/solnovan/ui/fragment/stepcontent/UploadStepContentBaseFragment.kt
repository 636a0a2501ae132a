/*
 * Gives the upload step pages their shared behaviour: it wires the upload and gallery buttons to
 * the enclosing step content fragment and takes font results from a
 * CustomizeQuestionFragmentPresenter. Subclasses set postType, which decides what media the
 * gallery upload allows. They can override refreshPreview and notifyDataChanged to react to errors
 * and font updates.
 */
package com.solnovan.ui.fragment.stepcontent

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnovan.Feature
import com.solnovan.model.FontData
import com.solnovan.model.PostType
import com.solnovan.model.response.FontResponse
import com.solnovan.posteditor.R
import com.solnovan.presenter.CustomizeQuestionFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.ui.fragment.BaseContentFragment

abstract class UploadStepContentBaseFragment : BaseContentFragment<UIPresenter<*>>(),
    IStepContentUploadFragment, CustomizeQuestionFragmentPresenter.Observer,
    WeShopUICallback {
    /**
     * Resolved on each access. It is null when the parent is not an IStepContentFragment, and then
     * clicks and font updates have no effect.
     */
    protected val parentStepContent get() = parentFragment as? IStepContentFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(view)
    }

    open val postType: PostType = PostType.RECOMMENDATION

    /**
     * The upload button may be absent from the layout, but gallery_btn must exist or the !!
     * throws.
     */
    private fun bindClickListeners(view: View) {
        view.findViewById<LinearLayoutCompat>(R.id.upload_btn)?.let { button ->
            button.setOnClickListener {
                // Images are allowed only for RECOMMENDATION, and videos for any type but QUESTION
                // while VIDEO_UPLOAD is on. QUESTION gives (false, false), and RECOMMENDATION with
                // the feature on gives (true, true).
                parentStepContent?.onUploadFromGalleryBtnClick(
                    postType == PostType.RECOMMENDATION,
                    postType != PostType.QUESTION && Feature.VIDEO_UPLOAD.isEnabled
                )
            }
        }
        view.findViewById<LinearLayoutCompat>(R.id.gallery_btn)!!.apply {
            setOnClickListener { parentStepContent?.hideMediaPicker() }
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): CustomizeQuestionFragmentPresenter {
        return CustomizeQuestionFragmentPresenter(this, progressPolicy)
    }

    override fun showError() {
        refreshPreview()
    }

    open fun refreshPreview() {}

    open fun notifyDataChanged() {}

    /**
     * Stores the fonts on the shared question data, then selects the font whose fontSlug equals
     * textSlug. With no match or null fonts, textFont becomes null, and subclasses are notified
     * afterwards.
     */
    override fun showFonts(fontGroups: ArrayList<String>?, fonts: ArrayList<FontResponse>?) {
        val questionData = parentStepContent?.questionData
        questionData?.fontData = FontData(fonts, fontGroups)
        val currentFontSlug = parentStepContent?.questionData?.textSlug
        parentStepContent?.questionData?.textFont = fonts?.firstOrNull { it.fontSlug == currentFontSlug }
        notifyDataChanged()
    }
}
