/*
 * Runs a multi-step sign-up flow in which the Stage enum orders seven step fragments. The step
 * fragments call back through the Listener interfaces implemented here, and the activity stores
 * their input in @State fields. Validation and registration requests each go to a freshly built
 * presenter. Its Observer callbacks keep a result only while it still matches the current input,
 * then push it to the visible fragment. Moving forward swaps the fragment in the main container
 * and moves the step indicator. Past the last stage, a separate terms container is shown instead,
 * and onNextClicked sends either a full registration or a light-registration completion. Social
 * sign-in trades a network token for an auth code; a signup-required reply stores the temp token
 * and advances one stage.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.evernote.android.state.State
import com.google.android.gms.auth.GoogleAuthException
import com.solnovan.CommonsApplication
import com.solnovan.exception.ClientError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.response.Gender
import com.solnovan.model.response.OauthNetworkUser
import com.solnovan.native_auth.R
import com.solnovan.native_auth.databinding.ActivityRegisterBinding
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.RegisterActivityPresenter
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.findActivityFragment
import com.solnovan.ui.findFragmentInActivity
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.switchFragmentWithSlideAnimation
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.component.SocialPanelListener
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.fragment.register.account.RegisterCreateAccountFragment
import com.solnovan.ui.fragment.register.birthday.RegisterBirthdayFragment
import com.solnovan.ui.fragment.register.categories.RegisterCategoriesFragment
import com.solnovan.ui.fragment.register.gender.RegisterGenderFragment
import com.solnovan.ui.fragment.register.password.RegisterPasswordFragment
import com.solnovan.ui.fragment.register.tsncs.RegisterTsncsFragment
import com.solnovan.ui.fragment.register.username.RegisterUsernameFragment
import com.solnovan.ui.fragment.register.whoinvited.RegisterWhoInvitedFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.ViewUtil
import com.solnovan.util.events.RegistrationEvent
import com.solnovan.util.events.RegistrationEventKeys
import com.solnovan.util.events.logActivityEvent
import com.solnovan.util.viewbinding.ActivityInflaterViewBindingDelegate
import java.io.Serializable

/**
 * One activity holds all sign-up state. It is both the listener for every step fragment and the
 * observer for the presenter, so fragments and presenter replies never talk to each other
 * directly.
 */
