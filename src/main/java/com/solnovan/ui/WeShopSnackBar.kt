/*
 * Holds the content of one snackbar, with ERROR as the default type; the snackbar extension
 * functions read it and store the showing activity when an action label is set.
 */
package com.solnovan.ui

import android.view.View
import com.solnovan.ui.activity.BaseActivity

data class WeShopSnackBar(
    val messageRes: Int? = null,
    val message: String? = null,
    val actionLabelRes: Int? = null,
    var listener: View.OnClickListener? = null,
    val type: WeShopSnackBarType? = WeShopSnackBarType.ERROR,
    var error: Throwable? = null,
    private var activity: BaseActivity? = null
) {
    fun setActivity(activity: BaseActivity?) {
        this.activity = activity
    }
}
