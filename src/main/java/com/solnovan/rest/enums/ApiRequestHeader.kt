/*
 * Lists the headers attached to API requests, each pairing a header name with a value getter and
 * one or more conditions from BaseHeaderAddCondition. A caller checks shouldBeAdded and then reads
 * getValue. IF_NOT_EMPTY itself calls getValue, so a header's value is computed once during the
 * check and again when it is used.
 */
package com.solnovan.rest.enums

import com.solnovan.BuildTypes
import com.solnovan.CommonsApplication
import com.solnovan.oauth2.WeShopAuthCodeTokenStorageManager
import com.solnovan.util.DeviceUtil
import com.solnovan.util.WeShopEnvironmentConfigUtils

enum class ApiRequestHeader(
        val headerName: String,
    private vararg var addConditions: BaseHeaderAddCondition
) : BaseHeader {

    /**
     * With no stored access token the value is empty, so IF_NOT_EMPTY keeps the header off the
     * request.
     */
    AUTH_HEADER(headerName = "Authorization", BaseHeaderAddCondition.IF_NOT_EMPTY) {
        override fun getValue(): String? = WeShopAuthCodeTokenStorageManager(CommonsApplication.instance).getAccessTokenString()
    },
    ACCEPT(headerName = "Accept", BaseHeaderAddCondition.ALWAYS) {
        override fun getValue(): String = "application/json"
    },
    SSS_APP_VERSION(headerName = "x-we-app-version", BaseHeaderAddCondition.ALWAYS) {
        override fun getValue(): String? {
            return buildAppVersion()
        }
    },
    SSS_DEVICE_ID(headerName = "x-we-device-id", BaseHeaderAddCondition.ALWAYS) {
        override fun getValue(): String? {
            return DeviceUtil.retrieveDeviceId()
        }
    },
    SSS_APP_PLATFORM(headerName = "x-we-app-platform", BaseHeaderAddCondition.ALWAYS) {
        override fun getValue(): String? {
            return "android"
        }
    },
    /**
     * Sent only in debug or QA builds, and only when the environment config gives a non-empty
     * domain value.
     */
    SSS_DOMAIN_HEADER(headerName = "x-we-domain", BaseHeaderAddCondition.IF_NOT_EMPTY, BaseHeaderAddCondition.DEBUG_OR_QA) {
        override fun getValue(): String? {
            return getDomainHeader()
        }
    };

    // The header is added only when every condition allows it
    fun shouldBeAdded(): Boolean {
        // Finds the first condition that refuses, and null means none did. For example,
        // SSS_DOMAIN_HEADER in a release build fails IF_NOT_EMPTY because getDomainHeader returns
        // null there.
        return addConditions.firstOrNull { !it.shouldAdd(this) } == null
    }

    companion object {
        private const val ACCEPT_JSON_DEFAULT = "application/json"
        private const val APP_VERSION_HEADER_VALUE_FORMAT = "%s; %s; %s"

        /**
         * Gives "com.solnovan; 5.8.4; 16550": package, version name and build number,
         * separated by "; ".
         */
        private fun buildAppVersion(): String {
            return String.format(
                    APP_VERSION_HEADER_VALUE_FORMAT, "com.solnovan",
                    "5.8.4",
                    "16550"
            )
        }

        /**
         * Returns null in release builds whatever the environment config holds.
         */
        fun getDomainHeader(): String? {
            if (BuildTypes.isRelease()) {
                return null
            }

            return WeShopEnvironmentConfigUtils.getDomainHeaderValue()
        }
    }
}
