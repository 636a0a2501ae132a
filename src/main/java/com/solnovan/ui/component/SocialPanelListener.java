/*
 * Single-method callback that reports a panel's boolean visibility change to a listener.
 */
package com.solnovan.ui.component;

public interface SocialPanelListener
{
    public void onPanelVisibilityChanged(boolean visible);
}
