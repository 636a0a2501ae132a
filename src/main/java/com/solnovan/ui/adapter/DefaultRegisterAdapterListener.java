/*
 * Callback for a changed registration field, with whether a button should be enabled.
 */
package com.solnovan.ui.adapter;

public interface DefaultRegisterAdapterListener {
    void onFieldChanged(DefaultRegisterFieldAdapter.RegisterField field, boolean shouldEnableBtn);
}
