/*
 * Draws a line chart as a custom View: evenly spaced horizontal axis lines, a label under every
 * entry slot, a dot for each non-null value, lines joining neighbouring non-null values, and
 * optional captions above or below each dot. Callers assign `entries`, which stores the list,
 * requests a redraw and recomputes the plot margins from the current label text size. Each
 * `onDraw` rescales values to the plot area from the minimum and maximum non-null values. The
 * constructor builds default paints, computes margins, then overrides the paints from XML
 * attributes; the paints are shared state that every draw step reads.
 */
package com.solnovan.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.content.res.ResourcesCompat
import com.solnovan.base.R
import kotlin.math.abs

/*
    Known limitations:
        01. Does not support any of `entries` values being `Float.MAX_VALUE`
        02. Does not support any of `label` values having new line characters
        03. Does not support any of `caption` values having new line characters
*/
class LineChartView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    // One chart slot. A null `value` draws no dot and no line to or from this slot, but `label` is
    // still drawn; a null `caption` skips only the caption.
    data class ChartEntry(
        val value: Float?,
        val label: String,
        val caption: String?
    )
    
    // Every entry gets an equal-width slot, so the list order is the left-to-right order on
    // screen.
    var entries = emptyList<ChartEntry>()
        @UiThread
        set(value) {
            /**
             * `invalidate` only schedules a redraw on the UI thread, so the offsets recomputed on
             * the next line are ready before `onDraw` runs.
             */
            field = value
            invalidate()
            /**
             * Recomputed here because the margins depend on `labelsPaint.textSize`; a later text
             * appearance change is reflected only after `entries` is assigned again.
             */
            chartOffsets = computeChartOffsets()
        }
    
    // Number of horizontal axis lines, spread from the bottom to the top of the plot area. Setting
    // it does not invalidate, so a change shows on the next redraw.
    var axisCount = AXIS_COUNT_DEFAULT
    
    private val axisPaint: Paint
    private val entriesPaint: Paint
    private val captionPaint: Paint
    private val labelsPaint: Paint
    
    // Horizontal inset applied on both sides, shared by the axis lines and the entry slots.
    private val xOffset by lazy { resources.getDimensionPixelSize(R.dimen.offset_16).toFloat() }
    // Vertical gap used around the plot area, between captions and dots, and under the labels.
    private val yOffset by lazy { resources.getDimensionPixelSize(R.dimen.offset_8).toFloat() }
    // Extra spacing between the plot bottom and the label baseline.
    private val labelTextOffset by lazy { resources.getDimensionPixelSize(R.dimen.offset_4).toFloat() }
    
    // Margins that separate the plot area from the view edges; the top and bottom ones include
    // room for text.
    private var chartOffsets: ChartOffsets
    
    init {
        axisPaint = Paint().apply {
            isAntiAlias = true
            color = AXIS_COLOR_DEFAULT
            strokeWidth = AXIS_WIDTH_DEFAULT
        }
        
        entriesPaint = Paint().apply {
            isAntiAlias = true
            color = CHART_COLOR_DEFAULT
            strokeWidth = CHART_WIDTH_DEFAULT
        }
        
        captionPaint = Paint().apply {
            isAntiAlias = true
            color = CAPTION_TEXT_COLOR_DEFAULT
            textSize = CAPTION_TEXT_SIZE_DEFAULT
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        }
        
        labelsPaint = Paint().apply {
            isAntiAlias = true
            color = LABEL_TEXT_COLOR_DEFAULT
            textSize = LABEL_TEXT_SIZE_DEFAULT
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        }
        
        // Must follow the paint setup because it reads `labelsPaint.textSize`; at this point that
        // is still the default size, since the attributes are parsed below.
        chartOffsets = computeChartOffsets()
        
        // A null `attrs` is accepted, in which case every `parse*` call falls back to its default.
        val attributes = context.obtainStyledAttributes(attrs,
                                                        R.styleable.LineChartView)
        
        attributes.apply {
            parseAxisColor(this)
            parseAxisWidth(this)
            parseChartColor(this)
            parseChartWidth(this)
            parseLabelTextAppearance(this)
            parseCaptionTextAppearance(this)
            // Recycled only after every parser has read from the array.
            recycle()
        }
    }
    
    // The drawing order sets the layering: axes at the back, then labels, the line and dots, and
    // captions on top.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        drawAxes(canvas)
        drawLabels(canvas)
        drawChart(canvas)
        drawCaptions(canvas)
    }
    
    // None of these public setters invalidate, so changes made after layout appear on the next
    // redraw.
    fun setAxisColor(@ColorInt color: Int) {
        axisPaint.color = color
    }
    
    fun setAxisWidth(width: Float) {
        axisPaint.strokeWidth = width
    }
    
    fun setCaptionTextAppearance(attributes: TypedArray) {
        setPaintTextAppearance(captionPaint, attributes)
    }
    
    fun setChartEntriesColor(@ColorInt color: Int) {
        entriesPaint.color = color
    }
    
    fun setChartLineWidth(width: Float) {
        entriesPaint.strokeWidth = width
    }
    
    fun setLabelTextAppearance(attributes: TypedArray) {
        setPaintTextAppearance(labelsPaint, attributes)
    }
    
    // Example with offsets of 48, 24 and 12 px and a text size of 30: left = right = 48, top = 54,
    // bottom = 66.
    private fun computeChartOffsets(): ChartOffsets =
            ChartOffsets(
                    left = xOffset,
                    top = yOffset + labelsPaint.textSize,
                    right = xOffset,
                    bottom = yOffset + labelsPaint.textSize + labelTextOffset
            )
    
    // Uses a single pass that skips nulls. It returns null for an empty list or one where every
    // value is null, and both draw methods then stop early.
    private fun computeEntriesBounds(): ValueBounds? {
        var currentMinValue: Float? = null
        var currentMaxValue: Float? = null
        
        entries
                .asSequence()
                .map { it.value }
                .forEach { value ->
                    if (value != null) {
                        // The first non-null value seeds both bounds; later values only widen
                        // them. For example, values 3, null, 7 and 1 give min 1 and max 7.
                        if (currentMinValue == null) {
                            currentMinValue = value
                        } else if (value < currentMinValue!!) {
                            currentMinValue = value
                        }
                        
                        if (currentMaxValue == null) {
                            currentMaxValue = value
                        } else if (value > currentMaxValue!!) {
                            currentMaxValue = value
                        }
                    }
                }
        
        if (currentMinValue == null || currentMaxValue == null) {
            return null
        }
        
        return ValueBounds(min = currentMinValue!!,
                           max = currentMaxValue!!)
    }
    
    // Splits the inner width into `totalEntriesCount` equal slots and returns the centre of the
    // slot. Example: width 1000 and horizontal offsets 96 give a slot of 180.8, so index 2 of 5 is
    // 48 + 361.6 + 90.4 = 500.
    private fun computeEntryX(entryIndex: Int,
                              totalEntriesCount: Int): Float {
        val entryDistance = (width - chartOffsets.horizontal) / totalEntriesCount
        return chartOffsets.left + entryDistance * entryIndex + entryDistance / 2
    }
    
    // Maps `min` to the bottom of the plot area and `max` to the top, because screen y grows
    // downward. Example: an inner height of 480 with bounds 1 to 7 puts value 4 at 240, plus a top
    // offset of 54, giving 294.
    private fun computeEntryY(entryValue: Float,
                              valueBounds: ValueBounds): Float {
        val adjustedEffectiveHeight = height - chartOffsets.vertical
        // When every value is equal, `delta` is zero, so every dot is centred vertically instead
        // of dividing by zero.
        val entryY = if (valueBounds.delta == 0f) {
            adjustedEffectiveHeight * 0.5f
        } else {
            adjustedEffectiveHeight * (1 - (entryValue - valueBounds.min) / valueBounds.delta)
        }
        
        return chartOffsets.top + entryY
    }
    
    // Describes the change when moving from `firstValue` to `secondValue`; it is null when either
    // value is missing, so a null neighbour counts the same as no neighbour.
    private fun computeValueChangingType(firstValue: Float?,
                                         secondValue: Float?): ValueChangingType? =
            if (firstValue == null || secondValue == null) {
                null
            } else if (firstValue < secondValue) {
                ValueChangingType.ASCENDING
            } else if (firstValue > secondValue) {
                ValueChangingType.DESCENDING
            } else {
                ValueChangingType.NEUTRAL
            }
    
    private fun drawAxes(canvas: Canvas) {
        val visibleHeight = height - chartOffsets.vertical
        
        val intervalDistance = visibleHeight / (axisCount - 1)
        val startX = xOffset
        val stopX = width - xOffset
        
        repeat(times = axisCount) { lineIndex ->
            val y = height - lineIndex * intervalDistance - chartOffsets.bottom
            
            canvas.drawLine(startX,
                            y,
                            stopX,
                            y,
                            axisPaint)
            
            // The end circles have a radius of half the stroke width, which rounds the ends of
            // each axis line.
            canvas.drawCircle(startX,
                              y,
                              axisPaint.strokeWidth / 2,
                              axisPaint)
            
            canvas.drawCircle(stopX,
                              y,
                              axisPaint.strokeWidth / 2,
                              axisPaint)
        }
    }
    
    // Shares the value scaling with `drawChart` by recomputing the bounds, so captions line up
    // with the dots.
    private fun drawCaptions(canvas: Canvas) {
        val valueBounds = computeEntriesBounds() ?: return
        val totalEntriesCount = entries.size
        
        val captionBounds = Rect()
        entries.forEachIndexed { entryIndex, entry ->
            // accepting only valid entries
            val caption = entry.caption ?: return@forEachIndexed
            val entryValue = entry.value ?: return@forEachIndexed
            
            captionPaint.getTextBounds(caption,
                                       0,
                                       caption.length,
                                       captionBounds)
            
            // The text bounds width centres the caption horizontally on the entry's slot.
            val captionX = computeEntryX(entryIndex, totalEntriesCount) - captionBounds.width() / 2
            val entryYAxis = computeEntryY(entryValue, valueBounds)
            
            // Above: the baseline sits `yOffset` over the dot. Below: the baseline is pushed down
            // by the text height plus `yOffset`, so the text top sits roughly `yOffset` under the
            // dot.
            val captionY = if (shouldDrawCaptionAbove(entryIndex)) {
                entryYAxis - yOffset
            } else {
                entryYAxis + (captionBounds.height() + yOffset)
            }
            
            canvas.drawText(caption,
                            captionX,
                            captionY,
                            captionPaint)
        }
    }
    
    // One paint serves both dots and lines, so its alpha is reset before each kind of shape.
    private fun drawChart(canvas: Canvas) {
        val valueBounds = computeEntriesBounds() ?: return
        
        val values = entries.map { it.value }
        
        values.forEachIndexed { entryIndex, entryValue ->
            // accepting only valid values
            val value = entryValue ?: return@forEachIndexed
            
            val entryX = computeEntryX(entryIndex, entries.size)
            val entryY = computeEntryY(value, valueBounds)
            
            // draw entry point
            entriesPaint.alpha = ENTRY_ALPHA
            // The dot radius equals the line stroke width, so dots come out twice as wide as the
            // line.
            canvas.drawCircle(entryX, entryY, entriesPaint.strokeWidth, entriesPaint)
            
            // stop processing if there are no values to connect with
            val nextEntryIndex = entryIndex + 1
            // This `return` exits `drawChart` entirely, not just the lambda; it only happens at
            // the last element, after its dot is drawn.
            if (nextEntryIndex == values.size) return
            
            // accepting only valid values
            val nextValue = values[nextEntryIndex] ?: return@forEachIndexed
            
            // draw connecting line
            val nextEntryX = computeEntryX(nextEntryIndex, entries.size)
            val nextEntryY = computeEntryY(nextValue, valueBounds)
            
            // Lines use half alpha so that the fully opaque dots stand out where lines meet.
            entriesPaint.alpha = CHART_ALPHA
            canvas.drawLine(entryX, entryY, nextEntryX, nextEntryY, entriesPaint)
        }
    }
    
    // Labels are drawn for every entry, including those with null values, and all of them share
    // one baseline near the view bottom.
    private fun drawLabels(canvas: Canvas) {
        val absDescent = abs(labelsPaint.fontMetrics.descent)
        val labelBounds = Rect()
        
        entries.map { it.label }.forEachIndexed { dayNumber, dayLabel ->
            labelsPaint.getTextBounds(dayLabel,
                                      0,
                                      dayLabel.length,
                                      labelBounds)
            
            // This local `xOffset` shadows the property: it is half the label width, used to
            // centre the text on the slot.
            val xOffset = labelBounds.width() / 2.0f
            val x = computeEntryX(dayNumber, entries.size) - xOffset
            
            // Subtracting the descent keeps descenders such as "g" or "y" above the bottom margin.
            val y = height - absDescent - yOffset + labelTextOffset
            canvas.drawText(dayLabel,
                            x,
                            y,
                            labelsPaint)
        }
    }
    
    // Null values become `Float.MAX_VALUE`, so whenever any entry is null no real value counts as
    // the greatest, matching known limitation 01.
    private fun isEntryValueTheGreatest(entryValue: Float): Boolean {
        val currentGreatestValue = entries.asSequence()
                .map { it.value ?: Float.MAX_VALUE }
                .maxOrNull()
        
        return entryValue == currentGreatestValue
    }
    
    // Nulls map to `Float.MIN_VALUE`, the smallest positive Float, so when any entry is null, only
    // a value at or below it counts as the smallest.
    private fun isEntryValueTheSmallest(entryValue: Float): Boolean {
        val currentSmallestValue = entries.asSequence()
                .map { it.value ?: Float.MIN_VALUE }
                .minOrNull()
        
        return entryValue == currentSmallestValue
    }
    
    // A resource id is tried first so that a color state list can be used, taking its default
    // color; otherwise the attribute is read as a plain color. -1 marks that no resource was
    // found.
    private fun parseAxisColor(attributes: TypedArray) = attributes.apply {
        val colorStateListId = getResourceId(R.styleable.LineChartView_chartAxisColor, -1)
        
        @ColorInt
        val axisColor = if (colorStateListId != -1) {
            context.resources.getColorStateList(colorStateListId, context.theme).defaultColor
        } else {
            getColor(R.styleable.LineChartView_chartAxisColor, AXIS_COLOR_DEFAULT)
        }
        
        setAxisColor(axisColor)
    }
    
    private fun parseAxisWidth(attributes: TypedArray) = attributes.apply {
        val axisWidth = getDimension(R.styleable.LineChartView_chartAxisWidth, AXIS_WIDTH_DEFAULT)
        
        setAxisWidth(axisWidth)
    }
    
    // Falls back to the theme's `textAppearanceSubtitle2` style, then reads that style's
    // TextAppearance attributes into `captionPaint`.
    private fun parseCaptionTextAppearance(attributes: TypedArray) = attributes.apply {
        val textAppearanceId =
                getResourceId(R.styleable.LineChartView_chartCaptionsTextAppearance,
                              resolveThemeAttrResId(CAPTION_TEXT_APPEARANCE_ATTR_DEFAULT))
        
        val appearanceAttributes = context.obtainStyledAttributes(textAppearanceId,
                                                                  R.styleable.TextAppearance)
        
        appearanceAttributes.apply {
            setCaptionTextAppearance(this)
            recycle()
        }
    }
    
    // Unlike the axis color, this reads only a plain color value.
    private fun parseChartColor(attributes: TypedArray) = attributes.apply {
        val entriesColor = getColor(R.styleable.LineChartView_chartLineColor, CHART_COLOR_DEFAULT)
        
        setChartEntriesColor(entriesColor)
    }
    
    private fun parseChartWidth(attributes: TypedArray) = attributes.apply {
        val chartWidth = getDimension(R.styleable.LineChartView_chartLineWidth, CHART_WIDTH_DEFAULT)
        
        setChartLineWidth(chartWidth)
    }
    
    private fun parseLabelTextAppearance(attributes: TypedArray) = attributes.apply {
        val textAppearanceId =
                getResourceId(R.styleable.LineChartView_chartLabelsTextAppearance,
                              resolveThemeAttrResId(LABEL_TEXT_APPEARANCE_ATTR_DEFAULT))
        
        val appearanceAttributes = context.obtainStyledAttributes(textAppearanceId,
                                                                  R.styleable.TextAppearance)
        
        appearanceAttributes.apply {
            setLabelTextAppearance(this)
            recycle()
        }
    }
    
    // A fresh TypedValue has `resourceId` 0, so 0 is returned when the theme does not resolve the
    // attribute to a resource.
    private fun resolveThemeAttrResId(attrId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }
    
    // Used for both captions and labels, so both fall back to the caption default size and color;
    // those equal the label defaults of 30 px and black.
    private fun setPaintTextAppearance(paint: Paint,
                                       attributes: TypedArray) = attributes.apply {
        // The font falls back from the theme's `fontRegular` to the bundled regular font when the
        // theme returns 0.
        val defaultTypeFaceFallbackId = resolveThemeAttrResId(R.attr.fontRegular)
                .takeIf { it != 0 } ?: R.font.poppins_regular
        
        val fontId = getResourceId(R.styleable.TextAppearance_android_fontFamily, defaultTypeFaceFallbackId)
        val textSize = getDimension(R.styleable.TextAppearance_android_textSize,
                                    CAPTION_TEXT_SIZE_DEFAULT)
        val textColor = getColor(R.styleable.TextAppearance_android_textColor,
                                 CAPTION_TEXT_COLOR_DEFAULT)
        val letterSpacing = getFloat(R.styleable.TextAppearance_android_letterSpacing, 0.0f)
        
        paint.apply {
            this.textSize = textSize
            this.color = textColor
            this.typeface = ResourcesCompat.getFont(context, fontId)
            this.letterSpacing = letterSpacing
        }
    }
    
    // Picks a caption side from the directions toward the left and right neighbours. Example:
    // values 5, 2, 4 at index 1 give a DESCENDING left side and an ASCENDING right side, a valley,
    // so the caption goes below. A null value returns true, but `drawCaptions` skips such entries
    // before calling this.
    private fun shouldDrawCaptionAbove(entryIndex: Int): Boolean {
        val entryValue = entries[entryIndex].value ?: return true
        
        val leftEntryValue = entries.getOrNull(entryIndex - 1)?.value
        val rightEntryValue = entries.getOrNull(entryIndex + 1)?.value
        
        val leftChangingType = computeValueChangingType(leftEntryValue, entryValue)
        val rightChangingType = computeValueChangingType(entryValue, rightEntryValue)
        
        return if (leftChangingType == null && rightChangingType == null) {
            // if both sides are missing
            true
        } else if (leftChangingType != null && rightChangingType == null) {
            // only left entry exists
            !isEntryValueTheGreatest(entryValue)
        } else if (leftChangingType == null && rightChangingType != null) {
            // only right entry exists
            true
        } else {
            // every other case means that both sides exist
            when (leftChangingType) {
                // Any rise into this entry from the left puts the caption above, whatever the
                // right side does.
                ValueChangingType.ASCENDING -> {
                    // if going UP from the left side, draw the caption ABOVE
                    true
                }
                
                ValueChangingType.NEUTRAL -> {
                    when (rightChangingType) {
                        ValueChangingType.ASCENDING -> {
                            // if right side goes UP, draw the caption ABOVE only if the entry value is the smallest
                            isEntryValueTheSmallest(entryValue)
                        }
                        
                        ValueChangingType.NEUTRAL -> {
                            // if value stays the same in both sides, draw the caption ABOVE
                            true
                        }
                        
                        ValueChangingType.DESCENDING -> {
                            // if going DOWN from the right side, draw the caption ABOVE
                            true
                        }
                        
                        // This branch cannot be reached, because the outer else runs only when
                        // both types are non-null; it exists because a `when` over a nullable
                        // subject must be exhaustive.
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
                
                ValueChangingType.DESCENDING -> {
                    when (rightChangingType) {
                        ValueChangingType.ASCENDING -> {
                            // if going UP from the right side, draw the caption BELOW
                            false
                        }
                        
                        ValueChangingType.NEUTRAL -> {
                            // if value stays the same on the right side, draw the caption BELOW
                            false
                        }
                        
                        ValueChangingType.DESCENDING -> {
                            // if going DOWN from both sides, draw the caption ABOVE
                            true
                        }
                        
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
                
                null -> throw NoWhenBranchMatchedException()
            }
        }
    }
    
    // `horizontal` and `vertical` are subtracted from the view width and height to get the plot
    // area used by every coordinate method.
    private data class ChartOffsets(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float
    ) {
        val horizontal = left + right
        val vertical = top + bottom
    }
    
    // `delta` is zero when all non-null values are equal, which `computeEntryY` treats as a
    // special case.
    private data class ValueBounds(
        val min: Float,
        val max: Float
    ) {
        val delta = max - min
    }
    
    private enum class ValueChangingType {
        ASCENDING,
        NEUTRAL,
        DESCENDING
    }
    
    companion object {
        
        const val ENTRIES_DISPLAY_COUNT = 5
        
        private val CAPTION_TEXT_APPEARANCE_ATTR_DEFAULT
            get() = R.attr.textAppearanceSubtitle2
        
        private val LABEL_TEXT_APPEARANCE_ATTR_DEFAULT
            get() = R.attr.textAppearanceSubtitle2
        
        @ColorInt
        private const val AXIS_COLOR_DEFAULT = Color.GRAY
        
        private const val AXIS_COUNT_DEFAULT = 4
        private const val AXIS_WIDTH_DEFAULT = 3.0f
        
        @ColorInt
        private const val CAPTION_TEXT_COLOR_DEFAULT = Color.BLACK
        
        /**
         * Paint text sizes are in pixels, so this value is not scaled for screen density.
         */
        private const val CAPTION_TEXT_SIZE_DEFAULT = 30.0f
        
        /**
         * Alpha ranges from 0 to 255; 127 makes the connecting lines about half opaque, while dots
         * use 255.
         */
        private const val CHART_ALPHA = 127
        private const val ENTRY_ALPHA = 255
        
        @ColorInt
        private const val CHART_COLOR_DEFAULT = Color.CYAN
        
        private const val CHART_WIDTH_DEFAULT = 5.0f
        
        @ColorInt
        private const val LABEL_TEXT_COLOR_DEFAULT = Color.BLACK
        
        private const val LABEL_TEXT_SIZE_DEFAULT = 30.0f
    }
}
