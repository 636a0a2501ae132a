/*
 * Keeps per-build-type feature switch values in shared preferences, keyed by feature, app version
 * and build type. Setters write both the Feature enum field and the preference. Debug and QA reads
 * prefer the stored preference, seeding it from the enum default the first time, while
 * isReleaseEnabled reads the enum field alone.
 */
package com.solnovan

import com.solnovan.util.BaseSharedPrefsManager

abstract class FeatureSwitchUtil : BaseSharedPrefsManager() {
    private enum class FeatureBuildType(var keySuffix: String) {
        DEBUG(keySuffix = "_debug"),
        QA(keySuffix = "_qa"),
        RELEASE(keySuffix = "_release"),
    }

    companion object {
        /**
         * Writing the enum field as well as the preference keeps the field's value in step with
         * the stored override for the rest of the process.
         */
        private fun applyValue(enabled: Boolean, feature: Feature, buildType: FeatureBuildType) {
            val key = featureKey(feature, buildType)
            when (buildType) {
                FeatureBuildType.DEBUG -> feature.enabledForDebug = enabled
                FeatureBuildType.QA -> feature.enabledForQA = enabled
                FeatureBuildType.RELEASE -> feature.enabledForRelease = enabled
            }
            BaseSharedPrefsManager.putBoolean(key, enabled)
        }

        fun setReleaseEnabled(enabled: Boolean, feature: Feature) {
            applyValue(enabled, feature, FeatureBuildType.RELEASE)
        }

        fun setQaEnabled(enabled: Boolean, feature: Feature) {
            applyValue(enabled, feature, FeatureBuildType.QA)
        }

        fun setDebugEnabled(enabled: Boolean, feature: Feature) {
            applyValue(enabled, feature, FeatureBuildType.DEBUG)
        }

        fun isReleaseEnabled(feature: Feature): Boolean = feature.enabledForRelease
        fun isQaEnabled(feature: Feature): Boolean = resolveEnabled(feature, FeatureBuildType.QA)
        fun isDebugEnabled(feature: Feature): Boolean = resolveEnabled(feature, FeatureBuildType.DEBUG)

        private fun resolveEnabled(feature: Feature, buildType: FeatureBuildType): Boolean {
            if (buildType == FeatureBuildType.RELEASE) {
                return feature.enabledForRelease
            }
            val key = featureKey(feature, buildType)
            // A missing key is written with the current default, so the first read pins that value
            // and later changes to the enum defaults no longer reach this key.
            return if (BaseSharedPrefsManager.hasKey(key)) {
                BaseSharedPrefsManager.getBoolean(key)
            } else {
                val default = when (buildType) {
                    FeatureBuildType.DEBUG -> feature.enabledForDebug
                    FeatureBuildType.QA -> feature.enabledForQA
                    FeatureBuildType.RELEASE -> feature.enabledForRelease
                }
                BaseSharedPrefsManager.putBoolean(key, default)
                default
            }
        }

        /**
         * Example: VIDEO_UPLOAD in QA gives video_upload_v584_qa; changing the version string
         * yields new keys, so earlier overrides are no longer found.
         */
        private fun featureKey(feature: Feature, buildType: FeatureBuildType) =
            feature.featurePrefsKey + versionSuffix() + buildType.keySuffix

        // App version with the dots removed
        private fun versionSuffix() =
            "_v" + "5.8.4".replace(".", "")
    }
}
