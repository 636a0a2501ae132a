/*
 * Opens a ClickOutDialogFragment from a fragment or an activity. When the dialog is not already
 * expanded and the device is not connected, it shows the no-network snackbar instead. A null
 * dialog does nothing.
 */
package com.solnovan.util

import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.dialog.ClickOutDialogFragment
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.lifecycle.ConnectionChecker
import com.solnovan.ui.lifecycle.ConnectionState
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.showOnFragment

fun BaseFragment.showClickOutDialog(dialog: ClickOutDialogFragment?) {
    // A dialog that is already expanded skips the connection check and is shown even when offline.
    if (dialog != null && !dialog.isExpanded && ConnectionChecker.getConnectionState(context) != ConnectionState.CONNECTED)
        WeShopSnackBars.ERROR_NO_NETWORK.snackBar.showOnFragment(fragment = this)
    else dialog?.show(childFragmentManager, "")
}

fun BaseActivity.showClickOutDialog(dialog: ClickOutDialogFragment?) {
    if (dialog != null && !dialog.isExpanded && ConnectionChecker.getConnectionState(this) != ConnectionState.CONNECTED)
        WeShopSnackBars.ERROR_NO_NETWORK.snackBar.showOnActivity(activity = this)
    else dialog?.show(supportFragmentManager, "")
}
