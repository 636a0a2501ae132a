package com.solnovan.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.MaterialTimePicker.INPUT_MODE_CLOCK
import com.google.android.material.timepicker.TimeFormat

/**
 * A set of helpers meant to ease the process of creating and showing a time picker [DialogFragment].
 */
object TimePickerExt {

    private const val TAG = "TimePickerExt"

    fun makeDefaultTimePicker(
        minute: Int = 0,
        hour: Int = 0,
        title: String? = null,
        onPositive: ((hourOfDay: Int, minute: Int) -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    ): MaterialTimePicker {

        // The picker uses a 24-hour dial, so hour is expected in 0–23 and minute in 0–59.
        val picker = MaterialTimePicker.Builder()
            .setMinute(minute)
            .setHour(hour)
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(INPUT_MODE_CLOCK)
            .setTitleText(title)
            .build()

        // Reads hour and minute at click time, so the callback gets the user's selection, not the
        // initial values.
        picker.addOnPositiveButtonClickListener { onPositive?.invoke(picker.hour, picker.minute) }
        picker.addOnNegativeButtonClickListener { onNegative?.invoke() }
        return picker
    }

    /**
     * An alias for [DialogFragment.showNow]. The only extra thing that it does - prevent the dialog
     * from showing if it's already exist.
     */
    fun DialogFragment.show(fragment: Fragment?) {
        // A null fragment means nothing is shown.
        if (fragment == null) return
        // Skips the call while this dialog is already visible, so repeated taps don't stack
        // dialogs.
        if (dialog?.isShowing == true) return
        // The child fragment manager ties the dialog to the fragment's lifecycle.
        showNow(fragment.childFragmentManager, TAG)
    }
}
