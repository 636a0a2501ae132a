/*
 * Supported social networks, each pairing a user-facing connection error message with the name the
 * server uses.
 */
package com.solnovan.model.response

enum class SocialAccountType(var errorString: String, var serverName: String) {
    INSTAGRAM("An error occurred while trying to connect to Instagram.", "instagram"),
    FACEBOOK("An error occurred while trying to connect to Facebook.", "facebook"),
    GOOGLE("An error occurred while trying to connect to Google.", "google")
}
