package com.solnovan.util

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import com.solnovan.BuildTypes
import com.solnovan.CommonsApplication
import com.solnovan.R
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Helper methods for displaying things, such as converting between units and
 * device info, such as screen sizes, metrics, etc.
 */
object DisplayUtil {
    private const val DEFAULT_SCREEN_INCHES = 4.0
    private const val MAXIMUM_INCHES_FOR_PHONE = 7.0
    private const val MAX_COLUMN_FOR_POD_GRID = 5
    private const val MIN_COLUMN_FOR_POD_GRID = 2
    private const val COLUMN_UNIT_DP = 240
    private const val COLUMN_UNIT_DP_LOW_DENSITY = 360
    /**
     * -1f means not yet computed; once set, the value is kept for the whole process.
     */
    private var imagePodWidthInDp = -1f

    enum class FormFactor {
        PHONE,
        TABLET
    }

    /**
     * mMaxSwDpForSize is an inclusive upper bound; BIG takes every width above MEDIUM's.
     */
    enum class DisplaySize constructor(internal var mMaxSwDpForSize: Int) {
        SMALL(360), MEDIUM(480), BIG(640);

        companion object {
            /**
             * Returns the display size for the given smallest display width
             *
             * @param smallestDisplayWidthInDp Smallest display size to search by
             */
            internal fun getBySmallestWidth(smallestDisplayWidthInDp: Int): DisplaySize {
                return when {
                    // e.g. 360 gives SMALL, 361 gives MEDIUM, 481 gives BIG.
                    smallestDisplayWidthInDp <= SMALL.mMaxSwDpForSize -> SMALL
                    smallestDisplayWidthInDp <= MEDIUM.mMaxSwDpForSize -> MEDIUM
                    else -> BIG
                }
            }
        }
    }

    /**
     * Screen density buckets with their dpi values
     */
    enum class Density constructor(var mDensityDpi: Float) {
        LDPI(120.0f), MDPI(160.0f), HDPI(240.0f), XHDPI(320.0f), XXHDPI(480.0f), XXXHDPI(640.0f);

        companion object {
            /**
             * Returns null only for an ordinal outside the declared entries.
             */
            private fun getByOrdinal(ordinal: Int): Density? {
                for (density: Density in Density.values()) {
                    if (ordinal == density.ordinal) {
                        return density
                    }
                }

                return null
            }

            /**
            * Retrieves a Density enum instance matching given desiredDpi.
            * Density association to given desiredDpi is in best effort here since there can be
            * variations of desiredDpi from Android devices.
            */
            fun getByDpi(desiredDpi: Float): Density {
                // Values at or beyond either end clamp to the lowest or highest bucket without
                // searching.
                if (desiredDpi <= LDPI.mDensityDpi) {
                    return LDPI
                } else if (desiredDpi >= XXXHDPI.mDensityDpi) {
                    return XXXHDPI
                } else {
                    val numEnums: Int = entries.size
                    // Pairs are tried in ascending order and the first pair whose widened range
                    // holds the value wins, returning the lower bucket of that pair. For example,
                    // 400 falls inside 315..485 and gives XHDPI.
                    for (densityIndex: Int in 0..<numEnums - 1) {
                        val enumInferior: Density? = getByOrdinal(densityIndex)
                        val enumSuperior: Density? = getByOrdinal(densityIndex + 1)
                        if (enumInferior != null && enumSuperior != null
                        ) {
                            // match when the dpi lies between both neighbouring buckets, within the tolerance
                            if (desiredDpi >= (enumInferior.mDensityDpi - TOLERANCE_MARGIN) &&
                                desiredDpi < (enumSuperior.mDensityDpi + TOLERANCE_MARGIN)
                            ) {
                                return enumInferior
                            }
                        }
                    }
                }

                // have a sane default in place if no match is found
                return XHDPI
            }

            /**
             * Widens both the lower and the upper bound of each pair.
             */
            private const val TOLERANCE_MARGIN = 5 // tolerance for superior limit, in dpi
        }
    }

    /**
     * Retrieves the current screen density
     *
     * @param context The calling context
     *
     * @return The current screen density enum
     */
    private fun getCurrentDensity(context: Context?): Density {
        val metrics = getMetrics(context)
        // Missing metrics fall back to the MDPI dpi value.
        return Density.getByDpi(metrics?.densityDpi?.toFloat() ?: Density.MDPI.mDensityDpi)
    }

    private fun getDefaultDisplay(context: Context?): Display? {
        // The safe cast gives null rather than throwing if the service is not a WindowManager.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return windowManager?.defaultDisplay
    }

