/*
 * Exposes the IPostEditorFlow object that drives a post editor's steps.
 */
package com.solnovan.ui.fragment;

import com.solnovan.util.struct.IPostEditorFlow;

public interface IPostEditorFlowController
{
    public IPostEditorFlow getFlow();
}
