/*
 * Listens to the system ConnectivityManager for cellular or Wi-Fi networks and forwards each
 * change to RxNetworkStateChangeDispatcher. enable registers this singleton as a network callback,
 * and disable unregisters it and clears the tracked set, so the two calls should alternate.
 * Available networks are kept in a set, so losing one network while another is still up reports
 * connected.
 */
package com.solnovan.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.Collections

object ConnectionStateMonitor : ConnectivityManager.NetworkCallback() {

    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * Synchronized because system callbacks and disable can run on different threads.
     */
    private val availableNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet<Network>())

    @SuppressLint("MissingPermission")
    fun disable(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregistering a callback that is not registered throws, and trySilent absorbs that, so
        // disable can be called at any time.
        MethodUtils.trySilent { cm.unregisterNetworkCallback(this) }
        availableNetworks.clear()
    }

    @SuppressLint("MissingPermission")
    fun enable(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerNetworkCallback(networkRequest, this)
    }

    override fun onAvailable(network: Network) {
        availableNetworks.add(network)
        RxNetworkStateChangeDispatcher.setConnectionStatusChanged(isConnected = true)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Called without isConnected, so the dispatcher's default for that argument applies.
        RxNetworkStateChangeDispatcher.setConnectionStatusChanged()
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
        RxNetworkStateChangeDispatcher.setConnectionStatusChanged()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // This fires for each lost network and reports disconnected only when no other matching
        // network is still up.
        availableNetworks.remove(network)
        RxNetworkStateChangeDispatcher.setConnectionStatusChanged(isConnected = availableNetworks.isNotEmpty())
    }

    override fun onUnavailable() {
        super.onUnavailable()
        RxNetworkStateChangeDispatcher.setConnectionStatusChanged(isConnected = false)
    }
}
