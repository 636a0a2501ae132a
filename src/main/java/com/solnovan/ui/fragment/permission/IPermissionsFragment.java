/*
 * Triggers this fragment's permission request.
 */
package com.solnovan.ui.fragment.permission;

public interface IPermissionsFragment {
    void requestPermissions();
}
