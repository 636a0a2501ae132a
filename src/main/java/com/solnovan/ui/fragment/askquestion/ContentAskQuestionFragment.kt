/*
 * Shows the question text field for the ask-question step and keeps its text in the parent
 * IAskQuestionFragment. On setup the field is filled from the parent's questionText, registered
 * for callbacks, given a character-count label and focused. Each text change trims the input,
 * updates the label, enables submit only for non-blank text, and stores the trimmed text, or "",
 * back in the parent. Mention and hashtag lookups go through a presenter with a silent progress
 * policy, and the loaded results are filtered by type and handed back to the edit text.
 */
package com.solnovan.ui.fragment.askquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.posteditor.databinding.FragmentAskQuestionContentBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.views.WeTokenUICallback
import com.solnovan.util.requestFocusWithDelay
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ContentAskQuestionFragment : BaseContentFragment<UIPresenter<*>>(), WeTokenUICallback {

    private val askQuestionsBinding: FragmentAskQuestionContentBinding by FragmentBinderViewBindingDelegate(
        FragmentAskQuestionContentBinding::bind,
        this
    )
    /**
     * Read from resources once, on first use, and shown as the limit in the count label.
     */
    private val maxLength by lazy { resources.getInteger(R.integer.post_caption_length) }

    /**
     * Null when the parent is not an IAskQuestionFragment; reads then yield null and writes are
     * skipped.
     */
    private val parentAskQuestionFragment: IAskQuestionFragment?
        get() = parentFragment as? IAskQuestionFragment


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ask_question_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTextInput()
    }

    private fun setupTextInput() {
        askQuestionsBinding.questionTextInputEditText.setText(parentAskQuestionFragment?.questionText)
        askQuestionsBinding.questionTextInputEditText.setUICallback(this)
        // Counts the parent's stored text as-is; a null text shows a count of 0.
        updateCharacterCount(parentAskQuestionFragment?.questionText?.length)
        askQuestionsBinding.questionTextInputEditText.requestFocusWithDelay(this, true)
    }

    override fun onTextChanged(text: CharSequence) {
        if (text == null) return

        // For example, "  hi  " gives a count of 2 and stores "hi"; whitespace-only input disables
        // submit and stores "".
        val normalizedText = text.toString().trim()
        val isTextSet = normalizedText.isNotEmpty()
        updateCharacterCount(normalizedText.length)
        parentAskQuestionFragment?.setSubmitEnabled(isTextSet)
        if (isTextSet) {
            parentAskQuestionFragment?.questionText = normalizedText
        } else {
            parentAskQuestionFragment?.questionText = ""
        }
    }

    /**
     * Formats the count and maxLength into the label string, with a null count shown as 0.
     */
    private fun updateCharacterCount(characterCount: Int?) {
        askQuestionsBinding.label.text = getString(
            R.string.post_editor_caption_characters_count,
            characterCount
                ?: 0,
            maxLength
        )
    }

    override fun onIMEDoneActionPerformed() {
        super<WeTokenUICallback>.onIMEDoneActionPerformed()
    }

    override fun onTextLinesAdded(scrollYDiff: Int, lineHeight: Int) {
        super<WeTokenUICallback>.onTextLinesAdded(scrollYDiff, lineHeight)
    }

    override fun onTextLinesRemoved(scrollYDiff: Int, lineHeight: Int) {
        super<WeTokenUICallback>.onTextLinesRemoved(scrollYDiff, lineHeight)
    }

    override fun getUserHintsForTag(query: String) {
        // A new presenter with no progress display is built for each query; its results arrive in
        // onUsersSuggestionsLoaded.
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY)
            .getUserSuggestions(query)
    }

    override fun getHashTagsForTag(query: String) {
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY)
            .getHashTagsForTag(query)
    }

    override fun onHashTagHintsLoaded(data: List<*>?) {
        // Items that are not HashtagModel are dropped, and null data is passed on as null.
        askQuestionsBinding.questionTextInputEditText.onHashtagHintsLoaded(data?.filterIsInstance<HashtagModel>())
    }

    override fun onUsersSuggestionsLoaded(data: List<*>?) {
        // Keeps only UserModel items before handing them to the edit text.
        askQuestionsBinding.questionTextInputEditText.onUserHintsLoaded(data?.filterIsInstance<UserModel>())
    }

    /**
     * Each call creates a new presenter bound to this fragment.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    companion object {
        fun newInstance(): ContentAskQuestionFragment {
            return ContentAskQuestionFragment()
        }
    }
}
