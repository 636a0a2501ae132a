/*
 * Post editor flow participant whose toolbar can be shown or hidden.
 */
package com.solnovan.ui.fragment.toolbar;

import com.solnovan.ui.fragment.IPostEditorFlowable;

public interface IPostEditorToolbarFragment extends IPostEditorFlowable {

    void setToolbarVisible(boolean visible);
}
