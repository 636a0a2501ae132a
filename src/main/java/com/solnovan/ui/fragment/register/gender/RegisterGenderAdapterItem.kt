/*
 * Maps each gender option offered during registration to its Gender value and display string
 * resource, so that a selected row's text resource can be turned back into a Gender.
 */
package com.solnovan.ui.fragment.register.gender

import com.solnovan.R
import com.solnovan.model.response.Gender

internal enum class RegisterGenderAdapterItem(
    val genderItem: Gender,
    var textRes: Int,
) {
    MALE(
        Gender.MALE,
        R.string.registration_gender_male,
    ),
    FEMALE(
        Gender.FEMALE,
        R.string.registration_gender_female,
    ),
    NON_BINARY(
        Gender.NON_BINARY,
        R.string.registration_gender_non_binary,
    ),
    RATHER_NOT_SAY(
        Gender.RATHER_NOT_SAY,
        R.string.registration_gender_rather_not_say,
    ),
    ;

    companion object {
        /**
         * Returns the first entry whose textRes matches; a null argument always yields null.
         */
        fun findByTextRes(
            textRes: Int?,
        ): RegisterGenderAdapterItem? {
            return entries.firstOrNull {
                (textRes != null) && (it.textRes == textRes)
            }
        }
    }
}
