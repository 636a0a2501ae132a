/*
 * Contract for a profile content fragment that can reload its content.
 */
package com.solnovan.ui.fragment.profile.content;

public interface IProfileContentFragment {
    void reloadContent();
}
