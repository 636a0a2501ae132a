/*
 * Shows a read-only summary of a claim as its fifth step, taking every value from the parent
 * fragment when it implements IClaimMainFragment. onCreateView inflates the binding and
 * onViewCreated hands the header both this fragment and the parent. Each invalidate call refreshes
 * the header and then rebinds every view. bindViews fills the text fields and passes up to three
 * documents to showSelectedImage, which shows or hides each image card.
 */
package com.solnovan.ui.fragment.claim.fifth_step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.solnovan.R
import com.solnovan.model.claim.ClaimImageWrapper
import com.solnovan.model.claim.ClaimType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.settings.databinding.FragmentClaimFifthStepBinding
import com.solnovan.ui.custom.IWeShopClaimHeader
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.claim.IClaimStepFragment
import com.solnovan.ui.fragment.claim.main.IClaimMainFragment
import com.solnovan.util.DateUtils
import com.solnovan.util.MediaUtil
import com.solnovan.util.ViewUtil
import java.text.SimpleDateFormat
import java.util.Locale

class ClaimFifthStepFragment : BaseContentFragment<UIPresenter<*>>(), IClaimStepFragment, IWeShopClaimHeader {
    /**
     * Returned by getClaimCount, so the parent can identify this fragment as step 5.
     */
    private val stepNumber = 5

    private lateinit var binding: FragmentClaimFifthStepBinding

    /**
     * The as? cast yields null when there is no parent or the parent does not implement
     * IClaimMainFragment, so every caller reaches it through ?. calls.
     */
    private fun getClaimMainFragment() = parentFragment as? IClaimMainFragment

    /**
     * Built lazily on first use and shared by both date branches; month names follow the device's
     * default locale.
     */
    private val clickMissingDateFormat by lazy {
        SimpleDateFormat("HH:mm dd MMM yyyy", Locale.getDefault())
    }

    override fun getClaimCount(): Int {
        return stepNumber
    }

    override fun setClaimCount(step: Int) {
        getClaimMainFragment()?.showStep(step)
    }

    /**
     * Opens the customer support link instead of clearing any state held here.
     */
    override fun clearClaim() {
        goToUrlInternal(getString(R.string.customer_support_link))
    }

    /**
     * binding is lateinit, so this must not run before onCreateView, or the property access
     * throws.
     */
    override fun invalidate() {
        binding.headerView.refreshState()
        bindViews()
    }

    override fun validateStep() {
        // Delegates to the interface's default body through its DefaultImpls class.
        IClaimStepFragment.DefaultImpls.validateStep(this)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClaimFifthStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.setup(this, getClaimMainFragment())
    }

    private fun bindViews() {
        getClaimMainFragment()?.claimType?.titleRes?.let {
            binding.valueText.setText(it)
        }

        getClaimMainFragment()?.merchant?.merchantName?.let {
            binding.labelText.setText(it)
        }

        //Date
        if (getClaimMainFragment()?.claimType == ClaimType.MISSING_PURCHASE) {
            // A missing-purchase claim shows the click time, and any other type shows the
            // transaction's sale time; a null claimType also takes the else branch.
            val date = DateUtils.fromServerStringToDateDefaultLocale(getClaimMainFragment()?.claimClick?.clickedAt, true)
            // When parsing yields null, the hint text is set to null rather than left unchanged.
            binding.hintText.setText(date?.let { clickMissingDateFormat.format(it) })
        } else {
            val date = DateUtils.fromServerStringToDateDefaultLocale(getClaimMainFragment()?.transaction?.saleAt, true)
            binding.hintText.setText(date?.let { clickMissingDateFormat.format(it) })
        }

        getClaimMainFragment()?.claimId?.let {
            binding.descriptionText.setText(it)
        }

        getClaimMainFragment()?.claimReason?.let {
            binding.subtitleText.setText(it)
        }

        getClaimMainFragment()?.claimDescription?.let {
            binding.captionText.setText(it)
        }

        getClaimMainFragment()?.claimTitle?.let {
            binding.titleText.setText(it)
        }

        //Images
        getClaimMainFragment()?.documents?.getOrNull(0).let {
            // let is called without ?., so a missing list or index still reaches showSelectedImage
            // as null and hides that card.
            showSelectedImage(it, binding.claimSelectedImageFirstCard, binding.claimSelectedImageFirst)
        }

        getClaimMainFragment()?.documents?.getOrNull(1).let {
            showSelectedImage(it, binding.claimSelectedImageSecondCard, binding.claimSelectedImageSecond)
        }

        getClaimMainFragment()?.documents?.getOrNull(2).let {
            showSelectedImage(it, binding.claimSelectedImageThirdCard, binding.claimSelectedImageThird)
        }
    }

    private fun showSelectedImage(imageWrapper: ClaimImageWrapper?, cardView: CardView, imageView: ImageView) {
        if (imageWrapper == null) {
            ViewUtil.setVisible(cardView, false)
        } else {
            ViewUtil.setVisible(cardView, true)
            // A null uri skips rescaling.
            val bm = imageWrapper.uri?.let {
                MediaUtil.rescaleLargeImagesToSmaller(
                    requireContext(),
                    30000,
                    30000,
                    it, 350
                )
            }
            // If there is no rescaled bitmap, because the uri was null or rescaling returned null,
            // the view loads the raw uri instead.
            if (bm == null) {
                imageView.setImageURI(imageWrapper.uri)
            } else {
                imageView.setImageBitmap(bm)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all claim data is read from the parent fragment.
         */
        fun create() = ClaimFifthStepFragment()
    }
}
