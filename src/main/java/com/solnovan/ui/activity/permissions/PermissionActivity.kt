/*
 * Shows PermissionFragment and asks for the notification permission for it. When the fragment
 * calls requestPermissions, the request goes out with code 1010, and the result for that code
 * closes the screen.
 */
package com.solnovan.ui.activity.permissions

import android.os.Bundle
import com.solnovan.R
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.permission.IPermissionsFragment
import com.solnovan.ui.fragment.permission.PermissionFragment
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.permission.PermissionFunctionality
import com.solnovan.util.permission.PermissionsHelper

class PermissionActivity : BaseActivity(), IPermissionsFragment {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_no_toolbar)

        if (savedInstanceState == null) {
            switchFragmentInActivity(PermissionFragment.newInstance())
        }
    }

    override fun requestPermissions() {
        // Code 1010 ties this request to the check in onRequestPermissionsResult.
        PermissionsHelper.requestPermissions(this, PermissionFunctionality.POST_NOTIFICATIONS, 1010)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is never read, so the screen closes whether the permission was granted or
        // denied; results under other codes leave it open.
        if (requestCode == 1010) {
            finish()
        }
    }
}
