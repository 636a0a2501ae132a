/*
 * Shows the likes of a LikesOwner passed in the "likes_owner" serializable extra. It uses a plain
 * UIPresenter and the toolbar from the base layout. Clicking a profile link opens that user's
 * profile.
 */
package com.solnovan.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.LikesFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.toolbar.ToolbarView
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate

class LikesActivity : BaseContentActivity<UIPresenter<*>>(), LikesFragment.Listener, ToolbarView {
    private val binding: ActivityBaseBinding by ActivityInflaterViewBindingDelegate(ActivityBaseBinding::inflate, this)
    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        // A plain UIPresenter; this screen has no presenter of its own.
        return UIPresenter(this, progressPolicy)
    }

    /**
     * The same container id is passed to switchFragmentInActivity below, so the fragment and the
     * base class agree on where it lives.
     */
    override fun getFragmentContainerId(): Int = R.id.fragment_container

    /**
     * Returns the same toolbar that setupToolbar configures.
     */
    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        val likesOwner = intent?.let {
            // API 33 and above use the typed lookup. Older versions use the untyped one with a
            // safe cast, so an extra of the wrong type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("likes_owner", LikesOwner::class.java)
            } else {
                it.getSerializableExtra("likes_owner") as? LikesOwner
            }
        }
        // Runs only when savedInstanceState is null. A missing owner passes
        // a null fragment.
        if (savedInstanceState == null) {
            switchFragmentInActivity(
                likesOwner?.let {
                    LikesFragment.newInstance(it)
                },
                getFragmentContainerId(),
                false,
            )
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        setupActivityToolbar(true, binding.toolbar.toolbar)
    }

    override fun onProfileLinkClicked(userId: String) {
        getActivityNavigator()?.goToProfile(this, userId)
    }
}
