/*
 * Helpers for Android views: showing and hiding views, wiring click and long-click listeners,
 * scrolling scroll views, walking child hierarchies, measuring adapter rows, adjusting tab
 * layouts, sending synthetic touches and starting drags. Most helpers accept nullable views and do
 * nothing for a null one. Several of them build on getViewGroupChildren, which lists a group's
 * direct children and gives an empty list for null. The scroll-to-view, main-thread visibility and
 * read-more helpers post their work to the view's message queue, so it runs later on the UI thread
 * instead of during the call. The object has no mutable state, only constants.
 */
package com.solnovan.util

import android.content.ClipData
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.tabs.TabLayout
import com.solnovan.R
import com.solnovan.image.util.DrawableUtils

object ViewUtil {

    /**
     * Line cap used by showMoreOrLessText while the text is expanded.
     */
    private const val EXPANDED_TEXT_MAX_LINES = 100
    private const val FIRST_ELEM_INDEX = 0
    private const val SECOND_ELEM_INDEX = 1

    /** Returns true if every given view is non-null and has the given visibility.
     * If no view is given, the views are considered to match the visibility.
     * */
    fun allViewsMatchVisibility(visibility: Int, vararg views: View?): Boolean {
        val viewsNotFittingVisibility = views.filterNot {
            it != null && it.visibility == visibility
        }
        return viewsNotFittingVisibility.isEmpty()
    }

    /**
     * Picks the last ImageView among the tab's direct children, or null when the tab is not a
     * ViewGroup or has no ImageView child.
     */
    private fun getImageViewForTab(tab: View?): ImageView? =
        getViewGroupChildren(tab as? ViewGroup).lastOrNull { it is ImageView } as ImageView?

    private fun getPosition(parent: ViewGroup?): Pair<Int, Int>? {
        // The x coordinate keeps the current horizontal scroll. The y coordinate is the height of
        // the first child, which is the scroll content, or the parent's own height when it has no
        // children. Targeting that y asks for a scroll at least as far as the bottom of the
        // content.
        parent ?: return null

        val rootScrollContentChild = parent.children.firstOrNull() ?: parent
        val x = parent.scrollX
        val y = rootScrollContentChild.height
        return Pair(x, y)
    }

    /**
     * Null when the view is null or its layout params are not RelativeLayout params.
     */
    private fun getRelativeParentParams(view: View?) =
        view?.layoutParams as? RelativeLayout.LayoutParams

    private fun getTextViewForTab(tab: View?): TextView? =
        getViewGroupChildren(tab as? ViewGroup).lastOrNull { it is TextView } as TextView?

    private fun getViewSiblings(view: View?): ArrayList<View> =
        arrayListOf<View>().apply {
            addAll(
                getViewGroupChildren(view?.parent as? ViewGroup).filter { child ->
                    view == null || child.id != view.id
                },
            )
        }

    /**
     * Matching is by id through findViewById, which also checks the group's own id, so any
     * descendant carrying the same id counts. A null view or a null group gives false.
     */
    private fun isViewInViewGroup(view: View?, viewGroup: ViewGroup?): Boolean {
        return viewGroup?.findViewById<View?>(
            view?.id
                ?: return false,
        ) != null
    }

    /**
     * Each non-null view gets its own listener that ignores the clicked view and calls the lambda.
     */
    fun setOnClickListener(
        listener: () -> Unit,
        vararg views: View?,
    ) {
        views.forEach {
            it?.setOnClickListener { listener() }
        }
    }

    fun setOnClickListener(
        listener: View.OnClickListener,
        vararg views: View?,
    ) {
        views.forEach {
            it?.setOnClickListener(listener)
        }
    }

    /**
     * Same as the lambda overload, but with the views first, so callers can pass a trailing
     * lambda.
     */
    fun setOnClickListener(views: Array<out View?>, listener: () -> Unit) {
        views.forEach {
            it?.setOnClickListener { listener() }
        }
    }

    fun setOnLongClickListener(
        listener: View.OnLongClickListener?,
        vararg views: View?,
    ) {
        views.forEach { it?.setOnLongClickListener(listener) }
    }

