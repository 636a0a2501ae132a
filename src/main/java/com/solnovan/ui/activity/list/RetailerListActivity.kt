/*
 * Shows the retailers list under a toolbar. onCreate inflates activity_base, adds
 * RetailersListFragment on a first launch only, and then sets up the toolbar with a back arrow and
 * the retailers_list title.
 */
package com.solnovan.ui.activity.list

import android.os.Bundle
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.retailerslist.RetailersListFragment
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class RetailerListActivity : BaseActivity() {

    private val binding by ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        if (savedInstanceState == null) {
            switchFragmentInActivity(RetailersListFragment.newInstance())
        }
        // Runs on every creation, because setContentView builds a fresh toolbar each time.
        setupToolbar()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        setupActivityToolbar(true, toolbar)
        toolbar.setTitle(R.string.retailers_list)
    }
}
