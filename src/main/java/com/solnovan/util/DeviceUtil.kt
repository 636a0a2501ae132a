/*
 * Groups device and app helpers in a companion object: a device id read from shared preferences
 * and generated and saved once when missing, app name and version text, a formatted device name,
 * installed-app checks, free storage, and heap usage. Heap figures come from computeValues, which
 * takes a snapshot of Runtime into MemoryStats. isLowMemory compares that snapshot's usage percent
 * with a ThresholdAlertnessLevel, and logCurrentMemoryStatus logs one such snapshot.
 */
package com.solnovan.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.solnovan.BuildTypes
import com.solnovan.CommonsApplication
import com.solnovan.R
import java.io.File
import java.util.Locale

class DeviceUtil : BaseSharedPrefsManager() {
    companion object {
        private val TAG = DeviceUtil::class.java.name

        /**
         * Relies on getPackageInfo throwing NameNotFoundException for a package that is not
         * installed; the returned info is discarded, so only whether the call succeeds matters.
         */
        private fun appInstalledOnDeviceOrNot(context: Context, packageName: String): Boolean {
            val pm = context.packageManager
            return try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Deletes the app cache directory through FileUtils.deleteDir; any exception is printed
         * and swallowed, so callers never see a failure.
         */
        @Suppress("TooGenericExceptionCaught")
        fun clearCache(context: Context) {
            try {
                val cacheDir: File? = context.cacheDir
                if (cacheDir != null && cacheDir.isDirectory) {
                    FileUtils.deleteDir(cacheDir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun generateDeviceId(): String = IdUtil.getUniqueStringId()

        fun getAppName(): String {
            val context: Context = CommonsApplication.context
            // The QA build type gets its own name string; every other build uses app_name.
            val appNameSource: Int = if (BuildTypes.isQa()) {
                R.string.app_name_qa
            } else {
                R.string.app_name
            }

            return ResourcesUtils.getString(context, appNameSource)
        }

        fun getAppVersionNameAndCode(): String = "5.8.4 (16550)"

        /**
         * Bytes free to apps on the data partition: available block count times block size, kept
         * as Long so large volumes stay in range.
         */
        fun getAvailableInternalMemorySizeBytes(): Long {
            val path: File = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize: Long = stat.blockSizeLong
            val availableBlocks: Long = stat.availableBlocksLong
            return availableBlocks * blockSize
        }

        fun getDeviceName(): String {
            var manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            // Avoids repeating the manufacturer when the model already contains it (a
            // case-sensitive check); otherwise joins the two. Example: manufacturer acme and model
            // X1 give Acme X1, with only the first character title-cased.
            return if (model.contains(manufacturer)) {
                if (model.isNotEmpty()) {
                    model.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.ROOT)
                        } else {
                            it.toString()
                        }
                    }
                } else {
                    model
                }
            } else {
                if (manufacturer.isNotEmpty()) {
                    manufacturer = manufacturer.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.ROOT)
                        } else {
                            it.toString()
                        }
                    }
                }
                "$manufacturer $model"
            }
        }

        fun getMemoryStats(): MemoryStats = computeValues()

        private val runtime: Runtime
            get() = Runtime.getRuntime()

        fun isInstagramInstalledOnDevice(context: Context): Boolean = appInstalledOnDeviceOrNot(context, "com.instagram")

        fun isWhatsappInstalledOnDevice(context: Context): Boolean = appInstalledOnDeviceOrNot(context, "com.whatsapp")

        private fun computeValues(): MemoryStats {
            val maxMemory: Long = runtime.maxMemory()
            val availableMemory: Long = runtime.freeMemory()
            val totalMemory: Long = runtime.totalMemory()

            return MemoryStats(maxMemory, availableMemory, totalMemory)
        }

        fun buildAppVersionCharSequence(): CharSequence = "${getAppName()} ${getAppVersionNameAndCode()} "

        /**
         * Passing null makes the overload below take a fresh heap snapshot.
         */
        fun isLowMemory(level: ThresholdAlertnessLevel = ThresholdAlertnessLevel.MEDIUM): Boolean = isLowMemory(null, level)

        @JvmOverloads
        fun isLowMemory(memoryStats: MemoryStats?, level: ThresholdAlertnessLevel = ThresholdAlertnessLevel.MEDIUM): Boolean {
            val memStats: MemoryStats = memoryStats ?: computeValues()

            // Example: max 256 MB, total 128 MB and free 32 MB give 96 MB used, which is 37.5%,
            // below MEDIUM's 90, so the result is false. VERY_HIGH has the lowest threshold, so it
            // reports low memory earliest.
            return memStats.usagePercent >= level.percentageThreshold
        }

        fun logCurrentMemoryStatus() {
            // One snapshot feeds all three log lines and the low-memory check, so they all
            // describe the same moment.
            val memStats: MemoryStats = computeValues()

            Log.d(TAG, "Max allocated heap size: ${memStats.maxMemoryMb}MB")
            Log.d(TAG, "Used memory: ${memStats.usedMemoryMb}MB")
            Log.d(TAG, "Usage percentage: ${memStats.usagePercent}%")

            // Uses the default MEDIUM level of 90%.
            if (Companion.isLowMemory(memStats)) {
                Log.d(TAG, "Low memory! Close to OOM!")
            }
        }

        fun retrieveDeviceId(): String {
            var deviceIdPrefs = BaseSharedPrefsManager.getString(STR_DEVICE_ID)
            // A stored id is kept. Only when the stored value is empty is a new id generated and
            // written back, so later calls return that same id.
            if (deviceIdPrefs.isEmpty()) {
                deviceIdPrefs = generateDeviceId()
                BaseSharedPrefsManager.putString(STR_DEVICE_ID, deviceIdPrefs)
            }
            return deviceIdPrefs
        }

        private const val STR_DEVICE_ID: String = "device_id"

        // Heap usage percentage at or above which memory counts as low
        enum class ThresholdAlertnessLevel(val percentageThreshold: Float) {
            VERY_HIGH(75f),
            HIGH(80f),
            MEDIUM(90f),
            LOW(95f)
        }

        // Heap values in bytes; the megabyte figures are computed on access
        class MemoryStats(maxMemory: Long, availableMemory: Long, totalMemory: Long) {
            private var maxMemory: Long
            private var availableMemory: Long
            private var totalMemory: Long

            val maxMemoryMb: Long
                get() = maxMemory / MB_CONVERSION

            /**
             * Computed from the floored megabyte values, not raw bytes, so changes smaller than a
             * megabyte don't move it.
             */
            val usagePercent: Float
                get() = (usedMemoryMb.toFloat() / maxMemoryMb.toFloat()) * 100f

            /**
             * Heap in use: the reserved heap minus its free part, floored to whole megabytes by
             * integer division.
             */
            val usedMemoryMb: Long
                get() = (totalMemory - availableMemory) / MB_CONVERSION

            companion object {
                private const val MB_CONVERSION: Long = 1024 * 1024
            }

            init {
                this.maxMemory = maxMemory
                this.totalMemory = totalMemory
                this.availableMemory = availableMemory
            }
        }
    }
}
