/*
 * Shows the editor activity's question text in the bottom sheet and lets a tap ask the activity to
 * start the question flow. Activity access goes through a nullable cast, so with a host that is
 * not an IPostEditorActivity the text is empty and taps do nothing. collapseSheet and expandSheet
 * switch the text view between a fixed collapsed height and its wrapped content height.
 */
package com.solnovan.ui.fragment.bottomnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentBottomNavigationUploadQuestionBinding
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class UploadBottomNavigationQuestionFragment : BaseFragment(),
    IBottomNavigationQuestionFragment,
    IBottomNavigationSheetStateFragment {

    private val binding by FragmentBinderViewBindingDelegate(FragmentBottomNavigationUploadQuestionBinding::bind, this)


    private fun setupQuestionText() {
        binding.questionText.apply {
            text = getPostEditorActivity()?.getQuestionData()?.text
            setOnClickListener {
                // Passes true only when the activity already returns a post.
                getPostEditorActivity()?.let { it.onAskQuestionRequested(it.getPost() != null) }
            }
        }
    }

    /**
     * Null when the host activity does not implement IPostEditorActivity.
     */
    private fun getPostEditorActivity(): IPostEditorActivity? {
        return activity as? IPostEditorActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_navigation_upload_question,
            container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupQuestionText()
    }

    override fun collapseSheet() {
        binding.questionText.apply {
            // The height comes from the collapsed-height dimension resource; setting the params
            // back makes the view request a new layout, which changing the height field alone
            // would not do.
            layoutParams.height = this@UploadBottomNavigationQuestionFragment.resources.getDimensionPixelSize(R.dimen.navigation_collapsed_height)
            setLayoutParams(layoutParams)
        }
    }

    override fun expandSheet() {
        binding.questionText.apply {
            // WRAP_CONTENT lets the text grow back to its full height when the sheet opens.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayoutParams(layoutParams)
        }
    }

    override fun setQuestion(question: CharSequence?) {
        // A null question clears the shown text.
        binding.questionText.text = question
    }

    companion object {

        fun newInstance(): UploadBottomNavigationQuestionFragment {
            return UploadBottomNavigationQuestionFragment()
        }
    }
}
