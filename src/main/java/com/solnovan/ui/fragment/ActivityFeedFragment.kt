/*
 * Shows a paged activity feed in one of two modes, the followed accounts' activity or the user's
 * own, with entries grouped under month headers. fetchDataFromServer asks a freshly built
 * presenter for the page at the current cursor. The presenter answers through onMyFollowingsLoaded
 * or onMyActivityLoaded, which store the next cursor and hand the items to applyItems to replace
 * or extend the adapter data. feedItems remembers what has been shown since the last
 * refreshContent so headers are not repeated across pages, and refreshContent clears it together
 * with the cursor.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.model.Post
import com.solnovan.model.response.ApiComment
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.navigation.helper.CommentNavigationHelper
import com.solnovan.util.functional.NetworkRequest
import com.solnovan.presenter.ActivityFeedPresenter
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.requester.ParentCommentRequester
import com.solnovan.ui.activity.IActivityFeedListener
import com.solnovan.ui.adapter.ActivityFeedAdapter
import com.solnovan.ui.adapter.ActivityFeedUIItem
import com.solnovan.ui.adapter.holder.FeedAdapterItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivityFeedFragment : ServerPaginationRecyclerViewFragment<ActivityFeedPresenter>(),
        ActivityFeedPresenter.Observer, ActivityFeedAdapter.Callback {

    /**
     * Holds the adapter only when it is an ActivityFeedAdapter; any other adapter passed to
     * setAdapter leaves this null.
     */
    private var adapter: ActivityFeedAdapter? = null
    override fun getAdapter() = adapter
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter as? ActivityFeedAdapter
    }

    override fun buildPresenter(policy: ProgressPolicy) = ActivityFeedPresenter(this, policy)

    override fun createAdapter(): RecyclerView.Adapter<*> = ActivityFeedAdapter(this)
    override fun getNoContentTextRes(): Int? = R.string.activity_empty

    override fun getBackgroundColorResId(): Int? = R.color.default_bg

    // The adapter's callback and the base class both declare onLoadMore; the base paging runs.
    public override fun onLoadMore() {
        super.onLoadMore()
    }
    override val progressBarType = ProgressBarType.SWIPE_REFRESH

    /**
     * Set by startProgressBar and cleared by onRealmContentChanged.
     */
    private var loadInProgress = false

    private fun getListener(): IActivityFeedListener? = activity as? IActivityFeedListener

    /**
     * Every header and item emitted by groupByMonth since the last refreshContent; groupByMonth
     * searches its headers to avoid duplicates.
     */
    private val feedItems: MutableList<FeedAdapterItem> = mutableListOf()
    private val monthPattern = "MMM yyyy"
    /**
     * Uses the device locale, and the same formatter builds both the grouping key and the
     * current-month comparison, so the two always match.
     */
    private val monthFormat = SimpleDateFormat(monthPattern, Locale.getDefault())

    @State
    var mode = Mode.MY_FOLLOWINGS

    enum class Mode {
        MY_FOLLOWINGS, YOU
    }

    // Groups items under month headers; a header already shown on an earlier page is not repeated
    private fun groupByMonth(list: List<ActivityFeedUIItem>?): List<FeedAdapterItem> {
        if (list == null)
            return emptyList()

        val result = mutableListOf<FeedAdapterItem>()
        // Items without a date are grouped under the current month; groupBy keeps the order in
        // which each month first appears.
        list.groupBy {
            monthFormat.format(it.date ?: Date())
        }.forEach { (date, items) ->
            val adjustedDate = if (date == monthFormat.format(Date())) getString(R.string.notifications_this_month) else date
            // Example: page one ends with entries from a month and page two starts in that same
            // month; the header is already in feedItems, so page two adds only the entries.
            if (feedItems.find { it.item == null && it.date == adjustedDate } == null) {
                result += FeedAdapterItem(item = null, date = adjustedDate)
            }
            result.addAll(items.map { FeedAdapterItem(item = it, date = null) })
        }
        // Only an empty input list gets here, and it leaves feedItems untouched.
        if (result.isEmpty())
            return result

        feedItems.addAll(result)

        return result
    }

    override fun onUsernameClicked(username: String?) {
        fragmentNavigator?.goToProfile(requireContext(), username)
    }

    override fun onMyFollowingsLoaded(list: List<ActivityFeedUIItem>?, cursor: String?, isFresh: Boolean) {
        // A result for the mode not being shown is dropped, but the host activity is still
        // notified.
        if (mode == Mode.MY_FOLLOWINGS) {
            this.cursor = cursor
            applyItems(list, isFresh)
            setupNoContentView(true)
        }
        notifyListenerLoaded()
    }

    override fun onMyActivityLoaded(list: List<ActivityFeedUIItem>?, cursor: String?, isFresh: Boolean) {
        if (mode == Mode.YOU) {
            this.cursor = cursor
            applyItems(list, isFresh)
            setupNoContentView(true)
        }
        notifyListenerLoaded()
    }

    private fun notifyListenerLoaded() {
        // Calls onItemClicked with 0 on the host activity after every load, whichever mode
        // delivered it.
        getListener()?.onItemClicked(0)
    }

    override fun onCommentClicked(comment: ApiComment?) {
        val commentNavigationHelper = CommentNavigationHelper(fragmentNavigator, CommonsApplication.instance)
        val commentId = comment?.commentId
        // Uses a silent presenter; the loading callback shows the dialog while loading and
        // dismisses it when finished, and the success callback casts the result to a Parent before
        // navigating.
        ParentCommentRequester(buildPresenter(ProgressPolicy.SILENT_COMPLETELY)).observeParentComment(
            commentId,
            { if ((it as NetworkRequest.Loading).isFinish) dismissLoadingDialog() else showLoadingDialog() },
            { commentNavigationHelper.navigateToParent(commentId, (it as NetworkRequest.Success<*>).data as CommentNavigationHelper.Parent) }
        )
    }

    override fun onPostClicked(post: Post?) {
        getListener()?.onPostSelected(post)
    }

    private fun applyItems(items: List<ActivityFeedUIItem>?, isFresh: Boolean) {
        // A fresh page with no items keeps any existing data and only hides progress when the
        // adapter is empty; a later page is always appended.
        if (isFresh) {
            if (items.isNullOrEmpty()) {
                if (adapter?.data?.isEmpty() == true) {
                    hideProgress()
                }
            } else {
                adapter?.replaceData(groupByMonth(items))
            }
        } else {
            adapter?.addItems(groupByMonth(items))
        }
    }

    override fun fetchNextPage() {
        // A null cursor means no further page is known, so nothing is requested.
        if (cursor != null) {
            fetchDataFromServer()
            startPaginationProgressBar()
        }
    }

    override fun fetchDataFromServer(policy: ProgressPolicy) {
        super.fetchDataFromServer(policy)
        // The base call always runs, but no new request starts while the adapter is missing or
        // loading, or a page is being fetched. loadInProgress is set by startLoading right before
        // this call, so it cannot gate the request.
        if (adapter?.isLoading() != false || isPaginating()) return
        // The first page (null cursor) shows progress; later pages stay silent apart from errors
        // and the end of the list.
        val policyRemote = if (cursor == null) ProgressPolicy.NOTIFY_PROGRESS else ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR_AND_END
        when (mode) {
            Mode.MY_FOLLOWINGS -> {
                buildPresenter(policyRemote).getMyFollowingsActivity(cursor)
            }
            Mode.YOU -> {
                buildPresenter(policyRemote).getMyActivity(cursor)
            }
        }
        // The pagination spinner is only for later pages, since the first page uses the policy's
        // own progress.
        if (cursor != null) {
            startPaginationProgressBar()
        }
    }

    fun onRealmContentChanged() {
        setupNoContentView(true)
        loadInProgress = false
    }

    fun onSwipeRefresh() {
        // Swipe refresh is handed to the host activity's onRefresh rather than refreshing here.
        getListener()?.onRefresh()
    }

    override fun onRefresh() {
        // The refresh callback is forwarded to the host activity's onLoadMore.
        getListener()?.onLoadMore()
    }

    override fun refreshContent() {
        // Clearing the cursor and feedItems before the base refresh makes the next request fetch
        // the first page and lets month headers appear again.
        cursor = null
        feedItems.clear()
        super.refreshContent()
    }

    override fun startProgressBar(type: ProgressBarType?) {
        super.startProgressBar(type)
        loadInProgress = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super on every view creation, so the argument overrides any restored @State
        // mode; a missing argument means MY_FOLLOWINGS.
        mode = if (arguments?.getBoolean("shouldOpenPersonalFeed") == true) Mode.YOU else Mode.MY_FOLLOWINGS
    }

    companion object {
        fun newInstance(shouldOpenPersonalFeed: Boolean?) = ActivityFeedFragment().apply {
            // A null flag leaves arguments unset, which onViewCreated reads as MY_FOLLOWINGS.
            shouldOpenPersonalFeed?.let {
                arguments = Bundle().apply { putBoolean("shouldOpenPersonalFeed", it) }
            }
        }
    }
}