    /**
     * The root always receives the listener, even if its own id is in the exception list. A child
     * whose id is listed is skipped together with its whole subtree. Views that are not groups end
     * the recursion because getChildren returns an empty list for them.
     */
    fun setOnLongClickListenerForAllChildren(
        listener: View.OnLongClickListener?,
        rootView: View,
        vararg viewExceptionIds: Int?,
    ) {
        setOnLongClickListener(listener, rootView)
        rootView.getChildren().forEach { child: View ->
            if (viewExceptionIds.isEmpty() || !viewExceptionIds.contains(child.id)) {
                setOnLongClickListenerForAllChildren(listener, child, *viewExceptionIds)
            }
        }
    }

    fun View.setVisible(visible: Boolean) {
        // GONE, unlike INVISIBLE, removes the view from layout so it takes no space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInvisible(vararg views: View?) {
        setViewsVisibility(View.INVISIBLE, *views)
    }

    fun setGone(vararg views: View?) {
        setViewsVisibility(View.GONE, *views)
    }

    fun setVisible(vararg views: View?) {
        setViewsVisibility(View.VISIBLE, *views)
    }

    /**
     * The JVM name avoids a signature clash with the View.setVisible(Boolean) extension, which
     * compiles to the same parameter list.
     */
    @JvmName("setViewVisible")
    fun setVisible(view: View?, visible: Boolean) {
        view?.setVisible(visible)
    }

    private fun setViewsVisibility(visibility: Int, vararg view: View?) {
        view.forEach {
            if (it != null) {
                it.visibility = visibility
            }
        }
    }

    /**
     * The change is queued through post, so callers on any thread can use it, and it takes effect
     * later on the UI thread, not before this returns.
     */
    fun setViewVisibilityOnMainThread(viewVisibility: Int, view: View?) {
        view?.post { view.visibility = viewVisibility }
    }

    fun setViewVisibleOnMainThread(view: View?) =
        setViewVisibilityOnMainThread(View.VISIBLE, view)

    fun setViewGoneOnMainThread(view: View?) =
        setViewVisibilityOnMainThread(View.GONE, view)

    fun scrollToBottom(
        view: NestedScrollView?,
    ) {
        // A null scroll view returns here, because getPosition gives null for it.
        val position = getPosition(view) ?: return
        view?.smoothScrollTo(position.first, position.second)
    }

    fun scrollToBottom(
        view: ScrollView?,
    ) {
        val position = getPosition(view) ?: return
        view?.smoothScrollTo(position.first, position.second)
    }

    fun scrollToView(
        scrollView: NestedScrollView?,
        view: View?,
    ) {
        scrollView ?: return
        view ?: return
        // Posting lets a pending layout pass finish first, so view.bottom is current. The scroll
        // puts the top of the viewport at the view's bottom edge, in the coordinates of the view's
        // parent.
        scrollView.post {
            scrollView.smoothScrollTo(0, view.bottom)
        }
    }

    fun scrollToView(
        scrollView: ScrollView?,
        view: View?,
    ) {
        scrollView ?: return
        view ?: return
        scrollView.post {
            scrollView.smoothScrollTo(0, view.bottom)
        }
    }

    fun scrollPanelToBeVisibleOnView(
        scrollView: NestedScrollView?,
        view: View?,
        padding: Float = 0f,
        delay: Long = 0L,
    ) {
        // The drawing rect is the visible region in content coordinates, so its bottom is scrollY
        // plus the visible height.
        val visibleHeight = Rect().also {
            scrollView?.getDrawingRect(it)
        }
        // This is the distance the view's bottom lies below the visible bottom, plus padding. For
        // example, a bottom of 1500, a visible bottom of 1200 and a padding of 16 give a scroll of
        // 316 down. A negative result scrolls up. The value is fixed now, not when the delayed
        // runnable runs.
        val y = (view?.bottom ?: 0) - visibleHeight.bottom + padding.toInt()

        scrollView?.postDelayed({
            scrollView.smoothScrollBy(0, y)
        }, delay)
    }

