package com.solnovan.util

import com.solnovan.BuildTypes
import com.solnovan.enums.EnvironmentConfig

/**
 * Debug builds ignore the stored values. Release builds read and write them through
 * CommonsSharedPrefsManager.
 */
object WeShopEnvironmentConfigUtils {

    fun getDomainHeaderValue(): String? {
        // If it's a debug build, we don't inject the domain
        return if (BuildTypes.isDebugBuild()) {
            null
        } else {
            CommonsSharedPrefsManager.domainHeaderValue
        }
    }

    fun injectApiConfig(it: EnvironmentConfig) {
        // If it's a debug build, the stored config is left untouched
        if (BuildTypes.isDebugBuild()) {
            return
        }
        CommonsSharedPrefsManager.apiConfig = it
    }

    fun getApiConfig(): EnvironmentConfig {
        // If it's a debug build, we always return the default config
        return if (BuildTypes.isDebugBuild()) {
            EnvironmentConfig.defaultConfig()
        } else {
            // A release build with no stored config falls back to the default.
            CommonsSharedPrefsManager.apiConfig ?: EnvironmentConfig.defaultConfig()
        }
    }
}
