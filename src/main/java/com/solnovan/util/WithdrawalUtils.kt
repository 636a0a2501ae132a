/*
 * initWithdrawalEnabled copies the "withdrawal_enabled" remote-config boolean into
 * WeShopSharedPrefsManager. isWithdrawalEnabled then reads that stored copy, which is true until
 * it is first written.
 */
package com.solnovan.util

import android.app.Activity

object WithdrawalUtils {
    fun initWithdrawalEnabled(activity: Activity) {
        WeShopSharedPrefsManager.isWithdrawalEnabled =
            RemoteConfigUtils.getBooleanConfig(
                activity,
                "withdrawal_enabled"
            )
    }

    val isWithdrawalEnabled: Boolean
        get() = WeShopSharedPrefsManager.isWithdrawalEnabled
}
