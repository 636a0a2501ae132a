/*
 * Classifies the active network as Wi-Fi, mobile data or unspecified, and reports whether it is
 * connected. The type check tries NetworkCapabilities first and falls back to the older
 * NetworkInfo type only when that yields nothing. A null Context yields UNSPECIFIED or null.
 */
package com.solnovan.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    enum class NetworkConnectionType {
        WIFI,
        MOBILE_DATA,
        UNSPECIFIED
    }

    fun checkNetworkConnectionType(context: Context?): NetworkConnectionType {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        var result = NetworkConnectionType.UNSPECIFIED

        if (cm != null) {
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (networkCapabilities != null) {
                when {
                    // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular
                    // transports counts as WIFI.
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        result = NetworkConnectionType.WIFI
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        // it's mobile data
                        result = NetworkConnectionType.MOBILE_DATA
                    }
                }
            }

            // Reached when capabilities are null or show neither transport; the legacy lookup runs
            // inside MethodUtils.trySilent.
            if (result == NetworkConnectionType.UNSPECIFIED) {
                // fall back to the deprecated network info.
                MethodUtils.trySilent {
                    val info = cm.activeNetworkInfo

                    // A null info or any other network type leaves the result UNSPECIFIED.
                    when (info?.type) {
                        ConnectivityManager.TYPE_WIFI -> result = NetworkConnectionType.WIFI
                        ConnectivityManager.TYPE_MOBILE -> result =
                            NetworkConnectionType.MOBILE_DATA
                    }
                }
            }
        }

        return result
    }

    /**
     * Returns null rather than false when the context, ConnectivityManager or active network info
     * is missing, so unknown differs from disconnected.
     */
    @SuppressLint("MissingPermission")
    fun isConnected(context: Context?): Boolean? {
        val connMgr =
            context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        var isConnected: Boolean? = null

        if (connMgr != null) {
            val activeNetworkInfo = connMgr.activeNetworkInfo

            if (activeNetworkInfo != null) {
                isConnected = activeNetworkInfo.isConnected
            }
        }

        return isConnected
    }
}
