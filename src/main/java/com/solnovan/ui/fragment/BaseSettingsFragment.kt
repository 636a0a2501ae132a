/*
 * Base for settings screens. Subclasses supply an optional layout and title resource. The fragment
 * inflates the layout, or returns no view when none is given. It sets up the toolbar once the view
 * exists, applies the title on every resume and hides the keyboard on back. The host context is
 * kept as a Listener from attach to detach.
 */
package com.solnovan.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.ui.hideKeyboardInFragment
import com.solnovan.ui.setFragmentToolbarTitleText
import com.solnovan.ui.setupFragmentToolbar
import com.solnovan.ui.fragment.base.SettingsItem

abstract class BaseSettingsFragment<T : WeShopBasePresenter<*>> : BaseContentFragment<T>() {

    open fun getLayoutResId(): Int? = null

    open fun getTitleResId(): Int? = null


    protected var listener: Listener? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement Listener, so subclasses must null-check before
        // calling it.
        listener = context as? Listener
    }

    override fun handleBackPressed(): Boolean {
        hideKeyboardInFragment()
        return super.handleBackPressed()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        // A subclass that keeps the default null layout gets no view at all.
        return getLayoutResId()?.let { layoutInflater.inflate(it, viewGroup, false) }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume rather than once, so returning to this screen restores its title.
        getTitleResId()?.let {
            val title = getString(it)
            setFragmentToolbarTitleText(title)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupFragmentToolbar(true)
    }

    interface Listener {
        fun onSettingsDismissed()
        fun onSettingsItemClicked(item: SettingsItem)
        fun onSettingsSaved()
    }
}
