/*
 * Adds control of the submit action's enabled state on top of question text access.
 */
package com.solnovan.ui.fragment.askquestion;

public interface IAskQuestionFragment extends IAskQuestionContentFragment {
    void setSubmitEnabled(boolean enabled);
}
