/*
 * Shows a user's followers and followings as two swipeable tabs. newInstance puts the user id, an
 * optional name and the starting tab into the arguments. onCreate copies them into @State fields,
 * and onViewCreated links the tab strip to the pager and selects the tab for currentContentState.
 * Pages come from FollowPagerAdapter, whose page order follows FollowContentTab, and followUser
 * passes ids up to the hosting activity.
 */
package com.solnovan.ui.fragment.follow

import android.os.Build
import android.os.Bundle
import android.view.View
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentFollowBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.setFragmentToolbarTitle
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class FollowFragment : BaseViewPagerFragment<UIPresenter<*>>(), IFollowFragment {
    companion object {
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_USER_NAME = "extra_user_name"
        private const val EXTRA_CONTENT_STATE = "extra_content_state"

        /**
         * The id is stored even when null, but the name key is only written when present; without
         * it, readUserName keeps the field's default.
         */
        fun newInstance(userId: String?, userName: String?, contentState: FollowContentTab): FollowFragment =
            FollowFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_USER_ID, userId)
                    if (userName != null) {
                        putString(EXTRA_USER_NAME, userName)
                    }
                    putSerializable(EXTRA_CONTENT_STATE, contentState)
                }
            }
    }

    @State
    override var userId: String? = null

    @State
    var userName: String? = null

    @State
    var currentContentState: FollowContentTab = FollowContentTab.FOLLOWERS

    private val binding by FragmentBinderViewBindingDelegate(FragmentFollowBinding::bind, this)

    /**
     * Null when the activity doesn't implement IFollowListener, so followUser then does nothing.
     */
    private val followListener: IFollowListener?
        get() = activity as? IFollowListener

    override val layoutResId: Int
        get() = R.layout.fragment_follow

    override val viewPager: WeViewPager
        get() = binding.followPager

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun createAdapter(): FollowPagerAdapter = FollowPagerAdapter(context, this, childFragmentManager)

    override fun followUser(id: String?) {
        followListener?.onCommentAdded(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        onContentReady()
        setupTabs()
        setFragmentToolbarTitle(R.string.followers_following)
    }

    /**
     * Each read overwrites its field only when the key holds a value. A missing bundle or key
     * leaves the current value, for example FOLLOWERS for the tab.
     */
    private fun readArguments() {
        val bundle = arguments ?: return

        readContentState(bundle)
        readUserId(bundle)
        readUserName(bundle)
    }

    private fun readContentState(bundle: Bundle) {
        // API 33 and up use the typed lookup. Older versions use the untyped call with a safe
        // cast, so a value of another type is ignored.
        val state: FollowContentTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(EXTRA_CONTENT_STATE, FollowContentTab::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(EXTRA_CONTENT_STATE) as? FollowContentTab
        } ?: return
        currentContentState = state
    }

    private fun readUserId(bundle: Bundle) {
        val id = bundle.getString(EXTRA_USER_ID) ?: return
        userId = id
    }

    private fun readUserName(bundle: Bundle) {
        val name = bundle.getString(EXTRA_USER_NAME) ?: return
        userName = name
    }

    private fun setupTabs() {
        binding.followTabs.setupWithViewPager(viewPager)

        // The tab index equals the enum ordinal because the adapter builds pages in
        // FollowContentTab order: FOLLOWINGS, ordinal 1, selects the second tab. An absent tab
        // gives null, and nothing is selected.
        val tab = binding.followTabs.getTabAt(currentContentState.ordinal)
        tab?.select()
    }
}
