/*
 * Reports whether the JISA is accepted and triggers its submission.
 */
package com.solnovan.ui.fragment.jisa;

public interface IJISAFragment {
    boolean isJisaAccepted();

    void submitJisa();
}
