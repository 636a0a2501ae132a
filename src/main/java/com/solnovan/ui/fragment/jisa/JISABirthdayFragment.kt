/*
 * Collects a start date through a date picker and shows it split across day, month and year
 * fields. Tapping any of the three fields opens one shared picker, whose positive action runs
 * onDateSelected, then showDate, then checkRequiredFieldsFilled. The picked date is stored on the
 * hosting activity only when that activity implements IJISAActivity. The next button is enabled
 * only while that stored date lies inside the allowed range, and tapping it asks the parent
 * IJISAFragment to advance.
 */
package com.solnovan.ui.fragment.jisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solnovan.R
import com.solnovan.base.databinding.FragmentJisaBirthdayBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.jisa.IJISAActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.DatePickerExt
import com.solnovan.util.DateUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JISABirthdayFragment : BaseContentFragment<UIPresenter<*>>() {

    private val binding : FragmentJisaBirthdayBinding by FragmentBinderViewBindingDelegate(FragmentJisaBirthdayBinding::bind,this)

    companion object {
        fun newInstance() = JISABirthdayFragment()
    }

    /**
     * The picker is built lazily, on the first tap, and the same dialog instance is reused on
     * later taps. Its positive action passes a Long to onDateSelected, which wraps it in
     * Date(Long) and so reads it as milliseconds since the epoch.
     */
    private val datePicker: DialogFragment by lazy {
        DatePickerExt.makeDefaultDatePickerDialog(0, positiveAction = this::onDateSelected)
    }

    private fun showDate(date: Date) {
        // If the host is not an IJISAActivity, the date is not stored. The fields still show it,
        // but the check below then disables the button.
        getJisaActivity()?.startDate = date
        // The fixed pattern and locale always give a two-digit day and month and a four-digit
        // year, so splitting on "." yields exactly three parts. For example, the fifth of March in
        // year 2008 becomes "05.03.2008", which splits into "05", "03" and "2008".
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.UK)
        val dateStr = sdf.format(date)

        val day = dateStr.split(".")[0]
        val month = dateStr.split(".")[1]
        val year = dateStr.split(".")[2]
        binding.dobDayEditText.setText(day)
        binding.dobMonthEditText.setText(month)
        binding.dobYearEditText.setText(year)
        checkRequiredFieldsFilled()
    }

    private fun checkRequiredFieldsFilled() {
        val todayDate = DateUtils.resetTime(Date())
        // If today is day D of year Y, the lower bound is the day after D in year Y−17, with
        // resetTime applied to it.
        val minimumBirthdayDate = DateUtils.resetTime(DateUtils.plusDays(DateUtils.minusYears(Date(),17),1))
        // The selected date must lie between 17 years ago (plus one day) and today
        val isFieldsFilled = getJisaActivity()?.startDate?.let {
            DateUtils.isWithinRange(it, minimumBirthdayDate, todayDate)
        }?:run {
            false
        }
        runActionOnUiThread {
              binding.nextButton.isEnabled = isFieldsFilled
        }


    }

    private fun getJisaActivity() : IJISAActivity? {
        // activity is a getter, so Kotlin cannot smart-cast it and an explicit cast is needed. A
        // null or unrelated host gives null, which is why every caller uses safe calls.
        return if(activity is IJISAActivity) {
            activity as IJISAActivity
        } else {
            null
        }
    }

    private fun getJisaFragment() : IJISAFragment? {
        return if(parentFragment is IJISAFragment) {
            parentFragment as IJISAFragment
        } else {
            null
        }
    }

    private fun onDateSelected(date: Long) {
        showDate(Date(date))
    }

    private fun setupViews() = binding.apply {
        nextButton.setOnClickListener {
            // With no IJISAFragment parent, the tap does nothing.
            getJisaFragment()?.submitJisa()
        }

        ViewUtil.setOnClickListener({ DatePickerExt.show(datePicker,this@JISABirthdayFragment) }, dobDayEditText, dobMonthEditText, dobYearEditText)

    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_jisa_birthday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this,progressPolicy)
    }

}