    /**
     * Retrieves screen orientation
     *
     * @param context The calling context
     *
     * @return Screen orientation as `Configuration.ORIENTATION_LANDSCAPE` or `Configuration.ORIENTATION_PORTRAIT`
     */
    private fun getOrientation(context: Context?): Int {
        // Without a context this reports portrait.
        return context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Converts pixels to device-dependent dps
     *
     * @param context The calling context
     * @param px      The number of pixels
     *
     * @return Returns number of dps based on given pixels and screen DPI
     */
    private fun pixelsToDp(context: Context?, px: Float): Float {
        val metrics = getMetrics(context)
        // density excludes the user's font scale and is the same value used by dpToPixels.
        return px / (metrics?.density ?: 1.0f)
    }

    /**
     * Converts dp to pixels
     *
     * @param context The calling context
     * @param dp      A measurement in dp
     *
     * @return The number of pixels
     */
    fun dpToPixels(context: Context?, dp: Int): Int {
        // The result is truncated, e.g. 10 dp at density 2.625 is 26.25 px and gives 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            getMetrics(context)
        ).toInt()
    }

    /**
     * Gets the display height in dp as of current orientation
     *
     * @param context The calling context
     * @return Height of display in dp
     */
    private fun getDisplayHeightDp(context: Context?): Int {
        val height = getDisplayHeightPx(context).toFloat()
        return pixelsToDp(context, height).toInt()
    }

    /**
     * Gets the display height in pixels as of current orientation
     *
     * @param context The calling context
     * @return Height of display in pixels
     */
    fun getDisplayHeightPx(context: Context?): Int {
        val metrics = getMetrics(context)
        // 0 when no metrics are available.
        return metrics?.heightPixels ?: 0
    }

    /**
     * Gets the current display dimensions as height and width in pixels
     *
     * @param context The calling context
     */
    private fun getDisplayDimensions(context: Context?): Pair<Int, Int> {
        // Height comes first in the pair, width second.
        return Pair(getDisplayHeightPx(context), getDisplayWidthPx(context))
    }

    /**
     * Get the raw display dimensions, taking into account hardware features like navigation bar
     */
    private fun getRealDisplayDimensions(defaultDisplay: Display): Pair<Int, Int> {
        // Real metrics include areas taken by system decorations such as the navigation bar, so
        // values can exceed those from getMetrics.
        val realMetrics = DisplayMetrics()
        defaultDisplay.getRealMetrics(realMetrics)
        val height = realMetrics.heightPixels
        val width = realMetrics.widthPixels
        return Pair(height, width)
    }

    /**
     * Gets the display width in device pixels as of current orientation
     *
     * @param context The calling context
     *
     * @return Width of display in device pixels
     */
    fun getDisplayWidthPx(context: Context?): Int {
        val metrics = getMetrics(context)
        return metrics?.widthPixels ?: 0
    }

    /**
     * Gets the display width in dp as of current orientation
     *
     * @param context The calling context
     *
     * @return Width of display in dp
     */
    private fun getDisplayWidthDp(context: Context?): Int {
        val width = getDisplayWidthPx(context).toFloat()
        return pixelsToDp(context, width).toInt()
    }

    /**
     * Get pixels per inch for this display on X axis
     */
    private fun getDisplayXdpi(context: Context?): Float {
        val metrics = getMetrics(context)
        return metrics?.xdpi ?: 0f
    }

    /**
     * Get pixels per inch for this display on Y axis
     */
    private fun getDisplayYdpi(context: Context?): Float {
        val metrics = getMetrics(context)
        return metrics?.ydpi ?: 0f
    }

    /**
     * Gets the form factor of this device (phone / tablet)
     *
     * @param context The calling context
     *
     * @return The FormFactor of this device
     */
    fun getFormFactor(context: Context?): FormFactor {
        val screenInch = getScreenInch(context)
        // The diagonal decides, e.g. 1080×2400 px at 400 dpi is 2.7 × 6.0 in, about 6.58 in,
        // giving PHONE. Exactly 7.0 in still counts as PHONE.
        val devideFormFactor = if (screenInch <= MAXIMUM_INCHES_FOR_PHONE) {
            FormFactor.PHONE
        } else {
            FormFactor.TABLET
        }
        return devideFormFactor
    }

