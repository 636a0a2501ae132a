/*
 * Saves and restores the five @State fields of ProfileFragment in the instance state Bundle, after
 * the BaseViewPagerFragment saver has handled its own fields. Each value goes under a fixed key
 * through InjectionHelper and is read back into the fragment through its public setters, since the
 * fields themselves are private.
 */
package com.solnovan.ui.fragment.profile

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.solnovan.ui.fragment.`BaseViewPagerFragment$$StateSaver`
import com.solnovan.ui.fragment.profile.content.ProfileAction
import com.solnovan.ui.fragment.profile.content.ProfileContentTab

class `ProfileFragment$$StateSaver`<T : ProfileFragment> : `BaseViewPagerFragment$$StateSaver`<T>() {

  override fun restore(target: T, savedInstanceState: Bundle) {
    super.restore(target, savedInstanceState)
    // Each key must match the one written in save exactly, or that field comes back unset.
    target.setAction(HELPER.getSerializable(savedInstanceState, "Action") as ProfileAction?)
    target.setCurrentContentState(HELPER.getSerializable(savedInstanceState, "CurrentContentState") as ProfileContentTab?)
    target.setProfileTitle(HELPER.getString(savedInstanceState, "Title"))
    target.setUserId(HELPER.getString(savedInstanceState, "UserId"))
    target.setUserName(HELPER.getString(savedInstanceState, "UserName"))
  }

  override fun save(target: T, outState: Bundle) {
    super.save(target, outState)
    HELPER.putSerializable(outState, "Action", target.getAction())
    HELPER.putSerializable(outState, "CurrentContentState", target.getCurrentContentState())
    HELPER.putString(outState, "Title", target.getTitle())
    HELPER.putString(outState, "UserId", target.getUserId())
    HELPER.putString(outState, "UserName", target.getUserName())
  }

  private companion object {

    /**
     * Empty, so no custom bundlers are registered for any field.
     */
    private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
    /**
     * The helper is keyed by this saver's class name.
     */
    private val HELPER = InjectionHelper("com.solnovan.ui.fragment.profile.ProfileFragment\$\$StateSaver", BUNDLERS)
  }
}
