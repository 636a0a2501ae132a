/*
 * Callbacks for session expiry, with its cause, and for active-state changes.
 */
package com.solnovan.ui.lifecycle;

public interface SessionCallbackUI {

    void onSessionExpired(SessionExpireCause cause);

    void onSessionStateChanged(boolean active);
}
