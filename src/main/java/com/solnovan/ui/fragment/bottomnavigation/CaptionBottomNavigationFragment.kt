/*
 * Caption step of the post editor's bottom sheet: a text field filled from the parent's stored
 * description, a character counter, and hashtag and user hints passed on to the field. The parent,
 * found by casting parentFragment, is both source and sink: each counter update writes the text
 * back through setCaption. Collapsing and expanding the sheet change the field height. With no
 * matching parent, the caption starts empty, and the callback, write-back and focus request are
 * skipped.
 */
package com.solnovan.ui.fragment.bottomnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.solnovan.R
import com.solnovan.model.abstracted.HashtagModel
import com.solnovan.model.abstracted.UserModel
import com.solnovan.posteditor.databinding.FragmentBottomNavigationCaptionBinding
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.requestFocusWithDelay
import com.solnovan.util.struct.IPostEditorFlow

class CaptionBottomNavigationFragment : BaseFragment(), IBottomNavigationCaptionFragment,
    IBottomNavigationSheetStateFragment {

    companion object {
        fun createInstance(): CaptionBottomNavigationFragment {
            return CaptionBottomNavigationFragment()
        }
    }


    /**
     * Lazy because the resources need an attached context. The value is first read on the first
     * counter update.
     */
    private val maxLength: Int by lazy {
        resources.getInteger(R.integer.post_editor_caption_max_length)
    }


    /**
     * Set in onCreateView. Any method that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBottomNavigationCaptionBinding

    /**
     * The cast is re-evaluated on each access and gives null when the parent does not implement
     * the interface.
     */
    private val parentNavigationFragment: IBottomNavigationFragment?
        get() = this.parentFragment as? IBottomNavigationFragment

    private fun init() {
        this.refreshCaption()
    }

    private fun refreshCaption() {
        // The callback is detached before setText and reattached afterwards, so the text is set
        // while the parent's callback is not attached.
        binding.captionTextInputEditText.clearUICallback()

        val caption = this.parentNavigationFragment?.getPostDescription().orEmpty()

        binding.captionTextInputEditText.setText(caption)
        // Besides the counter, this sends the caption back to the parent through setCaption.
        updateCharacterCount(caption)

        this.parentNavigationFragment?.getUICallback()?.let {
            binding.captionTextInputEditText.setUICallback(it)
        }

        // Focus is requested only when the parent's current step is CAPTION. A null parent also
        // returns here, because null never equals CAPTION.
        if (this.parentNavigationFragment?.currentStep != IPostEditorFlow.Step.CAPTION) {
            return
        }

        binding.captionTextInputEditText.requestFocusWithDelay(this, true)
    }

    override fun collapseSheet() {
        binding.captionTextInputEditText.updateLayoutParams<ViewGroup.LayoutParams> {
            // The collapsed sheet uses a fixed dimension height, and expandSheet restores wrap
            // content.
            this.height = resources.getDimensionPixelSize(R.dimen.post_editor_caption_collapsed_height)
        }
    }

    override fun expandSheet() {
        binding.captionTextInputEditText.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onHashtagHintsLoaded(hashtags: List<HashtagModel>?) {
        this.binding.captionTextInputEditText.onHashtagHintsLoaded(hashtags)
    }

    override fun onUserHintsLoaded(users: List<UserModel>?) {
        this.binding.captionTextInputEditText.onUserHintsLoaded(users)
    }

    override fun getCaption(): String {
        // A null text gives an empty string.
        return binding.captionTextInputEditText.text?.toString().orEmpty()
    }

    override fun updateCharacterCount(sequence: CharSequence?) {
        // A null sequence counts as 0 and sends "" to the parent. For "abc" the counter shows 3
        // against maxLength.
        val countSize = sequence?.length ?: 0
        this.parentNavigationFragment?.setCaption(sequence?.toString().orEmpty())
        binding.caption.text = getString(
            R.string.post_editor_caption_characters_count,
            countSize,
            this.maxLength
        )
    }

    override fun requestCaptionFocus(flag: Boolean) {
        binding.captionTextInputEditText.requestFocusWithDelay(this, flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, before onViewCreated calls init.
        binding = FragmentBottomNavigationCaptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.init()
    }
}
