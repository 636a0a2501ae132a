/*
 * Supplies a base fragment that hosts one RecyclerView and keeps its adapter, layout manager, item
 * decoration, endless-scroll listener and optional data observer in step with the view lifecycle.
 * Subclasses hold the adapter through createAdapter, setAdapter and getAdapter. onViewCreated
 * calls initRecyclerViewAndAdapter, which wires things in this order: adapter, layout manager,
 * adapter attach, decoration, then scroll listener. Content state is read from the attached
 * adapter's count, which drives the empty view, the progress bar and whether a fetch is needed.
 * Scroll position is saved in onFragmentStop and restored once in onResumed, and onDestroyView
 * clears the view, listener and observer so the next view starts fresh.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentRecyclerEmptyviewBinding
import com.solnovan.image.util.ResourceUtils
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.EndlessScrollListener
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.UIDataObservable
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.WeDataObserver
import com.solnovan.ui.adapter.WeHeadersAdapter
import com.solnovan.ui.adapter.decoration.GridItemDecorFirstRowStyle
import com.solnovan.ui.adapter.decoration.GridItemDecoration
import com.solnovan.util.DisplayUtil
import com.solnovan.util.Log
import com.solnovan.util.MethodUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.WeItemAnimator
import com.solnovan.util.detachFromParent
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

abstract class RecyclerViewFragment<T : UIPresenter<*>> : BaseContentFragment<T>(), UIDataObservable {

    enum class RecyclerMode {
        GRID_STAGGERED, GRID, LIST
    }

    @State
    var layoutState: Parcelable? = null

    private val binding by FragmentBinderViewBindingDelegate(FragmentRecyclerEmptyviewBinding::bind, this)
    /**
     * Looked up lazily in initRecyclerViewAndAdapter and set back to null in onDestroyView, so a
     * recreated view gets a fresh lookup.
     */
    var recyclerView: RecyclerView? = null
        private set
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Registered only when shouldObserveAdapter returns true, which by default it does not.
     */
    private var dataObserver: WeDataObserver? = null
    /**
     * Stays null until initRecyclerViewAndAdapter creates a listener; once it is set, later calls
     * add no second listener unless forced.
     */
    private var scrollListener: EndlessScrollListener? = null
    private var paginating = false

    /**
     * The old observer is unregistered while getAdapter still returns the old adapter, which is
     * why this happens before setAdapter. With force false and an adapter already present, only
     * the observer check runs, so repeated calls never register two observers.
     */
    private fun initAdapter(force: Boolean = false) {
        if (isAdapterNull() || force) {
            dataObserver?.let {
                MethodUtils.trySilent { getAdapter()?.unregisterAdapterDataObserver(it) }
                dataObserver = null
            }
            setAdapter(createAdapter())
        }
        if (dataObserver == null && getAdapter() != null && shouldObserveAdapter()) {
            val observer = WeDataObserver(this)
            dataObserver = observer
            getAdapter()?.registerAdapterDataObserver(observer)
        }
    }

    /**
     * List and grid follow getOrientation, but only the list uses getReverseLayout, and the
     * staggered grid is always vertical. For example, GRID with HORIZONTAL orientation and 3
     * columns gives a non-reversed grid of three rows that scrolls sideways.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return when (getRecyclerMode()) {
            RecyclerMode.LIST -> LinearLayoutManager(
                context,
                getOrientation(),
                getReverseLayout()
            )

            RecyclerMode.GRID -> {
                if (getOrientation() == RecyclerView.VERTICAL) {
                    GridLayoutManager(
                        context,
                        getGridColumnCount()
                    )
                } else {
                    GridLayoutManager(
                        context,
                        getGridColumnCount(),
                        RecyclerView.HORIZONTAL,
                        false
                    )
                }
            }

            RecyclerMode.GRID_STAGGERED -> {
                val staggeredGridLayoutManager =
                    StaggeredGridLayoutManager(getGridColumnCount(), StaggeredGridLayoutManager.VERTICAL)
                // Allows the manager to move items between spans to close gaps left when item
                // sizes change.
                staggeredGridLayoutManager.gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                staggeredGridLayoutManager
            }
        }
    }

    /**
     * Clearing the field lets the next initRecyclerViewAndAdapter create a new listener.
     */
    private fun removeEndlessScrollListener() {
        if (scrollListener != null) {
            MethodUtils.trySilent { recyclerView?.removeOnScrollListener(scrollListener!!) }
            scrollListener = null
        }
    }

    /**
     * With a RecyclerView present, the action is posted to its message queue and runs later on the
     * UI thread; without one, it runs at once on the caller's thread.
     */
    private fun runWhenRecyclerReady(run: () -> Unit) {
        recyclerView?.apply { post { run() } } ?: run()
    }

    /**
     * For a WeBaseRecyclerAdapter the count comes from getDataCount rather than itemCount. No
     * recycler or no attached adapter counts as 0, so the fragment reports itself empty and in
     * need of a fetch.
     */
    private fun adapterItemCount(): Int {
        val actualAdapter = recyclerView?.adapter
        return if (actualAdapter is WeBaseRecyclerAdapter<*, *>) {
            actualAdapter.getDataCount()
        } else {
            actualAdapter?.itemCount ?: 0
        }
    }

    private fun createScrollListener(): EndlessScrollListener =
        object : EndlessScrollListener() {
            // Load-more events reach the fragment only while isLoadMoreEnabled returns true.
            override fun onLoadMore() {
                if (isLoadMoreEnabled()) this@RecyclerViewFragment.onLoadMore()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                activity
            }
        }

    @LayoutRes protected open fun getLayoutResId(): Int {
        return R.layout.fragment_recycler_emptyview
    }

    /**
     * initAdapter calls setAdapter and then reads getAdapter, so getAdapter must return what
     * setAdapter last stored.
     */
    protected abstract fun createAdapter(): RecyclerView.Adapter<*>?
    protected abstract fun setAdapter(adapter: RecyclerView.Adapter<*>?)
    protected abstract fun getAdapter(): RecyclerView.Adapter<*>?

    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // List mode has no decoration. Both grid modes use getGridItemDecoration, which returns
        // null until the recycler has a layout manager.
        return when (getRecyclerMode()) {
            RecyclerMode.LIST -> null
            else -> getGridItemDecoration()
        }
    }

    @ColorRes
    protected open fun getBackgroundColorResId(): Int? {
        return null
    }

    open fun getRecyclerMode(): RecyclerMode {
        return RecyclerMode.LIST
    }

    /**
     * Both checks read the adapter attached to the recycler, not getAdapter, so an adapter that is
     * not yet attached counts as empty.
     */
    override fun shouldShowNoContent(): Boolean {
        return adapterItemCount() == 0
    }

    override fun isContentLoaded(): Boolean {
        return adapterItemCount() > 0
    }

    open fun getOrientation(): Int {
        return RecyclerView.VERTICAL
    }

    protected open fun shouldIncludeEdge(): Boolean {
        return true
    }

    open fun isAdapterNull(): Boolean {
        return getAdapter() == null
    }

    open fun findRecyclerView(): RecyclerView? {
        return view?.findViewById(R.id.recyclerView)
    }

    protected open fun onLoadMore() {}

    open fun isLoadMoreEnabled(): Boolean = true

    open fun getGridColumnCount(): Int {
        return DisplayUtil.getGridColumnsForCurrentConfiguration(context)
    }

    /**
     * forceAdapter recreates the adapter, forceLayoutManager replaces the layout manager,
     * forceDecoration rebuilds the decoration and forceScrollListener adds a new scroll listener.
     * Without forceLayoutManager, an existing layout manager is kept.
     */
    protected fun initRecyclerViewAndAdapter(
        forceAdapter: Boolean = false,
        forceLayoutManager: Boolean = false,
        forceDecoration: Boolean = false,
        forceScrollListener: Boolean = false
    ) {
        // The layout manager is set before the decoration because getGridItemDecoration reads it
        // from the recycler. On a first run with the order reversed, the grid decoration would be
        // null.
        if (recyclerView == null) {
            recyclerView = findRecyclerView()
        }
        initAdapter(forceAdapter)
        setupLayoutManager(forceLayoutManager)
        setRecyclerAdapter(getAdapter())
        shouldInitDecor(forceDecoration)
        // A forced listener replaces the old one, which is removed first so the recycler does not
        // keep both.
        if (scrollListener == null || forceScrollListener) {
            removeEndlessScrollListener()
            scrollListener = createScrollListener()
            recyclerView?.addOnScrollListener(scrollListener!!)
        }
    }

    /**
     * In list mode both values stay null, so nothing happens unless forceRecreate is true. The old
     * decoration is removed before the new one is stored, and any failure during removal is
     * swallowed by trySilent.
     */
    fun shouldInitDecor(forceRecreate: Boolean) {
        val newDecor = createItemDecoration()
        if (itemDecoration != newDecor || forceRecreate) {
            MethodUtils.trySilent {
                itemDecoration?.let {
                    recyclerView?.apply {
                        invalidateItemDecorations()
                        removeItemDecoration(it)
                    }
                }
            }
            itemDecoration = newDecor
            itemDecoration?.let {
                recyclerView?.addItemDecoration(it)
            }
        }
    }

    /**
     * Used by onContentReady. Unlike initRecyclerViewAndAdapter, it leaves the layout manager,
     * decoration and scroll listener alone.
     */
    protected fun setupAdapter() {
        if (isAdapterNull()) {
            initAdapter()
        }
        applyAdapterIfChanged()
    }

    protected fun isPaginating() = paginating

    /**
     * resetLoading runs on the UI thread and is skipped once the fragment is no longer added.
     */
    override fun onNetworkCallCompleted(visible: Boolean, progressPolicy: ProgressPolicy) {
        super.onNetworkCallCompleted(visible, progressPolicy)
        runActionOnUiThread {
            if (isAdded) {
                scrollListener?.resetLoading()
            }
        }
    }

    protected open fun notifyAdapterChanged() {
        getAdapter()?.notifyDataSetChanged()
    }

    protected open fun setRecyclerAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView?.adapter = adapter
    }

    open fun onLayoutManagerSet(layoutManager: RecyclerView.LayoutManager, view: RecyclerView?) {

    }

    protected open fun shouldObserveAdapter(): Boolean {
        return false
    }

    /**
     * Once any item is counted, the type is NONE; while the list is empty, the parent's choice
     * applies.
     */
    override val progressBarType: ProgressBarType? get() {
        val shouldShowProgressBar = !isContentLoaded()
        return if (shouldShowProgressBar) {
            super.progressBarType
        } else {
            ProgressBarType.NONE
        }
    }

    /**
     * adapterOnly is passed as forceAdapter, so true rebuilds the adapter and false keeps it. Both
     * cases still force a new layout manager, decoration and scroll listener. The extra notify
     * runs only when the adapter was kept.
     */
    fun resetRecycler(adapterOnly: Boolean = false) {
        initRecyclerViewAndAdapter(adapterOnly, true, true, true)
        if (!adapterOnly) {
            getAdapter()?.notifyDataSetChanged()
        }
    }

    override fun onDataChanged() {

    }

    /**
     * Always recreates the adapter and the scroll listener.
     */
    protected fun initRecyclerViewWithLoading(forceLayoutManager: Boolean, forceDecoration: Boolean) {
        initRecyclerViewAndAdapter(true, forceLayoutManager, forceDecoration, true)
    }

    open fun getReverseLayout(): Boolean {
        return false
    }

    /**
     * A new manager is built and passed to onLayoutManagerSet on every call, even when the
     * recycler keeps its existing one because force is false.
     */
    protected open fun setupLayoutManager(force: Boolean) {
        val layoutManager = createLayoutManager()
        onLayoutManagerSet(layoutManager, recyclerView)

        if (recyclerView != null && (recyclerView!!.layoutManager == null || force)) {
            recyclerView!!.layoutManager = layoutManager
        }
    }

    /**
     * With fromData true, the no-content view can only be hidden, never shown. Otherwise its
     * visibility follows shouldShowNoContent both ways.
     */
    protected open fun setupNoContentView(fromData: Boolean = false) {
        val shouldShowNoContent = shouldShowNoContent()
        if (fromData) {
            if (!shouldShowNoContent) {
                ViewUtil.setViewGoneOnMainThread(noContentView)
            }
        } else {
            toggleNoContentVisibility(shouldShowNoContent)
        }
    }

    open fun getGridItemDecoration(paddingToFirstRow: GridItemDecorFirstRowStyle =
                                           GridItemDecorFirstRowStyle.DOUBLE,
                                   skipCellsWithOnlyOnePositionOnRow:
                                   IntArray? = null,
                                   extraSkipPositions: IntArray? = null): GridItemDecoration? {
        val layoutManager = recyclerView?.layoutManager
        // The dimension is truncated to whole pixels; for instance, 12.75 becomes 12.
        val spacing = resources.getDimension(R.dimen.offset_12).toInt()
        // Without a layout manager there is no decoration. The adapter is passed only when it is a
        // WeHeadersAdapter, otherwise null.
        return layoutManager?.let {
            GridItemDecoration(spacing, it,
                    getAdapter() as? WeHeadersAdapter, shouldIncludeEdge(),
                    paddingToFirstRow,
                    skipCellsWithOnlyOnePositionOnRow,
                    extraSkipPositions)
        }
    }

    /**
     * Makes sure an adapter exists and is attached, then asks it to rebind every item.
     */
    override fun onContentReady() {
        setupAdapter()
        notifyAdapterChanged()
    }

    fun scrollRecyclerToTop(smoothScroll: Boolean = false)  {
        if (smoothScroll) {
            recyclerView?.smoothScrollToPosition(0)
        } else {
            recyclerView?.scrollToPosition(0)
        }
    }

    override fun isFetchNeeded(): Boolean {
        return !isContentLoaded()
    }

    open fun createItemAnimator(): DefaultItemAnimator? {
        return WeItemAnimator()
    }

    /**
     * Assignment is skipped when the recycler already holds the current adapter.
     */
    private fun applyAdapterIfChanged() {
        recyclerView?.apply {
            if (this.adapter == null || this.adapter != getAdapter()) {
                setRecyclerAdapter(getAdapter())
            }
        }
    }

    open fun onRefresh() {
        scrollRecyclerToTop()
        refreshContent()
    }

    /**
     * Restored once and then cleared, so later resumes keep the live scroll position.
     */
    override fun onResumed() {
        if (layoutState != null) {
            recyclerView?.layoutManager?.onRestoreInstanceState(layoutState)
            layoutState = null
        }
    }

    open fun shouldLoadOnViewCreated(): Boolean = false

    /**
     * The adapter is read again inside the posted action, so if it is replaced before the action
     * runs, the replacement is the one updated. A null adapter is not logged; a non-lazy adapter
     * is logged and left unchanged.
     */
    fun startPaginationProgressBar() {
        paginating = true
        val adapter = getAdapter()
        if (adapter !is LazyLoadingRecyclerAdapter<*, *>
                && adapter != null) {
            Log.e(className, "Adapter not subclass of LazyLoadingRecyclerAdapter. Can't start lazy loading progress")
        }
        runWhenRecyclerReady {
            (getAdapter() as? LazyLoadingRecyclerAdapter<*, *>)?.setLoading(true)
        }
    }

    /**
     * Calls resetLoading on the scroll listener before the adapter's loading row is turned off.
     */
    fun stopPaginationProgressBar() {
        paginating = false
        val listener = scrollListener
        listener?.resetLoading()
        val adapter = getAdapter()
        if (adapter !is LazyLoadingRecyclerAdapter<*, *>
            && adapter != null) {
            Log.e(className, "Adapter not subclass of LazyLoadingRecyclerAdapter. Can't stop lazy loading progress")
        }
        runWhenRecyclerReady {
            (getAdapter() as? LazyLoadingRecyclerAdapter<*, *>)?.setLoading(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * The recycler is detached and its field cleared first. The listener and observer fields are
     * then cleared so the next onViewCreated builds new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.apply {
            detachFromParent()
            recyclerView = null
        }
        removeEndlessScrollListener()
        dataObserver?.let {
            MethodUtils.trySilent { getAdapter()?.unregisterAdapterDataObserver(it) }
            dataObserver = null
        }
    }

    /**
     * Wiring runs with all defaults, so an adapter still returned by getAdapter is reused and
     * attached to the new recycler. A failure while setting the background colour is swallowed by
     * trySilent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViewAndAdapter()
        recyclerView?.itemAnimator = createItemAnimator()
        getBackgroundColorResId()?.let { id ->
          MethodUtils.trySilent{ binding.container.setBackgroundColor(ResourceUtils.getColorResource(context, id)) }
        }
        if(shouldLoadOnViewCreated()) onContentReady()
    }


    /**
     * Saved at stop so that onResumed can restore it.
     */
    override fun onFragmentStop() {
        layoutState = recyclerView?.layoutManager?.onSaveInstanceState()
    }
}
