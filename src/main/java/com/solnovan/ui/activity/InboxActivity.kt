/*
 * Hosts the activity feed tab fragment under a back-arrow toolbar and reacts to the feed's
 * listener callbacks. Picking a post opens its detail screen through the activity navigator.
 * Load-more and refresh both close this screen and return a result whose extra names the dashboard
 * tab the caller should show. Item clicks are ignored.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.deeplink.INavigableDashboardSection
import com.solnovan.model.Post
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.fragment.ActivityFeedTabFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class InboxActivity : BaseActivity(), IActivityFeedListener {
    /**
     * Bound with ActivityBaseBinding::bind, which attaches to a view that is already inflated, so
     * the binding is first read in setupToolbar, after setContentView in onCreate.
     */
    private val binding: ActivityBaseBinding by ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)

    private fun setupToolbar(): MaterialToolbar {
        return binding.toolbar.toolbar.apply {
            setupActivityToolbar(true, this)
            isClickable = false
            setTitleCentered(false)
            navigationIcon = ContextCompat.getDrawable(this@InboxActivity, R.drawable.ic_arrow_back)
            title = resources.getString(R.string.menu_inbox)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // Only on first creation; after recreation the fragment manager restores the feed fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            switchFragmentInActivity(ActivityFeedTabFragment.newInstance())
        }
        setupToolbar()
    }

    override fun onItemClicked(position: Int) {
        // No action needed
    }

    override fun onPostSelected(post: Post?) {
        // A null post or a null postId does nothing; inside apply, this is the postId.
        post?.postId?.apply {
            getActivityNavigator()?.goToPostDetail(this@InboxActivity, this)
        }
    }

    override fun onLoadMore() {
        val intent = Intent().apply {
            putExtra("extra_inbox_dashboard_view_selected", INavigableDashboardSection.TAB_TRANSACTIONS)
        }
        // onLoadMore and onRefresh return the same result code, so the caller tells them apart
        // only by the tab in the extra: transactions here, overview in onRefresh.
        setResult(2149, intent)
        finish()
    }

    override fun onRefresh() {
        val intent = Intent().apply {
            putExtra("extra_inbox_dashboard_view_selected", INavigableDashboardSection.TAB_OVERVIEW)
        }
        setResult(2149, intent)
        finish()
    }
}
