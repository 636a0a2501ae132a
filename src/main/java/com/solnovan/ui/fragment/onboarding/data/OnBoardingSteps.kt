package com.solnovan.ui.fragment.onboarding.data

import com.solnovan.ui.custom.we_shop_note.data.WeShopNoteData
import com.solnovan.ui.fragment.note.NoteFragment

/**
 * Onboarding pages in pager order, each shown as a note like PermissionSteps. The code names no
 * onboarding page content, so no step is listed.
 */
enum class OnBoardingSteps(private val weShopNoteData: WeShopNoteData) {
    ;

    /**
     * Each read builds a separate fragment from the same note data.
     */
    val newInstance get() = NoteFragment.newInstance(weShopNoteData)

    companion object {
        // The position is the ordinal.
        fun fromViewPagerPosition(position: Int) = entries[position]
    }
}
