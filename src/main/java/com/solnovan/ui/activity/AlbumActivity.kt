/*
 * Hosts a remote image album fragment and hands the picked image back to the caller as this
 * activity's result. The fragment calls onUriSelected, which stores the URI, shows the toolbar's
 * step button only while a URI is held, and replaces the result intent each time. System back and
 * the toolbar back button both go through clearSelection, which leaves a result with no data and
 * finishes. The step button finishes with whatever result was set last.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import com.solnovan.R
import com.solnovan.posteditor.databinding.ActivityAlbumBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.RemoteImageAlbumFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class AlbumActivity : BaseContentActivity<UIPresenter<*>>(), RemoteImageAlbumFragment.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        // The callback is tied to this activity's lifecycle, so system back clears the selection
        // instead of running the default back handling.
        onBackPressedDispatcher.addCallback(this) {
            clearSelection()
        }

        initViews()
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun onUriSelected(saveUri: Uri?) {
        this.selectedUri = saveUri
        updateStepButton()
        val dataIntent = Intent().apply { data = saveUri }
        // The result is reset on every pick, so the latest pick wins. The code is always
        // RESULT_OK, even when saveUri is null, so the caller has to check the intent data.
        setResult(RESULT_OK, dataIntent)
    }

    private fun initViews() {
        setupToolbar()
        showAlbumFragment()
    }

    private val bindingDelegate =
        ActivityBinderViewBindingDelegate(ActivityAlbumBinding::bind, this)
    private val binding: ActivityAlbumBinding by bindingDelegate

    private var selectedUri: Uri? = null

    private fun setupToolbar() {
        setupActivityToolbar(
            useBack = false,
            toolbar = binding.toolbar.toolbar
        )
        binding.toolbar.titleText.setText(R.string.gallery_screen_title)
        binding.toolbar.backBtn.setOnClickListener {
            clearSelection()
        }
        binding.toolbar.backBtn.setIconResource(R.drawable.ic_back)

        binding.toolbar.stepBtn.setText(R.string.menu_generic_done)
        binding.toolbar.stepBtn.setOnClickListener {
            finish()
        }
        // Both buttons start hidden. Only the step button can reappear, through updateStepButton.
        ViewUtil.setVisible(binding.toolbar.stepBtn, false)
        ViewUtil.setVisible(binding.toolbar.doneBtn, false)
    }

    /**
     * Finishes with RESULT_OK and an intent whose data is null, which reads as "nothing chosen".
     */
    private fun clearSelection() {
        selectedUri = null
        onUriSelected(null)
        finish()
    }

    private fun showAlbumFragment() {
        switchFragmentInActivity(
            RemoteImageAlbumFragment.newRemoteImageAlbumFragment(),
            // id of the fragment container in the album layout
            -2113601500
        )
    }

    private fun updateStepButton() {
        ViewUtil.setVisible(binding.toolbar.stepBtn, selectedUri != null)
    }
}
