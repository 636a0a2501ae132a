/*
 * Lists the five ordered steps of the declined-transaction claim flow, each holding title,
 * subtitle and support string resources.
 */
package com.solnovan.model.claim

import androidx.annotation.StringRes
import com.solnovan.R.string as can_insta
import com.solnovan.R.string.image_drawer

/**
 * supportRes defaults to image_drawer, and no entry here overrides it.
 */
enum class ClaimDeclinedTransactionHeaders(@StringRes val titleRes: Int, @StringRes val subTitleRes: Int, @StringRes val supportRes: Int = image_drawer) {
    FIRST_STEP(can_insta.review_bottomsheet_title_one, can_insta.review_bottomsheet_subtitle_one),
    SECOND_STEP(can_insta.review_bottomsheet_title_two, can_insta.review_bottomsheet_subtitle_two),
    THIRD_STEP(can_insta.review_bottomsheet_title_three, can_insta.review_bottomsheet_subtitle_three),
    FOURTH_STEP(can_insta.review_bottomsheet_title_four, can_insta.review_bottomsheet_subtitle_four),
    /**
     * The support-named string is passed as subTitleRes, so supportRes still keeps its default.
     */
    FIFTH_STEP(can_insta.review_bottomsheet_title_five, can_insta.review_bottomsheet_support_five);
}
