/*
 * Contract for a progress header that can be moved to the step at a given position.
 */
package com.solnovan.ui.fragment.progressheader;

public interface IProgressHeaderFragment {
    void setCurrentStep(int pos);
}
