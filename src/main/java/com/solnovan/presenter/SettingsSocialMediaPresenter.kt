/*
 * Tracks which social accounts are linked and reports link and unlink events to an Observer. The
 * inherited connect flow calls onFacebookConnected or onGoogleConnected, which mark that type as
 * connected and then notify. disconnectSocialNetwork sends an unlink request and clears the flag
 * only when the request succeeds. Flags are held in memory, start as false, and change only
 * through these paths or setConnected.
 */
package com.solnovan.presenter

import com.solnovan.model.request.SocialLinkRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.SocialAccountType
import com.solnovan.rest.SettingsApi

class SettingsSocialMediaPresenter(
  view: Observer,
  progressPolicy: ProgressPolicy
) : ConnectSocialNetworksPresenter<SettingsSocialMediaPresenter.Observer>(view, progressPolicy) {

  // One connection flag per SocialAccountType, indexed by ordinal
  private val connectionStates = BooleanArray(SocialAccountType.entries.size) { false }

  /**
   * Resolved through getApiForClass on every read; no instance is kept in this class.
   */
  private val settingsApi: SettingsApi get() = getApiForClass(SettingsApi::class.java)

  override fun onFacebookConnected(apiResponse: ApiResponse?) {
    SocialAccountType.FACEBOOK.apply {
      setConnected(this, true)
      callback?.onSocialAccountConnected(this)
    }
  }

  override fun onGoogleConnected(apiResponse: ApiResponse?) {
    SocialAccountType.GOOGLE.apply {
      setConnected(this, true)
      callback?.onSocialAccountConnected(this)
    }
  }

  /**
   * If the request fails, the flag stays set, because only the success action clears it. The
   * dialog progress style is forced for this call.
   */
  fun disconnectSocialNetwork(type: SocialAccountType) {
    executeAndSubscribeUI(
      settingsApi.disconnectSocialNetwork(SocialLinkRequest(type.serverName)),
      actionOnSuccess = { _: ApiResponse? ->
        setConnected(type, false)
        callback?.onSocialAccountDisconnected(type)
      },
      forceProgressBarType = ProgressBarType.DIALOG
    )
  }

  /**
   * Looks the flag up by ordinal in the array sized to all SocialAccountType entries, so every
   * type has a slot.
   */
  fun isConnected(type: SocialAccountType): Boolean =
    connectionStates[type.ordinal]

  fun setConnected(type: SocialAccountType, isConnected: Boolean) {
    connectionStates[type.ordinal] = isConnected
  }

  interface Observer : WeShopUICallback {
    fun onSocialAccountConnected(socialAccountType: SocialAccountType)
    fun onSocialAccountDisconnected(socialAccountType: SocialAccountType)
  }
}
