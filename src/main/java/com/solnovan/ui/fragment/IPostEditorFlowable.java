/*
 * Extends the flow controller with a jump to a given IPostEditorFlow step.
 */
package com.solnovan.ui.fragment;

import com.solnovan.util.struct.IPostEditorFlow;

public interface IPostEditorFlowable extends IPostEditorFlowController
{
    public void goToStep( IPostEditorFlow.Step step );
}
