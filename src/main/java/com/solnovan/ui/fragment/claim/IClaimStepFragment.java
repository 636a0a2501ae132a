/*
 * One step of a claim flow that can be invalidated and validated; the default validateStep does
 * nothing.
 */
package com.solnovan.ui.fragment.claim;

public interface IClaimStepFragment {
    void invalidate();

    void validateStep();

    abstract class DefaultImpls {
        public static void validateStep(IClaimStepFragment fragment) {
        }
    }
}
