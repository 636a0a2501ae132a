/*
 * Shows the social networks in a list and lets the user connect or disconnect each one. When the
 * view is created it fills the rows from the cached user's accounts and then asks for fresh user
 * data; onUserLoaded syncs the rows again once that data arrives. The presenter holds each
 * network's connected flag, and adapter rows are changed only through updateAdapterItem. A click
 * on a row's button reads the presenter's flag to choose between a per-network connect flow and a
 * disconnect call. Instagram connects through a separate login screen, whose result comes back
 * through onActivityResult.
 */
package com.solnovan.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.model.response.SocialAccountType
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.SettingsSocialMediaPresenter
import com.solnovan.settings.databinding.FragmentSocialMediaBinding
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.AuthType
import com.solnovan.ui.adapter.SocialMediaAdapter
import com.solnovan.ui.adapter.SocialsNetworksAdapterItem
import com.solnovan.ui.adapter.listener.SocialNetworksListener
import com.solnovan.ui.showOnFragment
import com.solnovan.util.AuthUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class SocialMediaFragment : BaseSettingsFragment<SettingsSocialMediaPresenter>(),
        SettingsSocialMediaPresenter.Observer,
        SocialMediaAdapter.OnConnectButtonClickListener,
        SocialNetworksListener {

    companion object {
        fun newInstance(): SocialMediaFragment {
            return SocialMediaFragment()
        }
    }

    // Layout resource id
    override fun getLayoutResId(): Int? {
        return -2096758767
    }

    override fun getTitleResId(): Int? {
        return R.string.settings_social_media_title
    }

    private val binding by FragmentBinderViewBindingDelegate(FragmentSocialMediaBinding::bind, this)

    private val presenter by lazy { getPresenter() }

    /**
     * The fragment is the adapter's button-click listener, so row clicks arrive in
     * onConnectButtonClick.
     */
    private val adapter by lazy { SocialMediaAdapter(this) }

    override fun buildPresenter(progressPolicy: ProgressPolicy): SettingsSocialMediaPresenter {
        return SettingsSocialMediaPresenter(
                this,
                progressPolicy
        )
    }

    private fun setupRecyclerView() {
        binding.socialMediaRecycler.layoutManager = LinearLayoutManager(context)
        binding.socialMediaRecycler.adapter = adapter
    }

    private fun refreshConnections() {
        // Accounts whose network name matches no adapter item are skipped, and a null connected
        // flag counts as false. The presenter's flag is set either way, but only connected
        // accounts touch their adapter row.
        userDataListener.queryUser()?.socialMediaAccounts?.forEach { account ->
            val type = SocialsNetworksAdapterItem.findByServerName(account.network)?.socialItem ?: return@forEach
            val connected = account.connected == true

            presenter.setConnected(type, connected)
            if (connected) {
                updateAdapterItem(type, silent = false)
            }
        }
    }

    private fun updateAdapterItem(socialAccountType: SocialAccountType, silent: Boolean) {
        // The silent flag is inverted before it reaches the adapter: a connect passes true and a
        // disconnect passes false.
        adapter.updateConnectionState(socialAccountType, !silent)
    }

    override fun onSocialAccountConnected(socialAccountType: SocialAccountType) {
        updateAdapterItem(socialAccountType, silent = false)
    }

    override fun onSocialAccountDisconnected(socialAccountType: SocialAccountType) {
        updateAdapterItem(socialAccountType, silent = true)
    }

    override fun onConnectButtonClick(socialAccountType: SocialAccountType) {
        // The presenter's flag decides the action, so the same button toggles between connect and
        // disconnect.
        if (!presenter.isConnected(socialAccountType)) {
            connectAccount(socialAccountType)
        } else {
            disconnectAccount(socialAccountType)
        }
    }

    override fun isFacebookLoginEnabled(): Boolean {
        return true
    }

    private fun connectAccount(socialAccountType: SocialAccountType) {
        when (socialAccountType) {
            SocialAccountType.INSTAGRAM -> {
                // The login screen is started with request code 6543, which onActivityResult
                // checks to route the result back here.
                getFragmentNavigator()?.goToLogin(
                        context,
                        AuthUtils.buildUrlForInstagramConnect(context)?.build().toString(),
                        AuthType.CONNECT,
                        6543
                )
            }
            SocialAccountType.FACEBOOK -> {
                // A null Facebook token reaches the presenter as an empty string.
                checkFacebookConnection { accessToken ->
                    presenter.connectFacebook(accessToken?.token ?: "")
                }
            }
            SocialAccountType.GOOGLE -> {
                // Only a success callback is given, so a failed Google sign-in makes no presenter
                // call.
                checkGoogleConnectAndRetrieveToken(onSuccess = { accessToken ->
                    presenter.connectGoogle(accessToken)
                })
            }
        }
    }

    private fun disconnectAccount(socialAccountType: SocialAccountType) {
        presenter.disconnectSocialNetwork(socialAccountType)
    }

    private fun showInstagramError() {
        WeShopSnackBars.ERROR_CONNECT_TO_INSTAGRAM.snackBar.showOnFragment(this)
    }

    private fun onInstagramConnected() {
        // The row is marked connected at once, and the user-data refresh then re-syncs every row
        // through onUserLoaded.
        onSocialAccountConnected(SocialAccountType.INSTAGRAM)
        getPresenter().refreshLoggedInUserData()
    }

    private fun loadConnections() {
        refreshConnections()
        // This refresh uses a progress policy that stays silent and reports only errors.
        buildPresenter(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).refreshLoggedInUserData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6543: Instagram connect request; 10000: success, 10001: error
        if (requestCode == 6543) {
            // Result codes other than these two are ignored.
            when (resultCode) {
                10000 -> {
                    onInstagramConnected()
                }
                10001 -> {
                    showInstagramError()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler must have its adapter before loadConnections runs, because
        // refreshConnections updates adapter rows straight away.
        setupRecyclerView()
        loadConnections()
    }

    override fun onUserLoaded(user: User?) {
        refreshConnections()
    }
}
