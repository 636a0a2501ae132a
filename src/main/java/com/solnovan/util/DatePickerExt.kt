/*
 * Builds Material date pickers with calendar-only input and shows them in a fragment. One factory
 * allows only a trailing window of days ending now. The other caps selection at an offset from
 * today and opens on January of a fixed start year. Both pass the confirmed selection, in epoch
 * milliseconds, to an optional callback.
 */
package com.solnovan.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import kotlin.time.Duration.Companion.days

object DatePickerExt {

  private const val TAG = "DatePickerExt"

  fun makeConstrainedDatePicker(
    days: Int = 90,
    positiveAction: ((Long) -> Unit)? = null
  ): DialogFragment {
    // The lower bound is now minus the window, so the default of 90 blocks any day older than 90
    // days.
    val validatorFrom =
      DateValidatorPointForward.from(Calendar.getInstance().timeInMillis - days.days.inWholeMilliseconds)
    val validatorTo =
      DateValidatorPointBackward.before(Calendar.getInstance().timeInMillis)
    val validators = listOf<CalendarConstraints.DateValidator>(
      validatorFrom,
      validatorTo
    )
    // allOf accepts a day only when both bounds accept it, which leaves just the window between
    // them.
    val validator = CompositeDateValidator.allOf(
      validators
    )
    val constraintsBuilder =
      CalendarConstraints.Builder()
        .setValidator(validator)
    return MaterialDatePicker.Builder.datePicker()
      .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
      .setCalendarConstraints(constraintsBuilder.build())
      .build().apply {
        addOnPositiveButtonClickListener { positiveAction?.invoke(it) }
      }
  }

  fun makeDefaultDatePickerDialog(
    yearsOffset: Int? = null,
    monthsOffset: Int? = null,
    daysOffset: Int? = null,
    positiveAction: ((Long) -> Unit)? = null
  ): DialogFragment {
    val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
      // A null yearsOffset means 18 years back. The month and day offsets default to no change,
      // and negative values push the limit further into the past.
      add(Calendar.YEAR, yearsOffset ?: -18)
      add(Calendar.MONTH, monthsOffset ?: 0)
      add(Calendar.DAY_OF_YEAR, daysOffset ?: 0)
    }
    // This is the month the picker opens at: January 1 of the start year, because month 0 is
    // January in Calendar.
    val dateValidator =
      Calendar.getInstance()
        .apply { set(DATE_PIKER_START_YEAR, 0, 1) }.timeInMillis

    val constraintsBuilder =
      CalendarConstraints.Builder()
        .setEnd(calendar.timeInMillis)
        .setOpenAt(dateValidator)
        .setValidator(DateValidatorPointBackward.before(calendar.timeInMillis))
    return MaterialDatePicker.Builder.datePicker()
      .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
      .setCalendarConstraints(constraintsBuilder.build())
      .build().apply {
        addOnPositiveButtonClickListener { positiveAction?.invoke(it) }
      }
  }

  fun show(datePicker: DialogFragment, context: Fragment?) {
    context?.let {
      // Prevents a second show while this picker's dialog is visible. A null fragment makes the
      // call do nothing.
      if (datePicker.dialog?.isShowing == true) return
      datePicker.showNow(it.childFragmentManager, TAG)
    }
  }

  private const val DATE_PIKER_START_YEAR = 1990
}
