/*
 * Runs a sign-in flow inside one fragment container, swapping in a fragment for each step through
 * interface callbacks. A SignInState value sets the toolbar title and decides whether Back
 * finishes the activity or pops a step. Two strings arrive through setters and are read back by
 * getters. Ticks and the end of a countdown helper go to the first fragment that listens for them.
 * onCreate registers Back handling, clears session data, places the first fragment only on a fresh
 * start, then sets the title; onResume leaves for the main screen once a user is logged in.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import com.solnovan.R
import com.solnovan.native_auth.databinding.ActivitySignInBinding
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.fragment.signin.CheckEmailInboxFragment
import com.solnovan.ui.fragment.signin.ForgotPasswordFragment
import com.solnovan.ui.fragment.signin.NewPasswordFragment
import com.solnovan.ui.fragment.signin.ResetPasswordFragment
import com.solnovan.ui.fragment.signin.SignInFragment
import com.solnovan.ui.fragment.signin.SignInState
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.showToastMessage
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.SessionUtil
import com.solnovan.util.WeCounterHelper
import com.solnovan.util.WeCounterTimerListener
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate

class SignInActivity : BaseContentActivity<UIPresenter<*>>(), ISignInActivity {

	private val binding by ActivityInflaterViewBindingDelegate(ActivitySignInBinding::inflate, this)
	private var email: String? = null
	private var password: String? = null

	/**
	 * Started by showProgress, reset by resetCounter and stopped in onDestroy; each tick or end
	 * text goes to the current listener fragment, if one exists.
	 */
	private val weCounterHelper = WeCounterHelper(::onTickCounter, ::onEndCounter)
	/**
	 * While this stays SIGN_IN, Back calls requestFinish instead of popping fragments.
	 */
	private var signInState: SignInState = SignInState.SIGN_IN

	/**
	 * Pops first, then checks the fragment that is now visible; the title refresh uses whatever
	 * state renderState last stored, since nothing here changes it.
	 */
	private fun handleBackPressed() {
		popBackOrFinish()
		if (findActivityFragment(getFragmentContainerId()) is SignInFragment)
			onSignInSuccess()
	}

	/**
	 * Yields false when the intent or the extra is absent.
	 */
	private fun shouldApplyPreRegisterAction(): Boolean =
		intent?.getBooleanExtra("extra_apply_pre_register_action", false) ?: false

	// First fragment that is a timer listener; a null entry ends the search
	private fun findTimerListener(): WeCounterTimerListener? =
		supportFragmentManager.fragments.firstOrNull { it == null || it is WeCounterTimerListener } as? WeCounterTimerListener

	private fun onEndCounter(text: String?) {
		findTimerListener()?.onEndAction(text)
	}

	private fun onTickCounter(text: String?) {
		findTimerListener()?.onTickAction(text)
	}

	/**
	 * The immediate pop runs synchronously, so the fragment lookup right after it in
	 * handleBackPressed sees the fragment under the popped one.
	 */
	private fun popBackOrFinish() {
		if (supportFragmentManager.backStackEntryCount > 0)
			supportFragmentManager.popBackStackImmediate()
		else finish()
	}

	private fun handleIntentExtras(savedInstanceState: Bundle?) {
		// On recreation the fragment manager restores the shown fragment, so the intent is not
		// read again.
		if (savedInstanceState != null) return
		val isLinkSocialAccount = intent?.getBooleanExtra("is_link_social_account", false) ?: false
		val tempToken = intent?.getStringExtra("oauth_temp_token")
		val socialNetwork = intent?.getStringExtra("social_network")
		val socialEmail = intent?.getStringExtra("social_email")
		if (isLinkSocialAccount) {
			// Set before the first fragment is placed, so the onSignInSuccess call at the end of
			// onCreate shows the linking title.
			renderState(SignInState.LINK_ACCOUNT)
		}
		switchFragmentInActivity(
			SignInFragment.newInstance(
				isLinkSocialAccount,
				tempToken,
				socialNetwork,
				shouldApplyPreRegisterAction(),
				socialEmail
			),
			getFragmentContainerId()
		)
	}

	private fun setupToolbar() {
		setupMenu(R.menu.appbar_home_menu, ::onMenuItemClick)
		binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
	}

	/**
	 * Every item in this menu opens the support link; returning true consumes the click.
	 */
	private fun onMenuItemClick(menu: MenuItem): Boolean {
		goToUrlInternal(getString(R.string.customer_support_link))
		return true
	}

	private fun onNavigationClick(v: View) {
		// Goes through the dispatcher, so the Back callback registered in onCreate decides what
		// happens.
		onBackPressed()
	}

	private fun setupMenu(menu: Int, onMenuItemClick: Toolbar.OnMenuItemClickListener) {
		// Clearing first keeps items from doubling if the menu is set up again.
		binding.toolbar.menu.clear()
		binding.toolbar.inflateMenu(menu)
		binding.toolbar.setOnMenuItemClickListener(onMenuItemClick)
	}

	override fun showPasswordError() {
		// When the navigator is null, the activity only finishes.
		finish()
		getActivityNavigator()?.goToSignIn(this)
	}

	override fun onForgotPassword() {
		switchFragmentInActivity(
			ResetPasswordFragment.create(),
			getFragmentContainerId(),
			true
		)
	}

	override fun resetCounter() {
		weCounterHelper.onReset()
	}

	override fun signInWithCredentials(oauthTempToken: String, socialNetwork: String, socialEmail: String?) {
		// State and title are updated before a new linking SignInFragment is pushed.
		renderState(SignInState.LINK_ACCOUNT)
		onSignInSuccess()
		switchFragmentInActivity(
			SignInFragment.newInstance(
				true,
				oauthTempToken,
				socialNetwork,
				shouldApplyPreRegisterAction(),
				socialEmail
			),
			getFragmentContainerId(),
			true
		)
	}

	override fun isKeyboardObservable() = true

	override fun getFragmentContainerId(): Int = R.id.sign_in_content_frame

	override fun showMessage(message: String?) {
		// The value is kept as the email that getEmail returns.
		email = message
	}

	override fun onRegister() {
		switchFragmentInActivity(
			NewPasswordFragment.create(),
			getFragmentContainerId(),
			true
		)
	}

	override fun showProgress() {
		// The counter starts before CheckEmailInboxFragment is pushed; that fragment gets the
		// ticks only if it is a timer listener.
		weCounterHelper.onStart()
		switchFragmentInActivity(
			CheckEmailInboxFragment.newInstance(),
			getFragmentContainerId(),
			true
		)
	}

	override fun renderState(state: SignInState) {
		// Only stores the state; the title changes when onSignInSuccess runs.
		signInState = state
	}

	override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> =
		UIPresenter(this, progressPolicy)

	public fun getCurrentState(): SignInState =
		signInState

	override fun onSignInSuccess() {
		binding.toolbar.setTitle(getCurrentState().titleResId)
	}

	override fun getEmail(): String? =
		email

	override fun onSessionExpired(cause: SessionExpireCause) {
		showToastMessage(getString(R.string.error_auth_generic))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_sign_in)

		// The callback is tied to this activity's lifecycle.
		onBackPressedDispatcher.addCallback(this) {
			when (getCurrentState()) {
				SignInState.SIGN_IN -> requestFinish()
				else -> handleBackPressed()
			}
		}

		// App state is reset only when the launching intent carries extras.
		if (intent.extras != null) {
			resetAppState()
		}

		// Runs on every create, recreation included.
		clearSessionData(false)
		handleIntentExtras(savedInstanceState)
		setupToolbar()
		onSignInSuccess()
	}

	override fun onDestroy() {
		// Stop the counter at destroy
		weCounterHelper.onStop()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// Checked on each resume, so a login finished elsewhere sends the user straight to the
		// main screen.
		if (SessionUtil.userIsLoggedIn()) {
			getActivityNavigator()?.goToMain(this)
			finish()
		}
	}

	override fun getPassword(): String? =
		password

	override fun setTitle(password: String?) {
		// Kept as the value that getPassword returns; the toolbar title is not touched.
		this.password = password
	}

	override fun onSocialSignIn() {
		// Pushes ForgotPasswordFragment so that Back pops to the previous step.
		switchFragmentInActivity(
			ForgotPasswordFragment.newInstance(),
			getFragmentContainerId(),
			true
		)
	}
}
