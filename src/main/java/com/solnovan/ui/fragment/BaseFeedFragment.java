/*
 * Contract for a feed screen that can be asked to reload its content.
 */
package com.solnovan.ui.fragment;

public interface BaseFeedFragment
{
    public void refreshFeed();
}
