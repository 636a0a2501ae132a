/*
 * Single callback that enables or disables a fragment's toolbar.
 */
package com.solnovan.ui.fragment.toolbar;

public interface IPostEditorToolbarEnableFragment {

    void setToolbarEnabled(boolean enabled);
}
