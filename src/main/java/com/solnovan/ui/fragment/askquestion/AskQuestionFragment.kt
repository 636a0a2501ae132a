/*
 * Hosts the ask-question step of the post editor. On view creation it reads the question text and
 * end-of-flow flag from its arguments, then places a toolbar, a progress header and a content
 * fragment into three containers. The content child reads and writes the question through
 * questionText and toggles the toolbar's submit state through setSubmitEnabled. On back press the
 * current text is copied into the activity's question data. The editor closes at once when the
 * draft is empty or matches the loaded post; otherwise a confirmation dialog is shown, and its
 * button 1 closes the editor.
 */
package com.solnovan.ui.fragment.askquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solnovan.R
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.ClosePostEditorDialogFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.progressheader.PostProgressHeaderUtil
import com.solnovan.ui.fragment.progressheader.ProgressHeaderFragment
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarCallback
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarEnableFragment
import com.solnovan.ui.fragment.toolbar.PostEditorToolbarFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.showDialogInFragment
import com.solnovan.ui.switchChildFragment
import com.solnovan.util.PostUtils

class AskQuestionFragment : BaseFragment(), IAskQuestionFragment,
    IPostEditorToolbarCallback {

    /**
     * Backing value for questionText, set from the ARG_QUESTION argument and by the content
     * fragment as the user types.
     */
    private var question: String? = null
    /**
     * Stays null when the arguments lack ARG_IS_END_FLOW, and closeEditor then treats it like
     * false.
     */
    private var isEndFlow: Boolean? = null

    private val editorActivity: IPostEditorActivity?
        get() = activity as? IPostEditorActivity

    /**
     * True only when the activity has no post, no images, no question text and no question image.
     * It is also true when no IPostEditorActivity is attached, since every check then sees null.
     */
    private fun isDraftEmpty(): Boolean {
        return editorActivity?.post == null
                && editorActivity?.images.isNullOrEmpty()
                && editorActivity?.questionData?.text.isNullOrEmpty()
                && editorActivity?.questionData?.image == null
    }


    private fun createToolbarArguments(): PostEditorToolbarFragment.Arguments {
        // The title depends on whether the editor already holds a post
        val title = if (editorActivity?.post == null) {
            R.string.post_editor_button_add_question
        } else {
            R.string.post_editor_button_edit_question
        }
        return PostEditorToolbarFragment.Arguments(
            title,
            R.string.generic_next,
            R.string.post_editor_hint_question,
            R.drawable.ic_back
        )
    }


    /**
     * In the end flow, question and post are cleared on the activity before onSavePost runs, so
     * the save sees them as null. Otherwise the save runs with the current data.
     */
    private fun closeEditor() {
        if (isEndFlow == true) {
            editorActivity?.onQuestionChanged(null)
            editorActivity?.onPostLoaded(null)
        }
        editorActivity?.onSavePost()
    }

    /**
     * Returns the first child implementing the interface, expected to be the toolbar added by
     * addToolbar. It returns null when no such child is attached.
     */
    private fun findToolbarEnableFragment(): IPostEditorToolbarEnableFragment? {

        return childFragmentManager.fragments
            .filterIsInstance<IPostEditorToolbarEnableFragment>()
            .firstOrNull()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the children are added so that questionText is already set
        // when the content fragment fills its field.
        readArguments()
        setupFragments()
    }

    private fun readArguments() {
        val args = arguments ?: return

        readQuestionArgument(args)
        readIsEndFlow(args)
    }

    private fun readIsEndFlow(signalFlowState: Bundle) {
        // A missing key leaves isEndFlow untouched rather than setting it to false.
        if (!signalFlowState.containsKey(ARG_IS_END_FLOW)) {
            return
        }

        isEndFlow = signalFlowState.getBoolean(ARG_IS_END_FLOW)
    }

    private fun readQuestionArgument(signalFlowState: Bundle) {
        // A missing key keeps the current questionText, while a present key holding null sets it
        // to null.
        if (!signalFlowState.containsKey(ARG_QUESTION)) {
            return
        }

        questionText = signalFlowState.getString(ARG_QUESTION)
    }

    private fun setupFragments() {
        addToolbar()
        addProgressHeader()
        addContentFragment()
    }

    private fun addContentFragment() {
        val fragment = ContentAskQuestionFragment.newInstance()
        switchChildFragment(fragment, R.id.container)
    }

    private fun addProgressHeader() {
        val items = PostProgressHeaderUtil.INSTANCE.askQuestionItems
        // Index 0 marks the first of the ask-question items as the current step.
        val fragment = ProgressHeaderFragment.newInstance(items, 0)
        switchChildFragment(fragment, R.id.header_container)
    }

    private fun addToolbar() {
        val args = createToolbarArguments()
        val fragment = PostEditorToolbarFragment.newInstance(args)
        switchChildFragment(fragment, R.id.toolbar_container)
    }

    override fun onToolbarShown() {
        super<IPostEditorToolbarCallback>.onToolbarShown()
    }

    override fun onToolbarHidden() {
        // Passes the current text, or "" when it is null, to the activity.
        editorActivity?.onDescriptionChanged(questionText.orEmpty())
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        val fragment = findToolbarEnableFragment()
        fragment?.setToolbarEnabled(isEnabled)
    }

    override fun handleBackPressed(): Boolean {
        // The latest text is written into the activity's question data first, so the sameness and
        // emptiness checks below see it.
        editorActivity?.questionData?.text = questionText
        val isQuestionSame = PostUtils.isQuestionSameAsPost(
            editorActivity?.questionData,
            editorActivity?.post
        )
        if (isDraftEmpty() || isQuestionSame) {
            closeEditor()
        } else {
            showDialogInFragment(
                ClosePostEditorDialogFragment.newInstance(),
                CLOSE_EDITOR_DIALOG_ID
            )
        }
        // Always reports the back press as handled, whether the editor closed or the dialog was
        // shown.
        return true
    }

    override fun onDialogButtonClicked(dialogFragment: BaseDialogFragment, button: Int) {
        super.onDialogButtonClicked(dialogFragment, button)
        // Button 1 confirms closing the editor
        if (dialogFragment.dialogTag == CLOSE_EDITOR_DIALOG_ID
            && button == 1
        ) {
            closeEditor()
        }
    }

    override fun setQuestionText(text: String?) {
        question = text
    }

    override fun getQuestionText(): String? = question

    companion object {
        private const val ARG_QUESTION = "argument_question"
        private const val ARG_IS_END_FLOW = "argument_is_end_flow"

        // Identifies the close-editor confirmation dialog
        private const val CLOSE_EDITOR_DIALOG_ID = 316

        /**
         * Both keys are always written, so a fragment built here always reads a non-null
         * isEndFlow.
         */
        fun newInstance(question: String?, isEndFlow: Boolean): AskQuestionFragment {
            return AskQuestionFragment().apply {
                arguments = bundleOf(
                    ARG_QUESTION to question,
                    ARG_IS_END_FLOW to isEndFlow
                )
            }
        }
    }
}
