package com.solnovan.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public interface IChooseActionDialog
{
    /**
     * Call to create a Bundle variant of the dialogs data
     *
     * @param list options that have been added to the dialog for display to the user.
     * @param argOptionsKey (optional) the key under which to save the string list.
     *
     * @return a built bundle.
     */
    public Bundle getBundle(ArrayList list, String argOptionsKey);

    /**
     * Call to initialize the dialog properly based on args bundle.
     *
     * @param activityResultTarget the object listening for activity results.
     * @param requestCode (optional) the request code that will be used for building the result intent.
     * @param actionID action transaction ID.
     * @param actionTitle (optional) title of the dialog.
     * @param allowMultiselect (optional) if multiple options are allowed.
     */
    public void init(DialogFragment activityResultTarget, Integer requestCode, int actionID, int itemID, Integer actionTitle, boolean allowMultiselect);

    // Default argument handling for the methods above
    abstract class DefaultImpls
    {
        /**
         * Fills in omitted arguments. If bit 0x2 of mask is set, argOptionsKey becomes null. A
         * non-null handler is always rejected.
         */
        public static Bundle getBundle$default(IChooseActionDialog dialog, ArrayList list, String argOptionsKey, int mask, Object handler)
        {
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBundle");
            }
            return dialog.getBundle(list, (mask & 2) != 0 ? null : argOptionsKey);
        }

        /**
         * Mask bits: 0x2 makes requestCode null, 0x10 makes actionTitle null, and 0x20 forces
         * allowMultiselect to false. actionID and itemID have no default. For example, mask 0x12
         * passes null for both requestCode and actionTitle.
         */
        public static void init$default(IChooseActionDialog dialog, DialogFragment activityResultTarget, Integer requestCode, int actionID, int itemID,
                Integer actionTitle, boolean allowMultiselect, int mask, Object handler)
        {
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: init");
            }
            dialog.init(activityResultTarget, (mask & 2) != 0 ? null : requestCode, actionID, itemID, (mask & 0x10) != 0 ? null : actionTitle,
                    (mask & 0x20) != 0 ? false : allowMultiselect);
        }
    }
}
