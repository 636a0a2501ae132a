/*
 * Hosts the permission pages in a WeViewPager and reacts to their notes through IWeShopNote. A
 * dismissed note asks the hosting activity to request permissions when it implements
 * IPermissionsFragment. A shown note finishes the activity. PermissionPagerAdapter supplies the
 * pages.
 */
package com.solnovan.ui.fragment.permission

import com.solnovan.R
import com.solnovan.base.databinding.FragmentPermissionBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.custom.we_shop_note.IWeShopNote
import com.solnovan.ui.fragment.BaseViewPagerFragment
import com.solnovan.ui.views.WeViewPager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class PermissionFragment : BaseViewPagerFragment<UIPresenter<*>>(), IWeShopNote {

    private val binding by FragmentBinderViewBindingDelegate(FragmentPermissionBinding::bind, this)

    override val viewPager: WeViewPager
        get() = binding.permissionsPager

    override fun onNoteDismissed() {
        listener?.requestPermissions()
    }

    override fun onNoteShown() {
        activity?.finish()
    }

    override fun createAdapter() = PermissionPagerAdapter(this, childFragmentManager)

    override fun buildPresenter(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    /**
     * Null when the activity is gone or is not an IPermissionsFragment, so a dismissed note then
     * does nothing.
     */
    private val listener get() = activity as? IPermissionsFragment

    override val layoutResId: Int get() = R.layout.fragment_permission

    companion object {
        fun newInstance() = PermissionFragment()
    }
}