    fun scrollPanelToFocusOnView(
        scrollView: NestedScrollView?,
        view: View?,
        padding: Float = 0f,
        focus: ViewFocus = ViewFocus.BOTTOM,
        delay: Long = 0L,
    ) {
        // The target is computed at call time. A null view gives 0, which scrolls to the top plus
        // the padding. For example, TOP with a top of 400 and a padding of -50 scrolls to 350.
        val y = when (focus) {
            ViewFocus.TOP -> view?.top ?: 0
            ViewFocus.BOTTOM -> view?.bottom ?: 0
            // CENTER gives the view's vertical centre. For example, top 100 and bottom 300 give 200.
            ViewFocus.CENTER -> ((view?.bottom ?: 0) + (view?.top ?: 0)) / 2
        }

        scrollView?.postDelayed({
            scrollView.smoothScrollTo(0, y + padding.toInt())
        }, delay)
    }

    fun applyColorToProgressBar(progress: ProgressBar, color: Int) {
        // The indeterminate drawable is tinted in place, so the bar shows the colour while it is
        // indeterminate.
        val dr = progress.indeterminateDrawable
        DrawableUtils.addColorFilter(dr, color)
    }

    /**
     *  Switches the text color and background between the follow-border and the primary solid style
     */
    fun TextView?.applyFollowButtonStyle(isOnFollowSelector: Boolean) {
        this ?: return
        val textColor = when (isOnFollowSelector) {
            true -> R.color.selector_text_btn_follow_border
            false -> R.color.selector_text_btn_primary_solid
        }
        val background = when (isOnFollowSelector) {
            true -> R.drawable.btn_follow_border
            false -> R.drawable.btn_follow_solid
        }
        // Resolving the colour state list with the context's theme lets the selector use theme
        // attributes.
        this.setTextColor(this.context.resources.getColorStateList(textColor, this.context.theme))
        this.setBackgroundResource(background)
    }

    fun View?.applyHeightAspectRatio(
        parentSize: Int,
        aspectRatio: WeAspectRatio,
    ) {
        // The width becomes parentSize and the height comes from aspectRatio.getHeightFromWidth
        // for that width, truncated to Int. The layout params are changed in place, so
        // requestLayout is needed to apply them.
        this?.layoutParams?.height = aspectRatio.getHeightFromWidth(parentSize.toFloat()).toInt()
        this?.layoutParams?.width = parentSize
        this?.requestLayout()
        this?.invalidate()
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so it takes the first branch. For a
     * staggered grid, only the entry of the first span is returned: span positions [3, 2] give 3.
     * Any other manager gives 0.
     */
    fun computeFirstVisibleItemPositionInLayoutManager(layoutManager: RecyclerView.LayoutManager): Int =
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val cellPositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(cellPositions)
                cellPositions[FIRST_ELEM_INDEX]
            }

