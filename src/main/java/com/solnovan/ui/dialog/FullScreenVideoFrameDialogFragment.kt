/*
 * Hosts a player view in a full-screen dialog the user cannot cancel, and sends user actions back
 * through a Listener. The caller sets the listener and then calls attachToContainer once the
 * dialog's view exists. The back button reports closeFullscreenDialog, the mute control reports
 * toggleMute, and a root that is not a ViewGroup reports onRequestFullScreenDialogError.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerView
import com.solnovan.R
import com.solnovan.base.databinding.DialogFullscreenFrameBinding
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class FullScreenVideoFrameDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = FullScreenVideoFrameDialogFragment()
    }

    interface Listener {
        fun closeFullscreenDialog()
        fun toggleMute()
        fun onRequestFullScreenDialogError()
    }

    /**
     * Null until setListener is called; every callback is skipped while it is null.
     */
    private var listener: Listener? = null
    private val bindingDelegate = FragmentBinderViewBindingDelegate(DialogFullscreenFrameBinding::bind, this)

    private val binding: DialogFullscreenFrameBinding by bindingDelegate

    override fun getLayoutResId(): Int = R.layout.dialog_fullscreen_frame

    override fun handleBackPressed() {
        listener?.closeFullscreenDialog()
    }

    /**
     * The player is added only when the root view is a ViewGroup. A null view, meaning not yet
     * created, counts as failure and goes to the listener. The mute control is updated either way.
     */
    fun attachToContainer(view: PlayerView?, layoutParams: ViewGroup.LayoutParams, muted: Boolean) {
        if (getView() is ViewGroup) {
            (getView() as? ViewGroup)?.addView(view, layoutParams)
        } else {
            listener?.onRequestFullScreenDialogError()
        }
        updateMuteButton(muted)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun updateMuteButton(muted: Boolean) {
        // Checked means sound is on, so muted=true leaves the control unchecked. A click only
        // notifies the listener and does not flip state here.
        binding.internalMuteControl.isChecked = !muted
        binding.internalMuteControl.setOnClickListener {
            listener?.toggleMute()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_VideoFullScreen)
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after the dialog window exists, so the base-class width and dim
        // settings apply to it.
        setFullWidth()
        applyDimSettings()
    }
}
