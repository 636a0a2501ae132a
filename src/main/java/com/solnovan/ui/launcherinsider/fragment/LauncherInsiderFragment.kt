/*
 * Wires the launcher's buttons once its view exists. In debug builds it also shows the app version
 * and a debug entry. When the waiting list is active, create-account opens the waiting-list URL,
 * both button labels change, and logo taps feed a ContinuousClicksHandler whose onMaxClicks
 * callback opens registration. Otherwise create-account opens registration directly. Sign-in
 * always opens the sign-in screen. Registration takes its referrer name from the host activity
 * through ILauncherInsider.
 */
package com.solnovan.ui.launcherinsider.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.base.databinding.PartialFragmentLauncherInsiderBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.launcherinsider.ILauncherInsider
import com.solnovan.util.DeviceUtil
import com.solnovan.util.WaitingListUtils
import com.solnovan.util.handlers.ContinuousClicksHandler
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class LauncherInsiderFragment : BaseFragment() {

    private val binding by FragmentBinderViewBindingDelegate(PartialFragmentLauncherInsiderBinding::bind, this)

    private val clicksHandler = ContinuousClicksHandler(10, 1000)

    /**
     * Null when the fragment is detached or the activity does not implement ILauncherInsider;
     * registration then gets a null referrer name.
     */
    private val insider get() = activity as? ILauncherInsider

    /**
     * Opens registration through goToRegisterWithResult with request code 86414, not the sign-in
     * screen; both callers leave shouldGoHome false.
     */
    private fun navigateToSignIn(shouldGoHome: Boolean = false) {
        val referrerName = insider?.insiderName()
        val navigator = getFragmentNavigator()
        navigator?.goToRegisterWithResult(context, 86414, null, false, shouldGoHome, referrerName)
    }

    private fun setupDebugViews() {
        // Release builds return before touching any view, so the debug button has no listener
        // there.
        if (!BuildTypes.isDebugBuild()) return

        // Skips quietly if the view is gone, and the ?. calls tolerate layouts that lack these
        // ids.
        view?.apply {
            findViewById<TextView>(R.id.version)?.text = DeviceUtil.buildAppVersionCharSequence()
            findViewById<Button>(R.id.debugBtn)?.setOnClickListener { v -> onDebugClicked(v) }
        }
    }

    private fun onDebugClicked(v: View) {
        getFragmentNavigator()?.goToDebug(context)
    }

    private fun setupButtons() {
        setupDebugViews()

        // If waitingList mode is active override button text and logic
        if (WaitingListUtils.isWaitingListActive(requireActivity())) {
            binding.createAccountButton.setOnClickListener { v ->
                onWaitingListCreateAccountClicked(
                    v,
                )
            }

            binding.signInButton.setText(R.string.launcher_insider_sign_in_waiting_mode)
            binding.createAccountButton.setText(R.string.launcher_insider_create_an_account_waiting_mode)


            clicksHandler.setCallback(object : ContinuousClicksHandler.ContinuousClicksCallback {
                // Repeated logo taps in waiting-list mode are the only way from this screen into
                // registration.
                override fun onMaxClicks() = navigateToSignIn()
            })

            binding.logo.setOnClickListener { v ->
                onWaitingListRepeatedClick(v)
            }
        } else {
            binding.createAccountButton.setOnClickListener { v -> onCreateAccountClicked(v) }
        }

        // Set in both modes; the waiting list changes only this button's label, not where it
        // leads.
        binding.signInButton.setOnClickListener { v -> onSignInClicked(v) }
    }

    private fun onWaitingListCreateAccountClicked(v: View) {
        val navigator = getFragmentNavigator()
        // Opens the destination URL that WaitingListUtils supplies for the current activity.
        navigator?.goToUrlSimple(requireContext(), WaitingListUtils.getWaitingListDestinationUrl(requireActivity()))
    }

    @Suppress("UnusedParameter")
    private fun onWaitingListRepeatedClick(v: View?) {
        clicksHandler.click()
    }

    @Suppress("UnusedParameter")
    private fun onCreateAccountClicked(v: View?) {
        navigateToSignIn(shouldGoHome = false)
    }

    @Suppress("UnusedParameter")
    private fun onSignInClicked(v: View?) {
        val navigator = getFragmentNavigator()
        navigator?.goToSignIn(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_launcher_insider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its data from the host activity at click
         * time.
         */
        fun newInstance(): LauncherInsiderFragment = LauncherInsiderFragment()
    }
}
