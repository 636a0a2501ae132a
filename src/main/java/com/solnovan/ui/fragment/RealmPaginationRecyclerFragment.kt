package com.solnovan.ui.fragment

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.evernote.android.state.State
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.RealmPaginationObserver
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.SortInfo
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.ui.lifecycle.RealmContentUI

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
abstract class RealmPaginationRecyclerFragment<T : UIPresenter<*>, V : WeShopRealmModel> :
		RealmRecyclerViewFragment<T, V>(), RealmPaginationObserver<V>, RealmContentUI<V> {
	@State
	var cursor: String? = null

	@State
	var count: Long? = 20L

	@State
	var canLoadMore = true

	/**
	 * Whether the query is limited to the number of items loaded so far
	 */
	override fun isLoadMoreEnabled() = true

	/**
	 * Runs the load page service calls
	 */
	abstract fun loadPage(policy: ProgressPolicy)

	/**
	 * The query limit is the number of items loaded so far only while load-more is enabled;
	 * otherwise no limit is passed.
	 */
	final override fun getQueryInfo(): RealmUIQueryInfo<V> = RealmUIQueryInfo(
			tClass = getModelClass(),
			fieldName = queryField,
			equals = queryValue,
			sort = sortInfo,
			limit = if (isLoadMoreEnabled()) count else null
	)

	/**
	 * Subclasses need to define what the type of model this fragment deals with is
	 */
	abstract fun getModelClass(): Class<V>

	/**
	 * Define the field on the model class that is being queried (i.e. 'groupId', 'conversationId')
	 */
	abstract val queryField: String

	/**
	 * Define the value that the queried field has to match
	 */
	abstract val queryValue: String?

	/**
	 * Any sort info that you want applied to the query
	 */
	open val sortInfo: SortInfo?
		get() = null

	open fun onPostsLoaded(
			list: List<V>?,
			cursor: String?,
			isRefresh: Boolean,
			pageSize: Int?
	) {
		// A null page size removes the limit, so the query returns every matching item.
		if (pageSize == null) {
			count = null
		} else {
			// An empty page means there is nothing more to load
			if (pageSize == 0) {
				canLoadMore = false
			}

			// Keeps the addition below from failing when an earlier page left count null.
			if (count == null) count = 0

			if (isRefresh) {
				count = pageSize.toLong()
			} else {
				// A load-more page adds to the running total, e.g. 20 loaded plus a page of 15
				// gives a limit of 35.
				count = count!! + pageSize
			}
		}

		this.cursor = cursor

		if (!isRefresh) {
			RealmUIBinderHelper.registerLifecycleObserver(this)
		}
	}

	/**
	 * Puts paging back to the first page (no cursor, limit 20, load-more allowed) before the first
	 * page is requested.
	 */
	override fun fetchDataFromServer(policy: ProgressPolicy) {
		super<RealmRecyclerViewFragment>.fetchDataFromServer(policy)
		cursor = null
		count = 20L
		canLoadMore = true
		loadPage(policy)
	}

	override fun onRealmContentChanged() {
		super<RealmRecyclerViewFragment>.onRealmContentChanged()
		onPageLoaded()
	}

	/**
	 * After an empty page, reaching the end requests nothing more until fetchDataFromServer resets
	 * canLoadMore.
	 */
	override fun onLoadMore() {
		super.onLoadMore()
		if (canLoadMore) {
			loadPage(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
	}

	override fun onDetach() {
		super.onDetach()
	}

	override fun onPageLoaded() {
		stopPaginationProgressBar()
	}

	override fun onPageFailed() {
		stopPaginationProgressBar()
	}
}
