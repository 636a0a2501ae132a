package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.lifecycle.RealmContentLifecycleObserver
import com.solnovan.ui.lifecycle.RealmContentUI
import com.solnovan.ui.runIfAttached
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmResults

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
abstract class RealmRecyclerViewFragment<T : UIPresenter<*>, V : WeShopRealmModel> :
		RecyclerViewFragment<T>(), RealmContentUI<V> {

	/**
	 * The recycled view pool is cleared first so no holders bound to the old data are reused.
	 */
	private fun repopulateAdapter(isRefresh: Boolean = false, withResults: RealmResults<*>? = null) {
		recyclerView?.recycledViewPool?.clear()

		stopProgressBar()
		// Only a rebind that has results swaps the data in place; every other case resets the
		// whole adapter.
		if (isRefresh && withResults != null) {
			updateAdapterResults(withResults)
		} else {
			resetRecycler(true)
		}
		setContentLoaded(true)
	}

	private fun updateAdapterResults(withResults: RealmResults<*>) {
		if (getAdapter() !is WeBaseRecyclerAdapter<*, *>) {
			throw IllegalArgumentException("Adapter must be an instance of WeBaseRecyclerAdapter")
		}

		(getAdapter() as? WeBaseRecyclerAdapter<Any?, *>)?.replaceData(withResults)
	}

	private var contentLoaded = false

	/**
	 * Marks the Realm content as bound, so it counts as loaded even when the results are empty.
	 */
	fun setContentLoaded(loaded: Boolean) {
		contentLoaded = loaded
	}

	override fun isContentLoaded(): Boolean = contentLoaded || super<RecyclerViewFragment>.isContentLoaded()

	private var isModifying = false
	private var isInserting = false
	private var isDeleting = false

	/**
	 * Returns true if the fragment should apply deletions, if changes are detected. Subclasses
	 * can override to provide custom behavior through this.
	 */
	open fun shouldApplyDeletions() = true

	/**
	 * Returns true if the fragment should apply insertions, if changes are detected. Subclasses
	 * can override to provide custom behavior through this.
	 */
	open fun shouldApplyInsertions() = true

	/**
	 * Returns true if the fragment should apply modifications, if changes are detected. Subclasses
	 * can override to provide custom behavior through this.
	 */
	open fun shouldApplyModifications() = true

	/**
	 * For managing the UI's composition of Realm-based lifecycle responses.
	 */
	final override fun createContentLifecycleObservers(): Array<LifecycleObserver> {
		return arrayOf(RealmContentLifecycleObserver(this))
	}

	override fun updateUIForChanges(withResults: RealmResults<V>?, changeSet: OrderedCollectionChangeSet?, isRebind: Boolean) {
		runIfAttached {
			stopProgressBar()
			// Ranges are applied one by one only when both the change set and the results exist,
			// the adapter is a WeBaseRecyclerAdapter and this is not a rebind. Otherwise the
			// adapter is repopulated.
			if (changeSet != null && withResults != null && getAdapter() is WeBaseRecyclerAdapter<*, *> && !isRebind) {
				// Deletions, then insertions, then modifications, in that order.
				if (shouldApplyDeletions()) applyDeletions(changeSet)
				if (shouldApplyInsertions()) applyInsertions(changeSet)
				if (shouldApplyModifications()) applyModifications(changeSet)
				setContentLoaded(true)
			} else {
				repopulateAdapter(isRebind, withResults)
			}
		}
	}

	override fun onContentReady() {
		repopulateAdapter()
	}

	override fun isEmptyOrLoading() = super.isEmptyOrLoading() || isAdapterEmpty()

	/**
	 * A WeBaseRecyclerAdapter counts as empty only when it has no data set, even if that data has
	 * zero items. A missing adapter is not counted as empty, because null == 0 is false.
	 */
	private fun isAdapterEmpty(): Boolean = with(getAdapter()) {
		when (this) {
			is WeBaseRecyclerAdapter<*, *> -> data == null
			else -> this?.itemCount == 0
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
	}

	/**
	 * Called for each inserted range after it has been handed to the adapter
	 */
	open fun onInserted(start: Int, count: Int) {}

	/**
	 * Positions passed to these hooks are adapter positions, not Realm indexes.
	 */
	open fun onDeleted(start: Int, count: Int) {}

	open fun onModified(start: Int, count: Int) {}

	// Deletions are applied from the last range to the first so earlier positions stay valid
	open fun applyDeletions(changeSet: OrderedCollectionChangeSet) {
		isDeleting = true

		for (index in changeSet.deletionRanges.size - 1 downTo 0) {
			// The pair is (start, item count), not (start, end).
			val (first, second) = changeSet.deletionRanges[index].toAdapterRange()
			// The adapter notification is posted to the view's queue, so it runs after this loop
			// returns.
			runActionOnUiThread {
				recyclerView?.post {
					(getAdapter() as? WeBaseRecyclerAdapter<*, *>)?.notifyRangeRemovedSafely(first, second)
				}
			}
			onDeleted(first, second)
		}
		isDeleting = false
	}

	open fun applyInsertions(changeSet: OrderedCollectionChangeSet) {
		isInserting = true
		val range = changeSet.insertionRanges
		for (insertion in range) {
			val (first, second) = insertion.toAdapterRange()
			runActionOnUiThread {
				recyclerView?.post {
					(getAdapter() as? WeBaseRecyclerAdapter<*, *>)?.notifyRangeInsertedSafely(first, second)
				}
			}
			onInserted(first, second)
		}
		isInserting = false
	}

	open fun applyModifications(changeSet: OrderedCollectionChangeSet) {
		isModifying = true
		val range = changeSet.changeRanges
		for (modification in range) {
			val (first, second) = modification.toAdapterRange()
			runActionOnUiThread {
				recyclerView?.post {
					(getAdapter() as? WeBaseRecyclerAdapter<*, *>)?.notifyRangeChangedSafely(first, second)
				}
			}
			onModified(first, second)
		}
		isModifying = false
	}

	/**
	 * Converts a Realm change range to the equivalent adapter positions, using the
	 * WeBaseRecyclerAdapter's method to convert Realm positions to their positions in the adapter.
	 *
	 * @return a new range, corresponding to the positions in the adapter that were affected
	 */
	private fun OrderedCollectionChangeSet.Range.toAdapterRange(): Pair<Int, Int> {
		// Only the start is mapped, and the length is kept. A range of 3 at Realm index 5 stays 3
		// items long, starting at the adapter position for index 5. Other adapters use the Realm
		// index as is.
		var startAt = startIndex
		val length = length
		val adapter: RecyclerView.Adapter<*>? = getAdapter()

		if (adapter is WeBaseRecyclerAdapter<*, *>) {
			startAt = adapter.toAdapterPosition(startIndex)
		}

		return startAt to length
	}

}
