/*
 * Signals that the onboarding flow has finished.
 */
package com.solnovan.ui.fragment.onboarding;

public interface IOnBoardingFragment {
    void onBoardingComplete();
}
