/*
 * Callback interface through which a selected ProfileStep is passed to its listener.
 */
package com.solnovan.ui.fragment.profile.content;

public interface StepListener {
    void onStepSelected(ProfileStep step);
}