class RegisterActivity : BaseContentActivity<RegisterActivityPresenter>(), RegisterWhoInvitedFragment.Listener,
    RegisterCreateAccountFragment.Listener, RegisterPasswordFragment.Listener, RegisterBirthdayFragment.Listener,
    RegisterGenderFragment.Listener, RegisterUsernameFragment.Listener, RegisterCategoriesFragment.Listener,
    RegisterTsncsFragment.Listener, RegisterActivityPresenter.Observer {

    /**
     * View binding for the activity layout, which holds the toolbar, the step indicator and both
     * fragment containers.
     */
    private val binding: ActivityRegisterBinding by ActivityInflaterViewBindingDelegate(
        ActivityRegisterBinding::inflate,
        this
    )

    /**
     * The declaration order of the constants is the step order. Ordinals drive next/prior, the
     * step indicator position and the sign-in button visibility, so reordering constants changes
     * all three.
     */
    enum class Stage(private val stageFragmentNewInstance: () -> Fragment) : Parcelable {
        WHO_INVITED({ RegisterWhoInvitedFragment.newInstance() }),
        CREATE_ACCOUNT({ RegisterCreateAccountFragment.newInstance() }),
        PASSWORD({ RegisterPasswordFragment.newInstance() }),
        BIRTHDAY({ RegisterBirthdayFragment.newInstance() }),
        GENDER({ RegisterGenderFragment.newInstance() }),
        USERNAME({ RegisterUsernameFragment.newInstance() }),
        CATEGORIES({ RegisterCategoriesFragment.newInstance() });

        // Runs the stored lambda, so each call builds a brand-new fragment rather than reusing
        // one.
        fun getStageFragmentNewInstance(): Fragment = stageFragmentNewInstance()

        // Returns null after CATEGORIES (ordinal 6 + 1 = 7 is out of range), which onStepNext
        // treats as the signal to show the terms screen.
        fun next(): Stage? = getStageAt(ordinal + 1)

        // Returns null on WHO_INVITED (ordinal -1), so handleBackPress leaves the stage unchanged
        // there.
        fun prior(): Stage? = getStageAt(ordinal - 1)

        override fun describeContents(): Int = 0

        // Only the constant's name is written. Reading it back goes through valueOf, so renaming a
        // constant makes previously written parcels unreadable.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            private val START: Stage = WHO_INVITED

            @JvmField
            val CREATOR: Parcelable.Creator<Stage> = object : Parcelable.Creator<Stage> {
                // A null or unknown name makes valueOf throw IllegalArgumentException rather than
                // return a default stage.
                override fun createFromParcel(parcel: Parcel): Stage = valueOf(
                    parcel.readString().orEmpty()
                )

                override fun newArray(size: Int): Array<Stage?> = arrayOfNulls(size)
            }

            /**
             * getOrNull turns any out-of-range ordinal into null instead of throwing.
             */
            fun getStageAt(ordinal: Int): Stage? = values().getOrNull(ordinal)

            fun getStart(): Stage = START
        }
    }

    /**
     * The current step, saved across recreation. setupStepIndicator uses it to set the indicator's
     * start position, and it must stay in step with the fragment shown in the main container.
     */
    @State
    var stage: Stage = Stage.getStart()

    @State
    var firstName: String = ""

    @State
    var lastName: String = ""

    @State
    var email: String = ""

    @State
    override var password: String = ""

    @State
    var birthDate: String = ""

    @State
    override var username: String? = ""

    /**
     * Holds the username the reply was for and its availability. It is set only when the reply
     * matches the current username, ignoring case.
     */
    @State
    override var usernameCheck: Pair<String, Boolean>? = null

    /**
     * Holds the email the reply was for and the reply's social-conflict flag.
     */
    @State
    override var emailResult: Pair<String, Boolean>? = null

    @State
    override var firstNameResult: Pair<String, Boolean>? = null

    @State
    override var lastNameResult: Pair<String, Boolean>? = null

    /**
     * Holds the birth-date string that was validated and whether it passed. Fragments read it
     * through getDateOfBirthState.
     */
    @State
    var checkedBirthDate: Pair<String, Boolean>? = null

    @State
    override var selectedGender: Gender? = null

    /**
     * Set from the who-invited step or the "founder_name" intent extra. When it is null,
     * onNextClicked and showFinalStep fall back to the default founder username string resource.
     */
    @State
    var founderUsername: String? = null

    @State
    override var socialUser: OauthNetworkUser? = null

    /**
     * A non-null value marks a social signup in progress. It is sent as socialToken on full
     * registration and makes updateSocialPanel report the panel as required.
     */
    @State
    var oauthTempToken: String? = null

    @State
    override var suggestions: ArrayList<String>? = null

    /**
     * Starts true, so the marketing opt-in is on unless the user turns it off.
     */
    @State
    var marketingEmails: Boolean = true

    @State
    var tsncsAgreed: Boolean = false

    @State
    var selectedCategoryIds: ArrayList<String> = ArrayList()

    /**
     * Set only from the intent extra. It switches onNextClicked to completeLightRegistration,
     * hides the sign-in button and is the value returned by isStepValid.
     */
    @State
    var completeLightRegistrationMode = false

    /**
     * When true, setupStepIndicator advances one stage at startup. onCreate clears it on
     * recreation so the skip is not repeated.
     */
    @State
    var skipFounderUsername = false

    /**
     * The network last passed to connectSocialNetwork, logged as METHOD on success. It keeps its
     * empty default when no social connect happened.
     */
    @State
    var currentSocialNetwork = ""

    /**
     * Looked up fresh on every access, so it reflects fragment switches and back-stack pops. It is
     * null when the main container is empty or holds something other than a BaseFragment. The
     * terms fragment lives in another container and is never returned here.
     */
    private val currentFragment: BaseFragment?
        get() = findActivityFragment(getFragmentContainerId()) as? BaseFragment

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    /**
     * Reports the light-registration flag; updateSocialPanel treats true as "panel required".
     */
    override fun isStepValid(): Boolean? = completeLightRegistrationMode

    override val firstNameInput: String?
        get() = firstName

    override val lastNameInput: String?
        get() = lastName

    override val emailInput: String?
        get() = email

    /**
     * The typed callbacks store null as an empty string. The *Validated callbacks compare replies
     * against these stored values to drop stale results.
     */
    override fun onFirstNameTyped(firstName: String?) {
        this.firstName = firstName.orEmpty()
    }

    override fun onLastNameTyped(lastName: String?) {
        this.lastName = lastName.orEmpty()
    }

    override fun onEmailTyped(email: String?) {
        this.email = email.orEmpty()
    }

    override fun onPasswordChanged(password: String) {
        this.password = password
    }

    override fun saveDateOfBirth(dob: String) {
        birthDate = dob
    }

    override fun getDateOfBirth(): String? = birthDate

    override fun getDateOfBirthState(): Pair<String, Boolean>? = checkedBirthDate

    override fun onGenderSelected(gender: Gender?) {
        selectedGender = gender
    }

    override fun getSelectedCategories(): ArrayList<String> = selectedCategoryIds

    override fun onReferralSubmitted(referralCode: String?) {
        founderUsername = referralCode
    }

    override fun getWaitingListId(): String? = founderUsername

    override fun setOptIn(optIn: Boolean) {
        marketingEmails = optIn
    }

    override fun isOptInChecked(): Boolean = marketingEmails

    override fun setTermsAccepted(accepted: Boolean) {
        tsncsAgreed = accepted
    }

    override fun isTermsAccepted(): Boolean = tsncsAgreed

    /**
     * The steps finish through onStepBack as well as onStepNext; both advance the flow.
     */
    override fun onStepBack() = onStepNext()

    // Called by each step once its view is created, so a recreated step gets the current panel
    // state.
    override fun onRegisterComplete() = updateSocialPanel()

    override fun onRegisterCancel() = loginWithGoogle()

    override fun onFacebookSignIn() = loginWithFacebook()

    /**
     * The just-registered preference is set before the request is sent, whatever its outcome.
     */
    override fun onNextClicked() {
        CommonsSharedPrefsManager.isUserJustRegistered = true

        if (!completeLightRegistrationMode) {
            // The full registration sends the trimmed password, the social token and the selected
            // categories. A null founder falls back to the default founder username.
            buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS).register(
                firstName = firstName,
                lastName = lastName,
                email = email,
                username = username.orEmpty(),
                password = password.trim(),
                dob = birthDate,
                gender = selectedGender?.getServerString(),
                useEmailInfo = marketingEmails,
                agreeTerms = tsncsAgreed,
                socialToken = oauthTempToken,
                founderUsername = founderUsername ?: getDefaultFounderUsername(),
                selectedCategories = selectedCategoryIds
            )
        } else {
            // Light-registration completion sends no email, social token, founder or categories.
            buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS).completeLightRegistration(
                firstName = firstName,
                lastName = lastName,
                username = username.orEmpty(),
                dob = birthDate,
                gender = selectedGender?.getServerString(),
                useEmailInfo = marketingEmails,
                agreeTerms = tsncsAgreed,
                password = password
            )
        }
    }

    /**
     * First logs an analytics event for the stage being left (WHO_INVITED logs nothing), then
     * advances. For example, leaving GENDER logs SELECT_GENDER_STEP with the chosen gender under
     * CHOICE and moves on to USERNAME.
     */
    override fun onStepNext() {
        when (stage) {
            Stage.CREATE_ACCOUNT -> logActivityEvent(RegistrationEvent.NAME_EMAIL_STEP)
            Stage.PASSWORD -> logActivityEvent(RegistrationEvent.CHOOSE_PASSWORD_STEP)
            Stage.BIRTHDAY -> logActivityEvent(RegistrationEvent.ADD_BIRTHDAY_STEP)
            Stage.GENDER -> logActivityEvent(
                RegistrationEvent.SELECT_GENDER_STEP,
                mapOf(RegistrationEventKeys.CHOICE.getKey() to selectedGender?.getServerString())
            )
            Stage.USERNAME -> logActivityEvent(RegistrationEvent.CHOOSE_USERNAME_STEP)
            Stage.CATEGORIES -> {
                logActivityEvent(RegistrationEvent.ACCEPT_TERMS_STEP)
                // RECEIVE_EMAILS is logged only when the opt-in is still checked on leaving
                // CATEGORIES.
                if (marketingEmails) {
                    logActivityEvent(RegistrationEvent.RECEIVE_EMAILS)
                }
            }
            else -> Unit
        }

        val nextStage = stage.next()
        // On the last stage, stage is not changed; the terms container is shown over the stage
        // fragments instead.
        if (nextStage == null) {
            showFinalStep()
        } else {
            switchFragmentWithSlideAnimation(nextStage.getStageFragmentNewInstance(), getFragmentContainerId(), true)
            goToStepIndicator(nextStage)
            // stage must change together with the fragment container, because handleBackPress pops
            // the back stack and moves stage back by one.
            stage = nextStage
            // Runs after the assignment because it reads stage.
            updateSignInVisibility()
        }
    }

    /**
     * Depends on the current step fragment for the connection check; with no BaseFragment in the
     * container, nothing happens. A missing token shows the Facebook error snackbar.
     */
    fun loginWithFacebook() {
        currentFragment?.checkFacebookConnection { token ->
            if (token?.token != null) {
                connectSocialNetwork(AuthConnectMode.FACEBOOK.getSocialNetwork(), token.token)
            } else {
                WeShopSnackBars.ERROR_CONNECT_TO_FACEBOOK.getSnackBar().showOnActivity(this)
            }
        }
    }

    /**
     * The first lambda receives the token on success; the second shows the Google error snackbar.
     */
    fun loginWithGoogle() {
        currentFragment?.checkGoogleConnectAndRetrieveToken(
            { connectSocialNetwork(AuthConnectMode.GOOGLE.getSocialNetwork(), it) },
            { WeShopSnackBars.ERROR_CONNECT_TO_GOOGLE.getSnackBar().showOnActivity(this) }
        )
    }

    /**
     * Session expiry is deliberately ignored while signing up.
     */
    override fun onSessionExpired(cause: SessionExpireCause) = Unit

    override fun onFirstNameValidated(
        name: String,
        validationSuccess: Boolean,
        error: String?
    ) {
        // Drops stale replies. If the user typed "Anna" after "Ann" was sent, the reply for "Ann"
        // is ignored.
        if (firstName == name) {
            firstNameResult = Pair(name, validationSuccess)
            (currentFragment as? RegisterCreateAccountFragment)?.showFirstNameResult(validationSuccess, error)
        }
    }

    override fun onLastNameValidated(
        name: String,
        validationSuccess: Boolean,
        error: String?
    ) {
        if (lastName == name) {
            lastNameResult = Pair(name, validationSuccess)
            (currentFragment as? RegisterCreateAccountFragment)?.showLastNameResult(validationSuccess, error)
        }
    }

    override fun onEmailValidated(
        email: String,
        validationSuccess: Boolean,
        socialConflict: Boolean,
        emailSpecificError: String?
    ) {
        // Same staleness check as for the names, keyed on the email that was sent.
        if (this.email == email) {
            emailResult = Pair(email, socialConflict)
            getCurrentFragmentAs<RegisterCreateAccountFragment>()
                ?.showEmailResult(validationSuccess, socialConflict, emailSpecificError)
        }
    }

    override fun onUsernameValidated(
        username: String,
        validationSuccess: Boolean,
        usernameAvailable: Boolean,
        error: String?
    ) {
        // Compares ignoring case, so a reply for "Bob" is accepted while the input is "bob", and
        // the reply's spelling is stored.
        if (this.username.equals(username, true)) {
            usernameCheck = Pair(username, usernameAvailable)
            currentFragment?.let { fragment ->
                if (fragment is RegisterUsernameFragment) {
                    fragment.showValidationResult(validationSuccess, usernameAvailable, error)
                }
            }
        }
    }

    /**
     * Reified cast helper that returns null when the container holds a different fragment type.
     */
    private inline fun <reified T> getCurrentFragmentAs(): T? = currentFragment as? T

    /**
     * Each check builds a new presenter with the silent policy; results come back through the
     * matching *Validated callbacks.
     */
    override fun checkLastName(text: String?) {
        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).validateLastName(text.orEmpty())
    }

    override fun checkFirstName(text: String?) {
        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).validateFirstName(text.orEmpty())
    }

    override fun checkEmailAvailability(email: String?) {
        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).validateEmail(email.orEmpty())
    }

    override fun checkUsernameAvailable(text: String?) {
        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).validateUsername(text.orEmpty())
    }

    /**
     * Suggestions are built from the stored first and last names. The reply is only stored in
     * suggestions, not pushed to a fragment.
     */
    override fun onSubmit() {
        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).getUsernameSuggestions(
            firstName, lastName
        )
    }

    /**
     * Runs only on a fresh start. After recreation, the fragment manager restores the shown
     * fragments, and the intent's OAuth extras are not read again.
     */
    private fun showInitialStage(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            switchFragmentInActivity(Stage.WHO_INVITED.getStageFragmentNewInstance(), getFragmentContainerId()
            )

            intent.extras?.run {
                restoreOauthNetworkUser(this)
                restoreOauthTempToken(this)
            }
        }
    }

    override fun submitDateOfBirth(dobInput: String) {
        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR).validateBirthDate(dobInput)
    }

    /**
     * After a matching reply, the birthday step re-evaluates its submit button against
     * checkedBirthDate.
     */
    override fun onBirthDateValidated(dobInput: String, dobValid: Boolean) {
        if (birthDate == dobInput) {
            checkedBirthDate = Pair(dobInput, dobValid)
            currentFragment?.let { fragment ->
                if (fragment is RegisterBirthdayFragment) {
                    fragment.updateSubmitEnabled()
                }
            }
        }
    }

    /**
     * The loading dialog is shown only when the policy asks for progress at the start;
     * showProgress dismisses it when the policy asks for progress at the end.
     */
    override fun setProgressBar(progressPolicy: ProgressPolicy, progressBarType: ProgressBarType?) {
        super.setProgressBar(progressPolicy, progressBarType)
        if (progressPolicy.displayProgressStart) {
            showLoadingDialogOnUiThread()
        }
    }

    override fun showProgress(progressVisible: Boolean, progressPolicy: ProgressPolicy) {
        super.showProgress(progressVisible, progressPolicy)
        if (progressPolicy.displayProgressEnd) {
            dismissLoadingDialog()
        }
    }

    override fun onDataLoadError(
        errorResponse: ErrorResponse?,
        code: Int,
        clientError: ClientError?,
        showError: Boolean
    ) {
        // The dialog is dismissed before base error handling, so a failed request never leaves it
        // on screen.
        dismissLoadingDialog()
        super.onDataLoadError(errorResponse, code, clientError, showError)
    }

    /**
     * Opens the link-social sign-in screen with the token, network and auth code from the reply.
     */
    override fun onSocialEmailRequired(socialToken: String, network: String?, socialAuthCode: String?) {
        getActivityNavigator(this)?.goToLinkSocialSignIn(
            CommonsApplication.context,
            socialToken,
            network,
            socialAuthCode
        )
    }

    override fun onAuthVerifyFailed() {
        updateSocialPanel()
    }

    /**
     * A null token ignores the whole reply. Otherwise the token and user are stored, the
     * create-account fields are refreshed, the panel is updated and the flow advances one stage.
     */
    override fun onSocialSignupRequired(socialToken: String?, user: OauthNetworkUser?) {
        socialToken?.let { token ->
            oauthTempToken = token
            socialUser = user

            (currentFragment as? RegisterCreateAccountFragment)?.refreshFields()
            updateSocialPanel()
            onStepNext()
        }
    }

    /**
     * Logs success with the social network used, clears the light-registered flag in preferences
     * and on the user returned by queryUser (if any), then returns RESULT_OK.
     */
    override fun onRegistrationCompleted() {
        logActivityEvent(
            RegistrationEvent.REGISTRATION_SUCCESS,
            mapOf(RegistrationEventKeys.METHOD.getKey() to currentSocialNetwork)
        )
        CommonsSharedPrefsManager.isLightRegistered = false
        UserDataListener().queryUser()?.run {
            update {
                setLightRegistered(false)
            }
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A new presenter is built per request, so each call gets its own progress policy.
     */
    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): RegisterActivityPresenter {
        return RegisterActivityPresenter(this, progressPolicy)
    }

    /**
     * The order matters. Intent extras are restored before showInitialStage and initViews, because
     * setupSignInButton reads completeLightRegistrationMode and setupStepIndicator reads
     * skipFounderUsername.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            resetAppState()
        }

        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }

        restoreFromIntentExtras()
        // This must come after restoreFromIntentExtras, which would otherwise set the flag again
        // from the same intent on every recreation.
        if (savedInstanceState != null) {
            skipFounderUsername = false
        }
        showInitialStage(savedInstanceState)
        initViews()
    }

    private fun getDefaultFounderUsername() =
        getString(com.solnovan.R.string.launcher_insider_default_founder_username)

    /**
     * Visible only on the first two stages (ordinal 0 or 1). At PASSWORD, ordinal 2 hides it.
     */
    private fun updateSignInVisibility() {
        binding.toolbarBinding.signInButton.isVisible =
            stage.ordinal <= Stage.CREATE_ACCOUNT.ordinal
    }

    /**
     * Filling the default founder here means the terms screen never sees a null founder. Its next
     * button is then refreshed before it is shown.
     */
    private fun showFinalStep() {
        if (founderUsername == null) {
            founderUsername = getDefaultFounderUsername()
        }
        refreshTsncsFragment()
        setStagesVisible(false)
    }

    /**
     * Indicator positions are stage ordinals, so USERNAME is step 5.
     */
    private fun goToStepIndicator(step: Stage) {
        val stepIndicator = binding.toolbarBinding.stepProgress
        stepIndicator.goToStep(step.ordinal)
    }

    /**
     * A null or empty code shows the Instagram error instead of connecting.
     */
    private fun handleInstagramCode(code: String?) {
        if (code.isNullOrEmpty()) {
            showInstagramError()
        } else {
            connectSocialNetwork(AuthConnectMode.INSTAGRAM_AUTH.getSocialNetwork(), code)
        }
    }

    /**
     * Shows a Play Services message together with a GoogleAuthException carrying the Google auth
     * error text.
     */
    fun showGooglePlayServicesError() {
        WeShopSnackBar(
            com.solnovan.R.string.social_connections_error_gp_services,
            error = GoogleAuthException(getString(com.solnovan.R.string.social_connections_error_auth_google)),
        ).showOnActivity(this)
    }

    private fun showInstagramError() {
        WeShopSnackBars.ERROR_CONNECT_TO_INSTAGRAM.getSnackBar().showOnActivity(this)
    }

    private fun connectSocialNetwork(network: String, mediaToken: String) {
        // Recorded before the request so that onRegistrationCompleted can log which network was
        // used.
        currentSocialNetwork = network

        buildPresenterInstance(ProgressPolicy.NOTIFY_PROGRESS).getAuthCodeFromSocial(
            network, mediaToken
        )
    }

    private fun setupStepIndicator() {
        val progressBar = binding.toolbarBinding.stepProgress

        // The step count follows the enum size (7), and the start position comes from the possibly
        // restored stage.
        progressBar.stepCount = Stage.entries.size
        progressBar.setStartOrdinal(stage.ordinal)
        progressBar.stepsPerTab = 2

        // Advances once from the current stage. On a fresh start that is WHO_INVITED to
        // CREATE_ACCOUNT, which logs nothing.
        if (skipFounderUsername) {
            onStepNext()
        }
    }

    private fun setupSignInButton() {
        val toolbar = binding.toolbarBinding

        with(toolbar.signInButton) {
            // Hidden in light-registration mode; clicking it goes to login.
            isVisible = !completeLightRegistrationMode
            setOnClickListener {
                goToLogin()
            }
        }
    }

    private fun bindToolbarClicks() {
        val toolbar = binding.toolbarBinding

        // The title and both toolbar buttons all act as back.
        ViewUtil.setOnClickListener(
            getBackClickListener(), toolbar.titleText, toolbar.leftButton, toolbar.rightButton
        )
    }

    /**
     * The terms fragment is placed first. setupStepIndicator may call onStepNext, which relies on
     * the main container already holding the stage fragment from showInitialStage.
     */
    private fun initViews() {
        showTsncsFragment()
        setupSignInButton()
        bindToolbarClicks()
        setupStepIndicator()
        setupActivityToolbar(useBack = false, toolbar = binding.toolbarBinding.root)
    }

    /**
     * Each restore changes its field only when its key is present, so absent extras keep the field
     * defaults.
     */
    private fun restoreFromIntentExtras() {
        intent.extras?.run {
            restoreCompleteLightRegistration(this)
            restoreSkipFounderUsername(this)
            restoreFounderName(this)
        }
    }

    // true shows the stage fragments and step progress, false shows the terms screen
    private fun setStagesVisible(isVisible: Boolean) = binding.apply {
        tsncsFragmentContainer.isVisible = !isVisible
        fragmentContainer.isVisible = isVisible
        toolbarBinding.stepProgress.isVisible = isVisible
    }

    /**
     * Called with the intent's extras; the parameter name does not reflect that.
     */
    private fun restoreCompleteLightRegistration(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey("EXTRA_COMPLETE_LIGHT_REGISTRATION_MODE")) {
            completeLightRegistrationMode = savedInstanceState.getBoolean("EXTRA_COMPLETE_LIGHT_REGISTRATION_MODE")
        }
    }

    private fun refreshTsncsFragment() {
        // Does nothing unless the terms container holds a RegisterTsncsFragment.
        val fragment = findFragmentInActivity(R.id.tsncs_fragment_container)
        if (fragment is RegisterTsncsFragment) {
            fragment.updateNextButton()
        }
    }

    private fun restoreOauthTempToken(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey("oauth_temp_token")) {
            oauthTempToken = savedInstanceState.getString("oauth_temp_token")
        }
    }

    private fun restoreOauthNetworkUser(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey("oauth_network_user")) {
            val user: Serializable?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                user = savedInstanceState.getSerializable(
                    "oauth_network_user",
                    OauthNetworkUser::class.java
                )
            } else {
                val oldUser = savedInstanceState.getSerializable(
                    "oauth_network_user"
                )
                user = if (oldUser is OauthNetworkUser) oldUser else null
            }

            // Any other type stored under the key leaves socialUser null.
            socialUser = if (user is OauthNetworkUser) user else null
        }
    }

    private fun restoreSkipFounderUsername(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey("EXTRA_REGISTRATION_SKIP_FOUNDER_USERNAME")) {
            skipFounderUsername = savedInstanceState.getBoolean("EXTRA_REGISTRATION_SKIP_FOUNDER_USERNAME")
        }
    }

    private fun restoreFounderName(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey("founder_name")) {
            founderUsername = savedInstanceState.getString("founder_name")
        }
    }

    private fun getBackClickListener(): View.OnClickListener = View.OnClickListener {
        handleBackPress()
    }

    /**
     * There are three cases. On the terms screen, back only shows the stages again and keeps the
     * stage. With back-stack entries, one is popped and the stage steps back, for example from
     * USERNAME to GENDER. Otherwise the activity finishes.
     */
    private fun handleBackPress() {
        val tsncsContainer = binding.tsncsFragmentContainer

        if (tsncsContainer.isVisible) {
            setStagesVisible(true)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

            stage.prior()?.let {
                goToStepIndicator(it)
                stage = it
            }

            updateSignInVisibility()
        } else {
            finish()
        }
    }

    override fun onUsernameSuggestionsReceived(result: ArrayList<String>?) {
        suggestions = result
    }

    private fun hasOauthTempToken(): Boolean = oauthTempToken != null

    /**
     * The panel is required in light mode or once a social temp token exists. For example, after a
     * signup-required reply stores a token, it returns true.
     */
    private fun updateSocialPanel() {
        val isRequired = isStepValid() == true || hasOauthTempToken()
        (currentFragment as? SocialPanelListener)?.onPanelVisibilityChanged(isRequired)
    }

    /**
     * The terms fragment goes into its own container, separate from the stage fragments.
     */
    private fun showTsncsFragment() {
        switchFragmentInActivity(RegisterTsncsFragment.Companion.newInstance(), binding.tsncsFragmentContainer.id
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Instagram authorization screen
        if (requestCode == 1233) {
            // Only results 10000 and 10001 are acted on; 10000 reads the "code" extra, and any
            // other result is ignored.
            when (resultCode) {
                10000 -> {
                    handleInstagramCode(data?.getStringExtra("code"))
                }
                10001 -> showInstagramError()
                else -> {}
            }
        }
    }
}
