/*
 * Lists the five ordered steps of the missing-purchase claim flow, each holding title, subtitle
 * and support string resources.
 */
package com.solnovan.model.claim

import androidx.annotation.StringRes
import com.solnovan.R.string as can_insta
import com.solnovan.R.string.image_drawer

/**
 * No entry passes supportRes, so every step uses image_drawer.
 */
enum class ClaimMissingPurchaseHeaders(@StringRes val titleRes: Int, @StringRes val subTitleRes: Int, @StringRes val supportRes: Int = image_drawer) {
    FIRST_STEP(can_insta.review_bottomsheet_title_one, can_insta.review_bottomsheet_subtitle_one),
    /**
     * Steps two and three use their own strings, unlike the declined-transaction steps.
     */
    SECOND_STEP(can_insta.review_bottomsheet_title_two, can_insta.sufficient_package_value_message),
    THIRD_STEP(can_insta.missing_purchase_title_three, can_insta.amountImpacted),
    FOURTH_STEP(can_insta.review_bottomsheet_title_four, can_insta.review_bottomsheet_subtitle_four),
    /**
     * The support-named string fills subTitleRes here as well.
     */
    FIFTH_STEP(can_insta.review_bottomsheet_title_five, can_insta.review_bottomsheet_support_five),
}
