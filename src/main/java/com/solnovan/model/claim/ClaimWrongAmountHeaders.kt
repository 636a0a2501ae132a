/*
 * Lists the five ordered steps of the wrong-amount claim flow, each holding title, subtitle and
 * support string resources.
 */
package com.solnovan.model.claim

import androidx.annotation.StringRes
import com.solnovan.R.string as can_insta
import com.solnovan.R.string.image_drawer

/**
 * No entry passes supportRes, so every step uses image_drawer.
 */
enum class ClaimWrongAmountHeaders(@StringRes val titleRes: Int, @StringRes val subTitleRes: Int, @StringRes val supportRes: Int = image_drawer) {
    FIRST_STEP(can_insta.review_bottomsheet_title_one, can_insta.review_bottomsheet_subtitle_one),
    /**
     * Steps two and three use wrong-amount strings; the other steps share their strings with the
     * other claim flows.
     */
    SECOND_STEP(can_insta.review_bottomsheet_title_two, can_insta.wrong_amount_second_screen_message),
    THIRD_STEP(can_insta.wrong_amount_third_screen_title, can_insta.wrong_amount_third_screen_message),
    FOURTH_STEP(can_insta.review_bottomsheet_title_four, can_insta.review_bottomsheet_subtitle_four),
    /**
     * The support-named string fills subTitleRes, not supportRes.
     */
    FIFTH_STEP(can_insta.review_bottomsheet_title_five, can_insta.review_bottomsheet_support_five),
}
