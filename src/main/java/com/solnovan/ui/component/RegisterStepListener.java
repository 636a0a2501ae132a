package com.solnovan.ui.component;

/**
 * Callbacks a multi-step registration screen uses to move between steps and to finish or cancel.
 */
public abstract interface RegisterStepListener
{
    // Step navigation handling
    public abstract void onStepBack();
    public abstract void onStepNext();

    // Step verification
    public abstract Boolean isStepValid();

    // Registration navigation handling
    public abstract void    onRegisterComplete();
    public abstract void    onRegisterCancel();
}
