/*
 * Shows the user's blocked accounts as a paged list, asking a SettingsBlackListPresenter for each
 * page with the cursor returned by the previous one. Each page arrives in showBlockedUsers, which
 * records every returned user id with the block interactor, stores the next cursor, and either
 * replaces or appends the adapter's data. canLoadNextPage stops further requests once a page ends
 * the list. refreshContent and fetchDataFromServer reset the cursor and the flag before loading
 * again, and onResume drops any listed user the interactor no longer reports as blocked.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsBlackListPresenter
import com.solnovan.ui.adapter.BlockUserAdapter
import com.solnovan.ui.setFragmentToolbarTitleText
import com.solnovan.util.UserUtils

class BlackListFragment :
    ServerPaginationRecyclerViewFragment<SettingsBlackListPresenter>(),
    SettingsBlackListPresenter.Observer,
    BlockUserAdapter.Listener {


    //region Fields

    private var adapter: BlockUserAdapter? = null

    /**
     * Saved through BlackListFragment$$StateSaver. Set false once a page comes back with no cursor
     * or no users, and from then on fetchNextPage does nothing until a refresh or full fetch.
     */
    @State
    var canLoadNextPage = true

    //endregion

    //region Override
    override fun getBackgroundColorResId(): Int? = R.color.white

    companion object {
        fun newInstance() = BlackListFragment()
    }

    /**
     * The presenter is built first, but a user without an id sends no unblock request.
     */
    override fun unblockUser(user: User) {
        val presenter = buildPresenter(ProgressPolicy.SILENT_COMPLETELY)
        val userId = user.id ?: return
        presenter.unblockUser(userId)
    }

    /**
     * Every progress change is followed by onDataChanged, as is every page that arrives in
     * showBlockedUsers.
     */
    override fun showProgress(show: Boolean, progressPolicy: ProgressPolicy) {
        super.showProgress(show, progressPolicy)
        onDataChanged()
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = BlockUserAdapter(this)

    // This screen loads its own pages, so a data change must not start the list again.
    override fun shouldLoadOnResume() = false

    /**
     * The flag and cursor are reset and the adapter emptied before the base refresh, so the next
     * load starts again from the first page.
     */
    override fun refreshContent() {
        canLoadNextPage = true
        cursor = null
        adapter?.clearData()
        super.refreshContent()
    }

    /**
     * After the base call, the fragment requests the first page itself with a null cursor, so this
     * runs once on view creation without needing a scroll.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        super.fetchDataFromServer(policy)
        canLoadNextPage = true
        cursor = null
        loadNextPage()
    }

    override fun onProfileLinkClicked(userId: String) {
        getFragmentNavigator()?.goToProfile(context, userId)
    }

    /**
     * For example, a cursor "c2" with three users and replace false appends the three users and
     * leaves paging on. A null cursor with users still shows them but stops paging. A replace call
     * with an empty or null list stops paging and hides the progress.
     */
    override fun showBlockedUsers(totalFollowed: List<User>?, cursor: String?, replace: Boolean) {
        totalFollowed?.forEach { user ->
            user.id?.let { userBlockInteractor.blockUser(it) }
        }
        this.cursor = cursor
        if (this.cursor.isNullOrBlank() || totalFollowed.isNullOrEmpty()) {
            canLoadNextPage = false
        }
        if (replace) {
            if (!totalFollowed.isNullOrEmpty()) {
                adapter?.replaceData(totalFollowed)
            } else {
                canLoadNextPage = false
                hideProgress()
            }
        } else {
            // totalFollowed may be null here. The adapter receives it as is.
            adapter?.addItems(totalFollowed)
        }
        onDataChanged()
    }


    override fun buildPresenter(progressPolicy: ProgressPolicy): SettingsBlackListPresenter =
        SettingsBlackListPresenter(this, progressPolicy)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter as? BlockUserAdapter
    }

    override fun getNoContentTextRes(): Int? {
        return R.string.empty_no_blocked
    }

    /**
     * Iterates over a copy of the adapter data, so removing users does not disturb the loop. A
     * null id set marks every user unblocked and removes them all.
     */
    override fun onResume() {
        super.onResume()
        userBlockInteractor.fetchBlockedUsers({ blockedIds ->
            adapter?.data?.toList()?.forEach { user ->
                if (user != null) {
                    val blocked = blockedIds?.contains(user.id) == true
                    user.isBlocked = blocked
                    if (!blocked) {
                        adapter?.removeObject(user)
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitleText(
            getString(R.string.settings_blacklist),
        )
        fetchDataFromServer()
    }
    //endregion

    //region Methods
    override fun fetchNextPage() {
        // Scroll-driven requests are dropped once a page has ended the list. Only refreshContent
        // or fetchDataFromServer turn paging back on.
        if (canLoadNextPage) {
            loadNextPage()
        }
    }

    /**
     * When UserUtils reports completion, the callback removes the user from this list.
     */
    override fun blockUser(user: User) {
        UserUtils.blockUser(this, 1000, user) {
            adapter?.removeObject(user)
        }
    }

    private fun loadNextPage() {
        // Skipped while the adapter reports a load in progress, so a scroll during the first
        // request does not fetch the same cursor twice.
        if (adapter?.isLoading() == true) {
            return
        }
        buildPresenter(ProgressPolicy.NOTIFY_PROGRESS).loadBlackList(cursor)
    }
    //endregion

    //region Getters/setters
    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter
    //endregion
}
