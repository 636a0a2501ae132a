/*
 * Callback that receives the new token string when it changes.
 */
package com.solnovan.ui.lifecycle;

public interface FirebaseTokenChangeListener {

    void onTokenChanged(String token);
}
