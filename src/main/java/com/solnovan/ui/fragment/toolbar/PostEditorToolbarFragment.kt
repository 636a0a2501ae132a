/*
 * Hosts the post editor's toolbar, whose title, button texts, up icon and done-only flag come from
 * a parcelable Arguments object. onCreate reads that object from the fragment arguments, and
 * onViewCreated binds the views from it. Clicks go to the parent fragment when it implements
 * IPostEditorToolbarCallback, and the step flow comes from the activity when it implements
 * IPostEditorActivity. Because binding is lateinit, onCreateView must run before
 * setToolbarVisible, goToStep or setToolbarEnabled is called.
 */
package com.solnovan.ui.fragment.toolbar

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.posteditor.databinding.ToolbarPostEditorBinding
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.util.ViewUtil
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.PostEditorFlow
import kotlinx.parcelize.Parcelize

class PostEditorToolbarFragment : BaseFragment(),
	IPostEditorToolbarFragment, IPostEditorToolbarEnableFragment {
	companion object {
		fun newInstance(arguments: Arguments): PostEditorToolbarFragment {
			val fragment = PostEditorToolbarFragment()
			// restoreArguments reads this same key back in onCreate.
			fragment.arguments = Bundle().apply { putParcelable("ARGUMENT_ARGUMENTS", arguments) }
			return fragment
		}

		private fun handleUpClick(toolbarFragment: PostEditorToolbarFragment, @Suppress("UNUSED_PARAMETER") view: View) {
			toolbarFragment.goBack()
		}

		private fun handleDoneClick(toolbarFragment: PostEditorToolbarFragment, @Suppress("UNUSED_PARAMETER") view: View) {
			// The done button and the step button in done-only mode both report onToolbarShown. If
			// the parent fragment does not implement the callback, the click does nothing.
			toolbarFragment.postEditorCallback?.onToolbarShown()
		}

		private fun handleStepClick(toolbarFragment: PostEditorToolbarFragment, @Suppress("UNUSED_PARAMETER") view: View) {
			toolbarFragment.postEditorCallback?.onToolbarShown()
		}

		private fun handleStepBackClick(toolbarFragment: PostEditorToolbarFragment, @Suppress("UNUSED_PARAMETER") view: View) {
			// In normal mode the step button reports onToolbarHidden.
			toolbarFragment.postEditorCallback?.onToolbarHidden()
		}
	}

	@Parcelize
	data class Arguments(
		@StringRes val titleRes: Int,
		@StringRes val stepBtnTextRes: Int,
		@StringRes val doneBtnTextRes: Int,
		@DrawableRes val upIconRes: Int,
		/**
		 * Show done button instead of the step one
		 */
		val doneBtnOnly: Boolean = false,
	) : Parcelable

	private lateinit var binding: ToolbarPostEditorBinding

	@State
	var args: Arguments = createDefaultArguments()

	private val postEditorActivity: IPostEditorActivity?
		get() {
			return activity as? IPostEditorActivity
		}

	private val postEditorCallback: IPostEditorToolbarCallback?
		get() {
			return parentFragment as? IPostEditorToolbarCallback
		}

	/**
	 * Without an IPostEditorActivity host, a dummy flow is used so that refreshStep and goToStep
	 * still have steps to read.
	 */
	override fun getFlow(): IPostEditorFlow = postEditorActivity?.flow ?: PostEditorFlow.getDummy()

	private fun createDefaultArguments(): Arguments {
		val titleRes = if (postEditorActivity?.post == null) R.string.post_editor_title_step_create else R.string.post_editor_title_step_edit
		return Arguments(titleRes, R.string.generic_next, R.string.generic_done, R.drawable.ic_back)
	}

	//region State handling / recovery
	private fun restoreArguments() {
		val args = arguments ?: return
		if (!args.containsKey("ARGUMENT_ARGUMENTS")) return
		// A stored null keeps the current args instead of clearing them.
		this.args = args.getParcelable("ARGUMENT_ARGUMENTS") ?: this.args
	}
//endregion

	private fun setupUpButton() {
		binding.addMoreMediaIcon.setOnClickListener { handleUpClick(this, it) }
		binding.addMoreMediaIcon.setIconResource(args.upIconRes)
	}

	private fun setupDoneButton() {
		binding.doneButton.setOnClickListener { handleDoneClick(this, it) }
		binding.doneButton.setText(args.doneBtnTextRes)
	}

	private fun setupStepButton() {
		// In done-only mode the step button takes over the done action and text
		if (args.doneBtnOnly) {
			binding.backButton.setOnClickListener { handleStepClick(this, it) }
			binding.backButton.setText(args.doneBtnTextRes)
		} else {
			binding.backButton.setOnClickListener { handleStepBackClick(this, it) }
			binding.backButton.setText(args.stepBtnTextRes)
		}
	}

	private fun setupTitle() {
		binding.toolbarTitleText.setText(args.titleRes)
	}

	private fun restoreState() {
		restoreArguments()
	}

	private fun setupViews() {
		setupFragmentToolbar(false, binding.toolbar)
		setupUpButton()

		setupTitle()

		setupStepButton()
		setupDoneButton()

		// This must run before refreshStep. goToStep returns early in done-only mode, so the
		// visibility set here is the one that stays.
		applyDoneOnlyMode()

		refreshStep()
	}

	private fun setButtonsVisible(isVisible: Boolean) {
		ViewUtil.setVisible(binding.backButton, isVisible)
		// Exactly one of the two buttons is visible: true shows backButton and hides doneButton.
		ViewUtil.setVisible(binding.doneButton, !isVisible)
	}

	private fun applyDoneOnlyMode() {
		if (args.doneBtnOnly) setButtonsVisible(true)
	}

	private fun refreshStep() {
		goToStep(flow.current)
	}

	//region Lifecycle & overrides
	override fun setToolbarVisible(isVisible: Boolean) {
		ViewUtil.setVisible(binding.toolbar, isVisible)
	}

	override fun goToStep(dest: IPostEditorFlow.Step) {
		if (args.doneBtnOnly) return
		// Example with steps [A, B, C]: dest A or B shows backButton, and dest C (the last step)
		// shows doneButton instead.
		setButtonsVisible(dest != flow.steps.last())
	}

	override fun setToolbarEnabled(isEnabled: Boolean) {
		// Only the step button is affected; the done and up buttons stay clickable.
		binding.backButton.isEnabled = isEnabled
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs before any view exists, so args are final by the time setupViews reads them.
		restoreState()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = ToolbarPostEditorBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}
//endregion
}
