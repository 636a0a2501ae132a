/*
 * Shows a step counter as current step and total, above a row of non-clickable tabs. Each tab
 * covers stepsPerTab steps, and any leftover steps fold into the last tab. The step count, steps
 * per tab and start ordinal come from XML attributes or setters, and they may only change before
 * the first layout. After layout, initTabs builds the tabs and then replays goToStep, which marks
 * passed tabs and selects and widens the current one.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayout
import com.solnovan.R
import com.solnovan.base.R.styleable
import com.solnovan.base.databinding.ViewStepProgressBinding
import com.solnovan.util.viewbinding.ViewGroupInflaterViewBindingDelegate

class StepProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStepProgressBinding
        by ViewGroupInflaterViewBindingDelegate(ViewStepProgressBinding::inflate, this)

    /**
     * The total shown as the count text. It must be zero or more and can only be set before
     * layout. Changing it alone does not rebuild the tabs; only the stepsPerTab setter schedules
     * that.
     */
    var stepCount = STEP_COUNT_DEFAULT
        set(value) {
            require(isLaidOut.not()) { "view is already laid out" }
            require(value >= 0) { "count cannot be negative" }

            field = value
            setCountOfStepsView(value)
        }

    /**
     * Must be at least 1 because tabCount divides stepCount by it. Setting it schedules a tab
     * rebuild through setTabs.
     */
    var stepsPerTab = STEPS_PER_TAB_DEFAULT
        set(value) {
            require(isLaidOut.not()) { "view is already laid out" }
            require(value >= 1) { "steps per tab must be positive" }

            field = value
            setTabs()
        }

    var ordinal = START_ORDINAL_DEFAULT
        private set

    /**
     * Integer division drops the remainder. For example, 7 steps at 3 per tab give 2 tabs, and the
     * leftover step belongs to the last tab.
     */
    private val tabCount
        get() = stepCount / stepsPerTab

    init {
        parseAttributeSet(attrs)
    }

    /**
     * Sends the final stepCount % stepsPerTab steps to the last tab. With 7 steps at 3 per tab,
     * step 6 leaves 1 step, which is not more than the remainder of 1, so it maps to tab 1 and not
     * to 6 / 3 = 2. Step 4 maps to 4 / 3 = 1 directly. With no remainder, every step maps to
     * ordinal / stepsPerTab.
     */
    private fun getTabPositionForStep(ordinal: Int): Int {
        val tabPosition = ordinal / stepsPerTab
        val stepsWithoutTab = stepCount - ordinal
        val redundantSteps = stepCount % stepsPerTab
        val isLastTab = stepsWithoutTab <= redundantSteps
        return if (isLastTab) tabCount - 1 else tabPosition
    }

    /**
     * stepCount is read first because the start ordinal is range-checked against it. stepsPerTab
     * is read last because its setter schedules tab creation. Without an AttributeSet the defaults
     * stay and no tabs are scheduled here.
     */
    private fun parseAttributeSet(attrs: AttributeSet?) {
        if (attrs == null) return
        context.obtainStyledAttributes(
            attrs,
            styleable.StepProgressView,
        ).apply {
            parseStepCountAttr()
            parseStartOrdinalAttr()
            parseStepsPerTabAttr()
        }.recycle()
    }

    private fun TypedArray.parseStartOrdinalAttr() {
        val startingOrdinal = getInteger(
            styleable.StepProgressView_startOrdinal,
            START_ORDINAL_DEFAULT,
        )
        setStartOrdinal(startingOrdinal)
    }

    private fun TypedArray.parseStepCountAttr() {
        stepCount = getInteger(
            styleable.StepProgressView_stepCount,
            STEP_COUNT_DEFAULT,
        )
    }

    private fun TypedArray.parseStepsPerTabAttr() {
        stepsPerTab = getInteger(
            styleable.StepProgressView_stepsPerTab,
            STEPS_PER_TAB_DEFAULT,
        )
    }

    private fun setCountOfStepsView(stepCount: Int) {
        binding.countOfSteps.text = stepCount.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun setCurrentStepOrdinal(ordinal: Int) {
        // The ordinal is shown one-based, so ordinal 0 displays "1".
        val oneIndexedStep = ordinal + 1
        binding.currentStep.text = oneIndexedStep.toString()
    }

    /**
     * Selects the step's tab and gives it the selected width. If no tab exists at that position,
     * for example before initTabs has run, nothing changes.
     */
    private fun setCurrentStepTab(ordinal: Int) {
        val tabPosition = getTabPositionForStep(ordinal)
        val nextStepTab = binding.tabs.getTabAt(tabPosition) ?: return
        nextStepTab.select()
        nextStepTab.view
            .updateLayoutParams<LinearLayout.LayoutParams> {
                width = resources.getDimensionPixelSize(R.dimen.view_step_progress_item_selected_width)
            }
    }

    /**
     * Before the first layout, or while a layout is pending, the build is deferred to a
     * layout-change listener. That listener unregisters itself before building, so it runs only
     * once.
     */
    private fun setTabs() {
        if (ViewCompat.isLaidOut(this).not() || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    initTabs()
                }
            })
        } else initTabs()
    }

    /**
     * Rebuilds all tabs from scratch. They are made unclickable so that only goToStep changes the
     * selection. The current ordinal is then replayed to restore the passed and selected styling.
     */
    private fun initTabs() {
        val tabLayout = binding.tabs
        tabLayout.removeAllTabs()
        repeat(tabCount) {
            val newTab = tabLayout.newTab()
            tabLayout.addTab(newTab)
            newTab.view.isClickable = false
            newTab.view.setBackgroundResource(R.drawable.bg_step_progress_item)
            newTab.view.updateLayoutParams<LinearLayout.LayoutParams> {
                marginEnd = resources.getDimensionPixelOffset(R.dimen.offset_8)
            }
        }
        goToStep(ordinal)
    }

    /**
     * Returns a tab at or after the target to the normal width and the not-yet-passed background.
     */
    private fun updateNextStepTab(tabPosition: Int) {
        val nextStepTab = binding.tabs.getTabAt(tabPosition) ?: return
        updateStepTab(nextStepTab)
        nextStepTab.view.setBackgroundResource(R.drawable.bg_step_progress_item)
    }

    /**
     * Marks a tab before the target as passed and sets it to the normal width.
     */
    private fun updatePriorStepTab(tabPosition: Int) {
        val priorStepTab = binding.tabs.getTabAt(tabPosition) ?: return
        updateStepTab(priorStepTab)
        priorStepTab.view.setBackgroundResource(R.drawable.bg_step_progress_item_passed)
    }

    private fun updateStepTab(tab: TabLayout.Tab) {
        tab.view.updateLayoutParams<LinearLayout.LayoutParams> {
            width = resources.getDimensionPixelSize(R.dimen.view_step_progress_item_size)
        }
    }

    /**
     * Accepts only steps in 0 until stepCount; any other value returns false and changes nothing.
     * A forward move, including one to the same step, restyles tabs before the target as passed. A
     * backward move resets tabs from the last down to the target. Either sweep returns the
     * previously widened tab to normal width before setCurrentStepTab widens the target, so this
     * order is required. Returns true only when the step did not change.
     */
    fun goToStep(ordinal: Int): Boolean {
        if (ordinal in 0 until stepCount) {
            val isForwardNavigation = this.ordinal <= ordinal
            val tabPosition = getTabPositionForStep(ordinal)

            if (isForwardNavigation) {
                // forward nav -> update prior tabs
                repeat(tabPosition) { updatePriorStepTab(it) }
            } else {
                // backward nav -> update next tabs
                for (i in tabCount - 1 downTo tabPosition) {
                    updateNextStepTab(i)
                }
            }
            setCurrentStepOrdinal(ordinal)
            setCurrentStepTab(ordinal)

            val isSameStep = ordinal == this.ordinal
            this.ordinal = ordinal
            return isSameStep
        }
        return false
    }

    /**
     * Applies the start ordinal after inflation so the step text is set. Tabs that do not exist
     * yet are skipped.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        goToStep(ordinal)
    }

    /**
     * Sets only the initial step and its text. Tab styling follows when initTabs replays goToStep.
     */
    fun setStartOrdinal(ordinal: Int) {
        require(isLaidOut.not()) { "view is already laid out" }
        require(ordinal in 0 until stepCount) { "ordinal must be in itemCount bounds" }

        this.ordinal = ordinal
        setCurrentStepOrdinal(ordinal)
    }

    companion object {
        private const val START_ORDINAL_DEFAULT = 0
        private const val STEP_COUNT_DEFAULT = 1
        private const val STEPS_PER_TAB_DEFAULT = 1
    }
}