            else -> 0
        }

    /**
     * A LinearLayoutManager with no visible item returns RecyclerView.NO_POSITION, which is -1,
     * and not 0.
     */
    fun computeLastVisibleItemPositionInLayoutManager(layoutManager: RecyclerView.LayoutManager): Int =
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                val cellPositions = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(cellPositions)
                // The largest entry across all spans is returned.
                cellPositions.maxOrNull() ?: 0
            }

            else -> 0
        }

    fun dispatchMotionEventToViewHierarchy(
        event: MotionEvent?,
        view: View,
        recursive: Boolean = false,
    ): Boolean {
        // The same event object goes to every leaf view without a coordinate offset. Groups never
        // receive it through dispatchTouchEvent; the recursion descends into them. Every leaf gets
        // the event even after one has consumed it, and the result is true if any leaf returned
        // true.
        event ?: return false
        var isEventDispatched = false

        if (view is ViewGroup) {
            getViewGroupChildren(view).forEach {
                if (dispatchMotionEventToViewHierarchy(event, it)) {
                    isEventDispatched = true
                }
            }
        } else {
            isEventDispatched = view.dispatchTouchEvent(event)
        }

        return isEventDispatched
    }

    /** Collects all descendants of [rootView]; nested [ViewGroup]s themselves are
     * included only when [valueOrElse] is true.
     */
    fun getViewGroupChildrenRecursive(rootView: ViewGroup?, valueOrElse: Boolean = true): ArrayList<View> {
        val result = ArrayList<View>()
        val childCount = rootView?.childCount ?: 0
        (0 until childCount).forEach {
            when (val child = rootView?.getChildAt(it)) {
                is ViewGroup -> {
                    if (valueOrElse) {
                        result.add(child)
                    }

                    // Each group is added before its descendants. A root holding [A(group holding
                    // b), c] gives [A, b, c] with the flag on and [b, c] with it off.
                    result.addAll(getViewGroupChildrenRecursive(child, valueOrElse))
                }

                else -> {
                    child?.let { view -> result.add(view) }
                }
            }
        }

        return result
    }

    /**
     * Direct children in index order; a view that is not a group has none.
     */
    fun View.getChildren(): List<View> =
        if (this is ViewGroup) {
            (0 until childCount).map(::getChildAt)
        } else {
            listOf()
        }

    /**
     * Measures every adapter row with unconstrained specs and returns the widest measured width,
     * or 0 for an empty adapter.
     */
    fun getMeasuredContentWidth(context: Context, listAdapter: ListAdapter): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        var maxWidth = 0
        var view: View? = null
        var lastType = 0
        var placeholder: FrameLayout? = null
        val count = listAdapter.count
        for (i in 0 until count) {
            val positionType = listAdapter.getItemViewType(i)
            // A convert view is reused only while consecutive rows share a view type. For example,
            // types [0, 0, 1] let row 1 reuse row 0's view, while row 2 gets null.
            if (positionType != lastType) {
                lastType = positionType
                view = null
            }

            // One placeholder parent is created lazily and passed to getView, so rows can inflate
            // against a parent and get layout params.
            if (placeholder == null) {
                placeholder = FrameLayout(context)
            }
            view = listAdapter.getView(i, view, placeholder)
            view?.measure(widthMeasureSpec, heightMeasureSpec)

            val width = view?.measuredWidth ?: 0
            if (width > maxWidth) {
                maxWidth = width
            }
        }
        return maxWidth
    }

    /**
     * Returns [x, y] on screen, or [0, 0] for a null view.
     */
    fun getViewLocation(view: View?): IntArray {
        val array = IntArray(2)
        view?.getLocationOnScreen(array)
        return array
    }

    fun getTabLayoutTextViews(tabLayout: TabLayout): ArrayList<TextView> {
        val result = arrayListOf<TextView>()

        // The first child of the TabLayout is taken as the container of the tab views. Tabs
        // without a TextView are skipped, so the list can be shorter than the tab count.
        val layout = tabLayout.getChildAt(0)
        getViewGroupChildren(layout as? ViewGroup).forEach {
            getTextViewForTab(it)?.let { textView ->
                result.add(textView)
            }
        }

        return result
    }

    /**
     * The index in the list matches the tab position; entries are null where getTabAt returns
     * null.
     */
    fun getTabLayoutTabs(tabLayout: TabLayout): ArrayList<TabLayout.Tab?> {
        val tabsCount = tabLayout.tabCount
        return arrayListOf<TabLayout.Tab?>().apply {
            (0 until tabsCount).forEach {
                add(tabLayout.getTabAt(it))
            }
        }
    }

    fun isPointInsideView(
        rawX: Float,
        rawY: Float,
        view: View?,
        verticalOffset: Float,
    ): Boolean {
        // Raw screen coordinates are compared with the view's on-screen bounds, with the top
        // shifted up by verticalOffset. The bounds are exclusive. For example, a view at (100,
        // 500) of size 200x100 with an offset of 50 accepts y only between 450 and 550, both
        // excluded.
        view ?: return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1] - verticalOffset.toInt()

        return (rawX > viewX && rawX < viewX + view.width) &&
            (rawY > viewY && rawY < viewY + view.height)
    }

    /**
     * A snapshot of the direct children; later changes to the group do not affect the returned
     * list.
     */
    fun getViewGroupChildren(parent: ViewGroup?): ArrayList<View> {
        val result = arrayListOf<View>()
        val childCount = parent?.childCount ?: 0
        (0 until childCount).forEach {
            parent?.getChildAt(it)?.let { childView ->
                result.add(childView)
            }
        }
        return result
    }

    fun getViewChildAt(viewGroup: ViewGroup?, index: Int): View? {
        val childs = getViewGroupChildren(viewGroup)
        // An index outside the range gives null instead of throwing.
        return childs.getOrNull(index)
    }

    fun getRelativeViewBoundsToParent(view: View?, parentView: ViewGroup?): Rect? {
        // The view's drawing rect, in its own coordinates, is offset into the parent's
        // coordinates. Membership is checked by id first; without a match the result is null.
        if (isViewInViewGroup(view, parentView)) {
            val result = Rect(0, 0, 0, 0)
            view?.getDrawingRect(result)

            parentView?.offsetDescendantRectToMyCoords(view, result)
            return result
        }

        return null
    }

    fun removeRuleInRelativeParent(view: View?, rule: Int) {
        // No-op unless the view has RelativeLayout params. The removed rule applies at the next
        // layout pass.
        getRelativeParentParams(view)?.removeRule(rule)
    }

    fun View.isVisible() = visibility == View.VISIBLE

    /**
     * The JVM name avoids a clash with the View.isVisible() extension. A null view counts as not
     * visible.
     */
    @JvmName("isViewVisible")
    fun isVisible(view: View?): Boolean = view?.isVisible() == true

    /**
     * Shows [textString] in [text] and lets [readMoreView] toggle between the collapsed
     * ([maxLines]) and the expanded text. [readMoreView] is only shown when the text is ellipsized.
     */
    fun showMoreOrLessText(
        text: TextView?,
        readMoreView: TextView?,
        textString: String?,
        maxLines: Int,
        context: Context,
    ) {
        if (textString.isNullOrBlank() || text == null || readMoreView == null) return

        // Each call keeps its own expanded flag, captured by this call's click listener.
        var textIsExpanded = false
        text.text = textString

        // Posting waits until the text has been laid out, so lineCount and layout are valid. The
        // read-more view's visibility changes only when the text fills exactly maxLines; otherwise
        // it stays as it was.
        text.post {
            if (text.lineCount == maxLines) {
                // The ellipsis count of the last line is the number of characters cut off there,
                // so a value above 0 means the text was truncated.
                val lastChar = text.layout.getEllipsisCount(text.lineCount - 1)

                val hasMore = lastChar > 0
                readMoreView.setVisible(hasMore)
            }
        }

        readMoreView.setOnClickListener {
            if (!textIsExpanded) {
                text.maxLines = EXPANDED_TEXT_MAX_LINES
                text.requestLayout()
                readMoreView.text = ResourcesUtils.getString(context, R.string.description_read_less)
                textIsExpanded = true
            } else {
                text.maxLines = maxLines
                text.requestLayout()
                readMoreView.text = ResourcesUtils.getString(context, R.string.description_read_more)
                textIsExpanded = false
            }
        }
    }

    /**
     * Puts a RippleDrawable background into the pressed and enabled state so the ripple shows.
     * This does not reset the state afterwards, and other backgrounds are left unchanged.
     */
    fun View.showRipple() {
        (this.background as? RippleDrawable)?.state = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled,
        )
    }

    /**
     * Generates a simulated click on the View at the given x and y coordinates
     * by dispatching a touch down and a touch up event to it.
     */
    fun simulateClick(x: Float, y: Float, view: View) {
        // Down and up share the same timestamps, so the simulated press takes no time. The x and y
        // values are in the coordinates of the view that receives the events.
        val downTime: Long = SystemClock.uptimeMillis()
        val eventTime: Long = SystemClock.uptimeMillis()
        val pp: MotionEvent.PointerProperties = MotionEvent.PointerProperties()
        pp.id = 0
        pp.toolType = MotionEvent.TOOL_TYPE_FINGER
        val pps: Array<MotionEvent.PointerProperties> = arrayOf<MotionEvent.PointerProperties>(pp)

        // pointer coordinates
        val pc: MotionEvent.PointerCoords = MotionEvent.PointerCoords()
        pc.x = x
        pc.y = y
        pc.pressure = 1f
        pc.size = 1f
        val pcs: Array<MotionEvent.PointerCoords> = arrayOf<MotionEvent.PointerCoords>(pc)

        // touch down, we always send touch down first!
        val event: MotionEvent = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_DOWN,
            1,
            pps,
            pcs,
            0,
            0,
            1f,
            1f,
            0,
            0,
            0,
            0,
        )
        view.dispatchTouchEvent(event)
        // The up event reuses the same pointer arrays, so it is released at the same point where
        // it was pressed.
        val event2: MotionEvent = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_UP,
            1,
            pps,
            pcs,
            0,
            0,
            1f,
            1f,
            0,
            0,
            0,
            0,
        )
        view.dispatchTouchEvent(event2)
    }

    fun setTextViewsColor(textColor: Int, vararg textViews: TextView?) {
        textViews.forEach { textView -> textView?.setTextColor(textColor) }
    }

    fun setTextViewTypeface(typeface: Typeface, vararg textViews: TextView?) {
        textViews.forEach { textView -> textView?.setTypeface(typeface) }
    }

    fun makeFullSpan(rowView: View): View {
        // Only a view whose params already came from a StaggeredGridLayoutManager can be made
        // full-span. Any other view is only logged and returned unchanged, and the view is
        // returned so calls can be chained.
        if (rowView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            (rowView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        } else {
            Log.d(
                this::class.java.name,
                "makeFullSpan won't work on a view outside a StaggeredGridLayoutManager",
            )
        }
        return rowView
    }

    /**
     * Listeners are left in place. Setting a click listener later makes a view clickable again.
     */
    fun makeViewNotClickable(vararg views: View?) {
        views.filterNotNull().forEach {
            it.isClickable = false
        }
        views.filterNotNull().forEach {
            it.isLongClickable = false
        }
        views.filterNotNull().forEach {
            it.isFocusable = false
        }
    }

    fun View?.startDragForView(dragShadow: View.DragShadowBuilder? = null) {
        this ?: return
        // A view without a tag is rejected with an IllegalStateException before any drag starts.
        if (tag == null) {
            throw IllegalStateException("You need to define a tag view")
        }
        // The clip data is an empty plain-text clip, and the view itself is the local state that
        // drop targets read back. The default shadow is drawn from the view. Flags of 0 keep the
        // drag inside the app's own window.
        startDragAndDrop(
            ClipData.newPlainText("", ""),
            dragShadow ?: View.DragShadowBuilder(this),
            this,
            0,
        )
        // The view is hidden while keeping its layout space, whatever startDragAndDrop returned.
        visibility = View.INVISIBLE
    }

    fun startDragForView(view: View?) = view.startDragForView()

    /**
     * Removing the tab's ImageView and adding it back at index 1 makes it the second child. For
     * example, [A, B, Icon] becomes [A, Icon, B].
     */
    fun putImageViewAfterTextViewInTabLayout(tab: TabLayout.Tab?) {
        ((tab?.view as? LinearLayout))?.let { layout ->
            getImageViewForTab(layout).also {
                layout.removeView(it)
                layout.addView(it, 1)
            }
        }
    }

    /**
     * Because siblings sharing the view's own id are excluded, asking for that id gives null.
     */
    fun getSiblingById(view: View, id: Int): View? = getViewSiblings(view).firstOrNull {
        it.id == id
    }

    /**
     * Picks which part of the view scrollPanelToFocusOnView scrolls to: the top edge, the bottom
     * edge or the vertical centre.
     */
    enum class ViewFocus {
        TOP, BOTTOM, CENTER
    }
}
