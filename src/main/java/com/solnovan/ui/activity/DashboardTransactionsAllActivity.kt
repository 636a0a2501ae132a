/*
 * Shows the full list of dashboard transactions for one section, such as purchases or referrals.
 * onCreate sets the layout, reads the section from the intent extras, titles the toolbar for that
 * section and, on a fresh start only, adds a DashboardTransactionsAllFragment built for that
 * section. The extras must be read before the toolbar and fragment steps, because both use
 * sectionType.
 */
package com.solnovan.ui.activity

import android.os.Build
import android.os.Bundle
import com.solnovan.R
import com.solnovan.base.databinding.ActivityMoreDashboardTransactionsBinding
import com.solnovan.model.DashboardSectionType
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.dashboard.DashboardTransactionsAllFragment
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

/**
 * Shows all Dashboard items of the selected section like Purchases, Influenced, etc.
 */
class DashboardTransactionsAllActivity : BaseActivity() {

    //Extract binding from view
    private val binder = ActivityBinderViewBindingDelegate(ActivityMoreDashboardTransactionsBinding::bind, this)
    private val binding by binder
    /**
     * Defaults to PURCHASE and stays so when the extras or the more_dashboard_transactions_type
     * key are missing.
     */
    private var sectionType : DashboardSectionType = DashboardSectionType.PURCHASE

    /**
     * The when is exhaustive over the section types, so any new section type needs a title branch
     * here; REFERRALS, for example, yields the referrals title string.
     */
    private fun getTitleResource(type: DashboardSectionType): Int {
        return when (type) {
            DashboardSectionType.INFLUENCED -> {
                R.string.more_transactions_influenced_title
            }
            DashboardSectionType.PURCHASE -> {
                R.string.more_transactions_purchases_title
            }
            DashboardSectionType.REFERRALS -> {
                R.string.more_transactions_referrals_title
            }
            DashboardSectionType.WITHDRAWALS -> {
                R.string.more_transactions_withdrawals_title
            }
        }
    }
    private fun readExtras() {
        val extras = intent.extras ?: return
        readSectionType(extras)
    }
    private fun readSectionType(extras: Bundle) {

        if(extras.containsKey("more_dashboard_transactions_type").not()) {
            return
        }

        //API32 or low
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
        {
            @Suppress("DEPRECATION")
            // It was deprecated in API 33 but still works perfectly in API less than 33
            sectionType = (extras.getSerializable("more_dashboard_transactions_type") as? DashboardSectionType) as DashboardSectionType

        } else { //API33 or above

            // From API 33 the typed getSerializable overload is used in place of the deprecated
            // untyped call above.
            sectionType = extras.getSerializable("more_dashboard_transactions_type", DashboardSectionType::class.java) as DashboardSectionType

        }
    }
    /**
     * binding is first read here, which is after setContentView has run in onCreate.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar

        val titleRes = getTitleResource(sectionType)

        //Setup toolbar
        setupActivityToolbar(
            useBack = true,
            toolbar = toolbar
        )

        //Set toolbar title
        toolbar.setTitle(titleRes)
    }
    private fun setUpUi() {
        setupToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_more_dashboard_transactions)

        //Read data from arguments
        readExtras()

        //Setup UI
        setUpUi()

        //Add fragment
        if(null == savedInstanceState) {
            // Only on a fresh start; after recreation the fragment manager restores the existing
            // fragment, so it is not built again.
            switchFragmentInActivity(DashboardTransactionsAllFragment.newInstance(sectionType))
        }
    }
}
