/*
 * A step header for a claim flow: it marks the current step, shows completion icons, enables
 * earlier steps and fills three text views with the headers for that step and claim type. setup
 * stores an IWeShopClaimHeader, which supplies the step count and receives clicks, and an
 * IClaimMainFragment, which supplies claimType and merchant. It then calls refreshState and
 * attaches the click handlers. refreshState maps the count to one of five step layouts and calls a
 * per-type update method that writes titleRes, subTitleRes and supportRes into sixthSubtitle,
 * sixthLabel and sixthTitle. Click handlers only call the listener and never call refreshState, so
 * a new count shows only after refreshState runs again.
 */
package com.solnovan.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.solnovan.model.claim.ClaimDeclinedTransactionHeaders
import com.solnovan.model.claim.ClaimMissingPurchaseHeaders
import com.solnovan.model.claim.ClaimType
import com.solnovan.model.claim.ClaimWrongAmountHeaders
import com.solnovan.settings.R
import com.solnovan.settings.databinding.ViewWeShopClaimHeaderBinding
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment

class WeShopClaimHeaderView : ConstraintLayout {

    /**
     * Lazy, so binding first happens in setup, after the constructor has inflated the layout into
     * this view. NONE skips locking, so this must only be read from one thread.
     */
    private val binding: ViewWeShopClaimHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewWeShopClaimHeaderBinding.bind(this)
    }

    /**
     * Null until setup runs. While it is null, refreshState only clears the selection and every
     * click handler does nothing.
     */
    private var listener: IWeShopClaimHeader? = null

    /**
     * May be null. In that case, counts other than 1 match no claim type and the three header
     * texts keep their previous values.
     */
    private var claimFragment: IClaimMainFragment? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Attaches the inflated layout with this view as its root, which is what
        // ViewWeShopClaimHeaderBinding.bind expects.
        inflate(context, R.layout.view_we_shop_claim_header, this)
    }

    /**
     * Calling it again replaces both references and the click listeners, since setOnClickListener
     * keeps only the latest one. refreshState runs before the handlers are attached.
     */
    fun setup(iWeShopClaimHeader: IWeShopClaimHeader, claimFragment: IClaimMainFragment?) {
        listener = iWeShopClaimHeader
        this.claimFragment = claimFragment
        refreshState()
        binding.bindSupportClick()
        binding.bindStepClicks()
    }

    /**
     * Marks the current step as selected and shows the headers of that step for the claim type.
     */
    fun refreshState() {
        with(binding) {
            secondInnerLayout.isSelected = false
            fifthInnerLayout.isSelected = false
            seventhInnerLayout.isSelected = false
            thirdInnerLayout.isSelected = false
            fourthInnerLayout.isSelected = false
        }
        // Selection has already been cleared, so with no listener all five layouts stay
        // unselected. Icons and enabled states keep whatever the last call set.
        val claimHeader = listener ?: return
        val claimCount = claimHeader.getClaimCount()
        binding.updateStepIcons(claimCount)
        binding.updateStepButtons(claimCount)
        // Counts 1 to 4 select their own step. Any other value, including 0, negatives and 5 or
        // more, selects fourthInnerLayout.
        when (claimCount) {
            1 -> {
                binding.secondInnerLayout.isSelected = true
                // All three first-step updates run whatever the claim type is, and each writes the
                // same three views. The texts left on screen are therefore those of
                // ClaimWrongAmountHeaders.FIRST_STEP.
                updateMissingPurchaseFirstStep()
                updateDeclinedFirstStep()
                updateWrongAmountFirstStep()
            }
            2 -> {
                binding.fifthInnerLayout.isSelected = true
                // A null claimFragment yields null here, which equals no ClaimType, so none of
                // these branches runs.
                if (claimFragment?.claimType == ClaimType.MISSING_PURCHASE) {
                    updateMissingPurchaseSecondStep()
                }
                if (claimFragment?.claimType == ClaimType.DECLINED_TRANSACTION) {
                    updateDeclinedSecondStep()
                }
                if (claimFragment?.claimType == ClaimType.WRONG_AMOUNT) {
                    updateWrongAmountSecondStep()
                }
            }
            3 -> {
                binding.seventhInnerLayout.isSelected = true
                if (claimFragment?.claimType == ClaimType.MISSING_PURCHASE) {
                    updateMissingPurchaseThirdStep()
                }
                if (claimFragment?.claimType == ClaimType.DECLINED_TRANSACTION) {
                    updateDeclinedThirdStep()
                }
                if (claimFragment?.claimType == ClaimType.WRONG_AMOUNT) {
                    updateWrongAmountThirdStep()
                }
            }
            4 -> {
                binding.thirdInnerLayout.isSelected = true
                if (claimFragment?.claimType == ClaimType.MISSING_PURCHASE) {
                    updateMissingPurchaseFourthStep()
                }
                if (claimFragment?.claimType == ClaimType.DECLINED_TRANSACTION) {
                    updateDeclinedFourthStep()
                }
                if (claimFragment?.claimType == ClaimType.WRONG_AMOUNT) {
                    updateWrongAmountFourthStep()
                }
            }
            else -> {
                // This branch also covers counts of 0 and below, which are what clicking
                // secondInnerLayout sets.
                binding.fourthInnerLayout.isSelected = true
                if (claimFragment?.claimType == ClaimType.MISSING_PURCHASE) {
                    updateMissingPurchaseFifthStep()
                }
                if (claimFragment?.claimType == ClaimType.DECLINED_TRANSACTION) {
                    updateDeclinedFifthStep()
                }
                if (claimFragment?.claimType == ClaimType.WRONG_AMOUNT) {
                    updateWrongAmountFifthStep()
                }
            }
        }
    }

    private fun ViewWeShopClaimHeaderBinding.bindSupportClick() = apply {
        // sixthTitle shows the step's supportRes text, and tapping it asks the listener to clear
        // the claim.
        sixthTitle.setOnClickListener {
            listener?.clearClaim()
        }
    }

    /**
     * Each layout sets the count one below the count that selects it. For example, clicking
     * seventhInnerLayout, which is selected at 3, sets 2, and the next refreshState would select
     * fifthInnerLayout instead.
     */
    private fun ViewWeShopClaimHeaderBinding.bindStepClicks() = apply {
        secondInnerLayout.setOnClickListener {
            listener?.setClaimCount(0)
        }
        fifthInnerLayout.setOnClickListener {
            listener?.setClaimCount(1)
        }
        seventhInnerLayout.setOnClickListener {
            listener?.setClaimCount(2)
        }
        thirdInnerLayout.setOnClickListener {
            listener?.setClaimCount(3)
        }
        fourthInnerLayout.setOnClickListener {
            listener?.setClaimCount(4)
        }
    }

    private fun ViewWeShopClaimHeaderBinding.updateStepIcons(claimCount: Int) {
        // Each icon appears only once the count passes the count that selects its step. For
        // example, a count of 3 shows secondIcon and fifthIcon, and fourthIcon needs 6.
        // isInvisible keeps the hidden icons' space, so the row does not shift.
        secondIcon.isInvisible = claimCount <= 1
        fifthIcon.isInvisible = claimCount <= 2
        seventhIcon.isInvisible = claimCount <= 3
        thirdIcon.isInvisible = claimCount <= 4
        fourthIcon.isInvisible = claimCount <= 5
    }

    /**
     * Same thresholds as the icons, so only steps before the current count can be clicked. For
     * example, 3 enables secondInnerLayout and fifthInnerLayout. fourthInnerLayout needs 6 or more.
     */
    private fun ViewWeShopClaimHeaderBinding.updateStepButtons(claimCount: Int) {
        secondInnerLayout.isEnabled = claimCount > 1
        fifthInnerLayout.isEnabled = claimCount > 2
        seventhInnerLayout.isEnabled = claimCount > 3
        thirdInnerLayout.isEnabled = claimCount > 4
        fourthInnerLayout.isEnabled = claimCount > 5
    }

    /**
     * All the per-type updates map fields the same way: titleRes to sixthSubtitle, subTitleRes to
     * sixthLabel and supportRes to sixthTitle.
     */
    private fun updateMissingPurchaseFirstStep() = with(ClaimMissingPurchaseHeaders.FIRST_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateMissingPurchaseSecondStep() = with(ClaimMissingPurchaseHeaders.SECOND_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateMissingPurchaseThirdStep() {
        // Unlike the other steps, this subtitle is built from a format string and the merchant
        // name rather than from titleRes. The argument is null when claimFragment or its merchant
        // is null.
        binding.sixthSubtitle.text =
            context.getString(
                R.string.we_shop_whats_missing_third_subtitle,
                claimFragment?.merchant?.merchantName
            )
        with(ClaimMissingPurchaseHeaders.THIRD_STEP) {
            with(binding) {
                sixthLabel.setText(subTitleRes)
                sixthTitle.setText(supportRes)
            }
        }

    }

    private fun updateMissingPurchaseFourthStep() = with(ClaimMissingPurchaseHeaders.FOURTH_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateMissingPurchaseFifthStep() = with(ClaimMissingPurchaseHeaders.FIFTH_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    /**
     * Runs on every count-1 refresh after the missing-purchase and declined first steps, so its
     * texts replace theirs.
     */
    private fun updateWrongAmountFirstStep() = with(ClaimWrongAmountHeaders.FIRST_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateWrongAmountSecondStep() = with(ClaimWrongAmountHeaders.SECOND_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateWrongAmountThirdStep() = with(ClaimWrongAmountHeaders.THIRD_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateWrongAmountFourthStep() = with(ClaimWrongAmountHeaders.FOURTH_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    /**
     * Reached through the else branch of refreshState, so any count outside 1 to 4 shows these
     * headers for wrong-amount claims.
     */
    private fun updateWrongAmountFifthStep() = with(ClaimWrongAmountHeaders.FIFTH_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateDeclinedFirstStep() = with(ClaimDeclinedTransactionHeaders.FIRST_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateDeclinedSecondStep() = with(ClaimDeclinedTransactionHeaders.SECOND_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateDeclinedThirdStep() = with(ClaimDeclinedTransactionHeaders.THIRD_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    private fun updateDeclinedFourthStep() = with(ClaimDeclinedTransactionHeaders.FOURTH_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }

    /**
     * Like the other fifth-step updates, this one runs for counts of 5 or more and for 0 or less
     * when claimType is DECLINED_TRANSACTION.
     */
    private fun updateDeclinedFifthStep() = with(ClaimDeclinedTransactionHeaders.FIFTH_STEP) {
        with(binding) {
            sixthSubtitle.setText(titleRes)
            sixthLabel.setText(subTitleRes)
            sixthTitle.setText(supportRes)
        }
    }
}
