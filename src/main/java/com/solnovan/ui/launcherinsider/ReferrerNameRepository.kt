/*
 * Reads, writes and removes the deeplink referrer name under one shared-preferences key; the
 * launcher activity reads it as its founder-name fallback.
 */
package com.solnovan.ui.launcherinsider

import com.solnovan.util.BaseSharedPrefsManager

class ReferrerNameRepository {

    companion object

    private val prefs = BaseSharedPrefsManager

    fun clearReferrerName() {
        prefs.removeKey("deeplink_referrer_name")
    }

    fun getReferrerName(): String? = prefs.getString("deeplink_referrer_name")

    fun setReferrerName(value: String) {
        prefs.putString("deeplink_referrer_name", value)
    }
}
