/*
 * Adapter that lets a RegisterWhoInvitedFragment handle keyboard editor actions by forwarding each
 * callback to its static handleEditorAction.
 */
package com.solnovan.ui.fragment.register.whoinvited;

import android.view.KeyEvent;
import android.widget.TextView;

public final class RegisterWhoInvitedEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterWhoInvitedFragment fragment;

    public RegisterWhoInvitedEditorActionListener(RegisterWhoInvitedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Passes the stored fragment along with the event arguments; the returned boolean tells
        // the TextView whether the action was consumed.
        return RegisterWhoInvitedFragment.handleEditorAction(this.fragment, view, actionId, event);
    }
}
