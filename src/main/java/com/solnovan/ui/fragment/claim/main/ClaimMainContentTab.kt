/*
 * Lists the claim flow's screens in step order and lets each screen build its own fragment. Each
 * read of newInstance calls that step's create() and returns a new fragment. The companion object
 * converts between a tab and its position, so a numeric step can be stored and later turned back
 * into a tab.
 */
package com.solnovan.ui.fragment.claim.main

import androidx.fragment.app.Fragment
import com.solnovan.ui.fragment.claim.confirmation.ClaimConfirmationFragment
import com.solnovan.ui.fragment.claim.fifth_step.ClaimFifthStepFragment
import com.solnovan.ui.fragment.claim.first_step.ClaimFirstStepFragment
import com.solnovan.ui.fragment.claim.fourth_step.ClaimFourthStepFragment
import com.solnovan.ui.fragment.claim.second_step.ClaimSecondStepFragment
import com.solnovan.ui.fragment.claim.third_step.ClaimThirdStepFragment

enum class ClaimMainContentTab {
    FIRST_STEP {
        override val newInstance: Fragment
            get() {
                return ClaimFirstStepFragment.create()
            }
    },

    SECOND_STEP {
        override val newInstance: Fragment
            get() {
                return ClaimSecondStepFragment.create()
            }
    },
    THIRD_STEP {
        override val newInstance: Fragment
            get() {
                return ClaimThirdStepFragment.create()
            }
    },
    FOURTH_STEP {
        override val newInstance: Fragment
            get() {
                return ClaimFourthStepFragment.create()
            }
    },
    FIFTH_STEP {
        override val newInstance: Fragment
            get() {
                return ClaimFifthStepFragment.create()
            }
    },
    CONFIRMATION {
        override val newInstance: Fragment
            get() {
                return ClaimConfirmationFragment.create()
            }
    };

    /**
     * A getter rather than a stored value: two reads give two separate fragments, so a caller
     * should keep the one it attaches.
     */
    abstract val newInstance: Fragment

    companion object {

        fun fromIndex(index: Int): ClaimMainContentTab {
            // With six entries the valid indices are 0 to 5; any other index, such as 6 or -1,
            // falls back to FIRST_STEP instead of throwing.
            return entries.getOrNull(index) ?: FIRST_STEP
        }

        /**
         * Declaration order is the step order; reordering entries changes these indices, and
         * fromIndex(indexOf(x)) returns x.
         */
        fun indexOf(claimMainContentTab: ClaimMainContentTab): Int {
            return entries.indexOf(claimMainContentTab)
        }
    }
}