    /**
     * Returns the screen orientation to request: unspecified when the build type allows any
     * orientation, portrait otherwise
     *
     * @return The static orientation
     */
    fun getStaticOrientationForFormFactor(): Int {
        return if (BuildTypes.isOrientationUnlocked()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Returns true if device is small (<= 360 SWDP)
     */
    fun isSmallDisplay(context: Context?): Boolean {
        return DisplaySize.getBySmallestWidth(getSmallestWidthDp(context)) == DisplaySize.SMALL
    }

    /**
     * Retrieves the screen metrics
     *
     * @param context The calling context
     *
     * @return DisplayMetrics
     */
    fun getMetrics(context: Context?): DisplayMetrics? {
        val resources = getResources(context)
        return resources?.displayMetrics
    }

    private fun getResources(context: Context?): Resources? {
        return context?.resources ?: CommonsApplication.context.resources
    }

    /**
     * Returns number of inches in screen
     */
    private fun getScreenInch(context: Context?): Double {
        // A null context gives the 4-inch default, which classifies as PHONE.
        if (context == null) {
            return DEFAULT_SCREEN_INCHES
        } else {
            val widthInPixels = getDisplayWidthPx(context)
            val heightInPixels = getDisplayHeightPx(context)
            val widthDpi = getDisplayXdpi(context)
            val heightInDpi = getDisplayYdpi(context)
            val widthInInches = widthInPixels / widthDpi
            val heightInInches = heightInPixels / heightInDpi
            val screenInch = sqrt(
                (widthInInches * widthInInches + heightInInches * heightInInches).toDouble()
            )
            return screenInch
        }
    }

    /**
     * Computes device's smallest width in dp (SWDP)
     *
     * SWDP is NOT orientation sensitive but rather, it is the smallest of portrait width and height dimensions.
     *
     * @param context The calling context
     */
    private fun getSmallestWidthDp(context: Context?): Int {
        // Width and height are both taken in the current orientation, so the smaller of the two is
        // the same in portrait and landscape.
        var cachedWidth = getDisplayWidthDp(context)
        var cachedHeight = getDisplayHeightDp(context)

        return min(cachedHeight, cachedWidth)
    }

    /**
     * Checks if the current density is at least the desired density
     *
     * @param context        The calling context
     * @param desiredDensity The density we wish to hit or beat
     * @return True if the current density is greater than or equal to the desiredDensity
     */
    private fun isAtLeastDensity(context: Context?, desiredDensity: Density): Boolean {
        // Relies on the enum being declared in ascending dpi order; reordering the entries changes
        // this result.
        return getCurrentDensity(context).compareTo(desiredDensity) >= 0
    }

    /**
     * Returns a dynamic value for image pod width, keeping margins from either side in mind.
     * The value is cached on first use and is not recomputed after orientation changes.
     *
     * @param context The calling context
     *
     * @return The width of the Image Pod in dps
     */
    private fun getImagePodWidthInDp(context: Context?): Float {
        // Later calls return the first result even if the context or display width changes.
        if (imagePodWidthInDp == -1f
        ) {
            val displayWidthDp: Int = getDisplayWidthDp(context)
            // we add offset bcos it is repeated one more time at the end to account right margin
            // we need to subtract displayWidth with number of offsets to arrive at effective screen size
            val desiredOffsetSize: Int =
                getResources(context)?.getDimension(R.dimen.offset_5)?.let { pixelsToDp(context, it) }?.toInt() ?:0
            // One offset sits left of each column plus one for the right margin, e.g. (392 − 8 ×
            // 3) / 2 = 184 with two columns and an offset of 8.
            imagePodWidthInDp = (displayWidthDp -
                (desiredOffsetSize * ((getGridColumnsForCurrentConfiguration(context) + 1)))) /
                getGridColumnsForCurrentConfiguration(context).toFloat()
        }

        return imagePodWidthInDp
    }

    /**
     * Returns the gird width of the image tile
     *
     * @param context The calling context
     *
     * @return The width of the Image Pod as an integer
     */
    fun getImagePodWidthInPx(context: Context): Int = dpToPixels(context, getImagePodWidthInDp(context).toInt())

    /**
     * Determines the number of columns for the grid
     *
     * @param context The calling context
     *
     * @return The number of columns for the grid
     */
    fun getGridColumnsForCurrentConfiguration(context: Context?): Int {
        // Without a context the grid falls back to the minimum of two columns.
        if (context == null) {
            return MIN_COLUMN_FOR_POD_GRID
        }
        var minColumnUnitDp = COLUMN_UNIT_DP
        // Below XHDPI each column needs the wider 360 dp unit, so fewer columns fit.
        if (!isAtLeastDensity(context, Density.XHDPI)) {
            minColumnUnitDp = COLUMN_UNIT_DP_LOW_DENSITY
        }
        val availableDisplayWidthDp = getDisplayWidthDp(context)
        // e.g. at 240 dp per column, 392 dp gives 1 + 1 = 2, 800 dp gives 4, and 1280 dp gives 6,
        // which is clamped to 5.
        val calculatedColumnSize = ((availableDisplayWidthDp / minColumnUnitDp) + 1)
        return calculatedColumnSize.coerceIn(MIN_COLUMN_FOR_POD_GRID, MAX_COLUMN_FOR_POD_GRID)
    }

    /**
     * Checks whether device is in portrait orientation
     */
    fun isPortraitOrientation(context: Context?): Boolean {
        // Any orientation value other than portrait, including undefined, gives false.
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT
    }
}
