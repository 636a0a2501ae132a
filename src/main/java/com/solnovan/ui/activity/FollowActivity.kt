/*
 * Shows the followers/following screen for one user and opens that user's profile when the
 * fragment reports a user. On a fresh create only, it reads the user id, the user name and a
 * FollowContentTab from the intent and builds a FollowFragment from them. The toolbar is set up on
 * every create.
 */
package com.solnovan.ui.activity

import android.os.Build
import android.os.Bundle
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.navigation.activityNavigator
import com.solnovan.ui.fragment.follow.FollowFragment
import com.solnovan.ui.fragment.follow.IFollowListener
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showToastResource
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class FollowActivity : BaseActivity(), IFollowListener {

    companion object

    private val bindingDelegate = ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)
    private val binding: ActivityBaseBinding by bindingDelegate

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar

        setupActivityToolbar(
            useBack = true,
            toolbar = toolbar
        )

        // The title is set after setupActivityToolbar has configured this same toolbar.
        toolbar.setTitle(R.string.followers_following)
    }

    override fun onCommentAdded(userId: String?) {
        // A null id shows an error toast instead of navigating; when activityNavigator is null, a
        // valid id is silently ignored.
        if (userId == null) {
            showToastResource(R.string.error_unknown_error)
            return
        }

        activityNavigator?.goToProfile(this, userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)
        if (savedInstanceState == null) {
            val userId = intent.getStringExtra("user_id")
            val userName = intent.getStringExtra("user_name")

            // If the tab extra is missing, or is not a FollowContentTab, the screen falls back to
            // FOLLOWERS.
            val followersFollowee
            = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("extra_followers_followee_screen",
                    FollowContentTab::class.java)
            } else {
                intent.getSerializableExtra("extra_followers_followee_screen")
            } as? FollowContentTab) ?: FollowContentTab.FOLLOWERS

            // handle a restore case, if fragment already exists system will reattach it
            switchFragmentInActivity(
                fragment = FollowFragment.newInstance(userId, userName, followersFollowee)
            )
        }

        setupToolbar()
    }
}
