/*
 * Screen contract exposing the group id and slug that a group screen was opened with.
 */
package com.solnovan.ui.activity.group;

public interface IRetailerGroupActivity {
    String getGroupId();

    String getSlug();
}
