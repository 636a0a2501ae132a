/*
 * Extends ViewPager to limit which way a user may drag, to add next, previous and clamped page
 * navigation, and to re-run the page transformer on each scroll step. Touch and intercept events
 * first pass through isSwipeAllowed, and only allowed events reach ViewPager's own handling. For
 * RIGHT or LEFT, the x of each ACTION_DOWN is stored in initialX and each later ACTION_MOVE is
 * compared to it, so the down event must arrive first. Both setPageTransformer overloads keep the
 * transformer so that onPageScrolled can apply it again through fixedPageScrolled.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.solnovan.ui.adapter.listener.NavigationViewPagerManager

open class WeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Null until setAllowedSwipeDirection is called. Null takes the else branch in isSwipeAllowed,
     * where neither the RIGHT nor the LEFT check matches, so every swipe is allowed.
     */
    private var swipeDir: SwipeDirection? = null
    /**
     * The x of the latest ACTION_DOWN, used as the baseline for the direction check on later
     * moves.
     */
    private var initialX: Float = 0F
    private var navigationViewPagerManager: NavigationViewPagerManager? = null
    /**
     * Holds the transformer passed to either setPageTransformer overload and is read by
     * fixedPageScrolled.
     */
    private var pageTransformer: PageTransformer? = null

    override fun setPageTransformer(
        reverseDrawingOrder: Boolean,
        transformer: PageTransformer?
    ) {
        super.setPageTransformer(reverseDrawingOrder, transformer)
        this.pageTransformer = transformer
    }

    override fun setPageTransformer(
        reverseDrawingOrder: Boolean,
        transformer: PageTransformer?,
        pageLayerType: Int
    ) {
        super.setPageTransformer(reverseDrawingOrder, transformer, pageLayerType)
        this.pageTransformer = transformer
    }

    /**
     * Applies the page transformer to every non-decor child using its current scroll position
     */
    private fun fixedPageScrolled() {
        val width = measuredWidth
        // The page content width is the divisor. For example, with width 1000, no padding and
        // scrollX 1000, a child at left 2000 gets (2000-0-1000)/1000 = 1.0, one page to the right,
        // and a child at left 1000 gets 0, centred.
        val offsetPixels = width - paddingLeft - paddingRight
        if (pageTransformer == null) return
        val scrollX = scrollX
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            // Decor children are not pages and do not scroll with them, so they are not
            // transformed.
            if (lp.isDecor) continue
            val transformPos =
                (child.left - paddingLeft - scrollX).toFloat() / offsetPixels.toFloat()
            pageTransformer?.transformPage(child, transformPos)
        }
    }

    /**
     * Returns total pages count
     */
    private val itemCount: Int
        get() = (adapter?.count ?: 0)

    /**
     * Returns range of item indices
     */
    private val itemRange: IntRange
        get() {
            // Gives an empty range when there is no adapter.
            return 0 until itemCount
        }

    /**
     * Shows next page if exist
     *
     * @param smoothScroll - scroll with animation
     */
    fun goToNextPage(smoothScroll: Boolean = true) {
        turnPage(smoothScroll, true)
    }

    /**
     * Shows previous page if exist
     *
     * @param smoothScroll - scroll with animation
     */
    fun goToPreviousPage(smoothScroll: Boolean = true) {
        turnPage(smoothScroll, false)
    }

    /**
     * Shows next or previous page
     *
     * @param smoothScroll - scroll with animation
     * @param goNext       - turn next page true, previous false
     */
    private fun turnPage(smoothScroll: Boolean, goNext: Boolean) {
        if (itemCount == 0) return
        val currItem: Int = currentItem
        val itemRange: IntRange = itemRange

        // The target can be -1 or itemCount at either end. ViewPager clamps it to the adapter
        // bounds, so at an end the page does not change.
        when (currItem) {
            in itemRange -> {
                setCurrentItem(currItem + (if (goNext) 1 else -1), smoothScroll)
            }
        }
    }

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        // ALL and NONE decide without looking at the event. Any other value, including null,
        // checks the action.
        return when (swipeDir) {
            SwipeDirection.ALL -> true
            SwipeDirection.NONE -> false
            else -> {
                var allowed = true
                // Actions other than DOWN and MOVE, such as UP and CANCEL, stay allowed so a
                // gesture can always finish.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> allowed = onSwipeActionDown(event)
                    MotionEvent.ACTION_MOVE -> allowed = onSwipeActionMove(event)
                }
                allowed
            }
        }
    }

    private fun onSwipeActionDown(event: MotionEvent): Boolean {
        initialX = event.x
        return true
    }

    private fun onSwipeActionMove(event: MotionEvent): Boolean {
        try {
            // A positive diffX means the finger moved right. For example, down at 100 and move at
            // 160 gives 60, which is refused under RIGHT, while a negative value is refused under
            // LEFT.
            val diffX: Float = event.x - initialX
            if (diffX > 0F && swipeDir == SwipeDirection.RIGHT) return false
            if (diffX < 0F && swipeDir == SwipeDirection.LEFT) return false
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return true
    }

    fun setCurrentItemSafely(newPosition: Int, smoothScroll: Boolean = false) {
        // Clamps to the last page, e.g. 7 with 5 pages becomes 4. With no pages it does nothing.
        if (itemCount == 0) return
        setCurrentItem(newPosition.coerceIn(itemRange), smoothScroll)
    }

    /**
     * An open hook for subclasses to report the page to save. setRestorePage below jumps to it
     * without animation.
     */
    open fun getRestorePage(): Int = currentItem

    open fun setRestorePage(pageNumber: Int) {
        setCurrentItem(pageNumber, false)
    }

    /**
     * With no adapter the target is -1 while currentItem is 0, so this returns false.
     */
    fun isAtLastPage(): Boolean = currentItem == itemCount - 1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val itemCount: Int = currentItem

        // Holds currentItem, so the early false return happens only when the first page is shown
        // and the pager has no child views.
        if (itemCount == 0 && childCount == 0) {
            return false
        }

        // When the direction is refused, super is skipped and false is returned, so ViewPager
        // never sees the event and does not scroll.
        var allowed = isSwipeAllowed(event)

        if (allowed) {
            allowed = super.onTouchEvent(event)
        }

        return allowed
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val itemCount: Int = currentItem

        if (itemCount == 0 && childCount == 0) {
            return false
        }

        var allowed = isSwipeAllowed(event)

        // Returning false here leaves the event to the child views instead of the pager.
        if (allowed) {
            allowed = super.onInterceptTouchEvent(event)
        }

        return allowed
    }

    /**
     * Re-applies the page transformer after each scroll step
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Runs after super so that the transformer is applied again using the children's final
        // positions for this step.
        fixedPageScrolled()
    }

    /**
     * Set allowed Swipe direction (All, None, left, right)
     *
     * @param direction - direction in which swiping is allowed
     */
    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        // Applies from the next touch event. A change made mid-gesture is compared against the
        // initialX recorded earlier.
        this.swipeDir = direction
    }

    /**
     * Sets a NavigationViewPagerManager
     *
     * @param manager - navigation manager of this pager
     */
    fun setNavigationViewPagerManager(manager: NavigationViewPagerManager) {
        this.navigationViewPagerManager = manager
    }

    /**
     * Available swipe options.
     */
    enum class SwipeDirection {
        NONE,
        ALL,
        RIGHT,
        LEFT
    }
}
