package com.solnovan.ui.lifecycle

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

object ConnectionChecker {

    // Below this downstream bandwidth the connection counts as LOW.
    private const val LOW_BANDWIDTH_KBPS = 150

    /**
     * DISCONNECTED without a context or a connected active network.
     */
    @Suppress("Deprecation")
    @SuppressLint("MissingPermission")
    fun getConnectionState(context: Context?): ConnectionState {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm?.activeNetworkInfo?.isConnected != true) return ConnectionState.DISCONNECTED
        val bandwidth = cm.getNetworkCapabilities(cm.activeNetwork)?.linkDownstreamBandwidthKbps ?: 0
        return if (bandwidth in 1 until LOW_BANDWIDTH_KBPS) ConnectionState.LOW else ConnectionState.CONNECTED
    }
}
