package com.solnovan.ui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

interface IChooseActionDialog {
    /**
     * Call to create a Bundle variant of the dialogs data
     *
     * @param actions options that have been added to the dialog for display to the user.
     * @param title (optional) title of the dialog.
     *
     * @return a built bundle.
     */
    fun getBundle(actions: ArrayList<ChooseActionDialogDelegate.Action>, title: String? = null): Bundle

    /**
     * Call to initialize the dialog properly based on args bundle.
     *
     * @param dialog the dialog showing the actions.
     * @param actionCancelBtnResId (optional) id of a view that dismisses the dialog.
     * @param recyclerId id of the list showing the actions.
     * @param itemLayout layout of one action row.
     * @param titleId (optional) id of the title view.
     * @param addCancelOption if a cancel action is appended to the list.
     */
    fun init(
        dialog: DialogFragment,
        actionCancelBtnResId: Int? = null,
        recyclerId: Int,
        itemLayout: Int,
        titleId: Int? = null,
        addCancelOption: Boolean = false,
    )
}
