/*
 * Reasons a session can end, each with a readable message. readableMessage is a var, so changing
 * it alters the text for every later use of that constant.
 */
package com.solnovan.ui.lifecycle

enum class SessionExpireCause(var readableMessage: String) {
    UNKNOWN("unknown reason"),
    LOGGED_OUT_FROM_API("api returned an -invalid token- or -logged out- error"),
    LOGGED_OUT_FROM_WEBAPP("webapp redirected the user to a logged out page"),
    UNAUTHORIZED_IN_WEBAPP("webapp returned a 401"),
    UNAUTHORIZED_IN_API("mobile api returned a 401"),
    UNABLE_TO_RETRIEVE_TOKEN("unable to retrieve a valid auth token successfully"),
    UNABLE_TO_RETRIEVE_TOKEN_AND_REFRESH_FAILURE("unable to retrieve a valid auth token successfully, and any attempt to refresh content faile"),
    UNABLE_TO_ACCEPT_TC("unable to accept T&C");
}
