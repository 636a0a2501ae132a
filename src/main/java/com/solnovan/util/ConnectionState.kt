/*
 * Holds a connectivity snapshot: a nullable connected flag plus the network connection type.
 */
package com.solnovan.util

class ConnectionState(
    val isConnected: Boolean?,
    val connectionType: NetworkUtils.NetworkConnectionType,
)
