/*
 * Sends registration-form fields to a server validation endpoint one at a time, submits full and
 * light registrations, and fetches username suggestions, reporting each outcome through the
 * Observer callback. Every per-field check and the suggestion lookup run unauthenticated, with a
 * policy that hides progress but still shows errors. The two registration calls use a dialog
 * progress bar instead. Results reach the view only when a callback is attached, since each
 * success handler goes through callback?.let.
 */
package com.solnovan.presenter

import com.solnovan.R
import com.solnovan.model.FullRegisterRequest
import com.solnovan.model.RegisterRequest
import com.solnovan.model.request.ValidateRequest
import com.solnovan.rest.AuthApi
import com.solnovan.util.ErrorUtils

/**
 * Extends BaseAuthPresenter, whose helpers getCommonV3Api, executeAndSubscribeUI and
 * wrapAndExecuteAsOauth2Request carry every request made here.
 */
class RegisterActivityPresenter(view: Observer, progressPolicy: ProgressPolicy) :
    BaseAuthPresenter<RegisterActivityPresenter.Observer>(view, progressPolicy) {

    /**
     * Receives results from this presenter; each validation callback echoes back the value that
     * was checked, together with flags taken from the server reply.
     */
    interface Observer : SocialsUICallback {
        fun onRegistrationCompleted()

        fun onEmailValidated(
            email: String,
            valid: Boolean,
            available: Boolean,
            errorMessage: String?
        )

        fun onUsernameValidated(
            username: String,
            valid: Boolean,
            available: Boolean,
            errorMessage: String?
        )

        fun onBirthDateValidated(
            birthDate: String,
            valid: Boolean
        )

        fun onFirstNameValidated(
            firstName: String,
            valid: Boolean,
            errorMessage: String?
        )

        fun onLastNameValidated(
            lastname: String,
            valid: Boolean,
            errorMessage: String?
        )

        fun onUsernameSuggestionsReceived(usernameSuggestions: ArrayList<String>?)
    }

    /**
     * Sends only firstName in the request and reads back only the firstName validation entry; a
     * missing response or entry yields valid = false because of the == true comparison.
     */
    fun validateFirstName(firstName: String) = executeAndSubscribeUI(
        getCommonV3Api().validate(ValidateRequest(firstName = firstName)),
        actionOnSuccess = { response ->
            val firstNameResult = response?.results?.validation?.firstName
            callback?.let {
                // Turns the server error code into a display string through ErrorUtils; when that
                // lookup returns null, the message passed on is null too.
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(firstNameResult?.errorCode)?.getErrorMessageString()
                it.onFirstNameValidated(firstName, firstNameResult?.valid == true, errorMessage)
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false,
    )

    /**
     * Mirrors validateFirstName for the lastName field, with the same null handling and progress
     * policy.
     */
    fun validateLastName(lastName: String) = executeAndSubscribeUI(
        getCommonV3Api().validate(ValidateRequest(lastName = lastName)),
        actionOnSuccess = { response ->
            val lastNameResult = response?.results?.validation?.lastName
            callback?.let {
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(lastNameResult?.errorCode)?.getErrorMessageString()
                it.onLastNameValidated(lastName, lastNameResult?.valid == true, errorMessage)
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false,
    )

    /**
     * The request carries the lowercased username while the callback receives the name as typed,
     * so validateUsername("JohnD") sends "johnd" and reports "JohnD". Both valid and available
     * fall to false when the reply lacks them.
     */
    fun validateUsername(username: String) = executeAndSubscribeUI(
        getCommonV3Api().validate(ValidateRequest(username = username.lowercase())),
        actionOnSuccess = { response ->
            val userNameResult = response?.results?.validation?.username
            callback?.let {
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(userNameResult?.errorCode)?.getErrorMessageString()
                it.onUsernameValidated(
                    username,
                    userNameResult?.valid == true,
                    userNameResult?.available == true,
                    errorMessage
                )
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false,
    )

    /**
     * Same shape as validateUsername, but the email is sent unchanged, so the reported email
     * matches exactly what was validated.
     */
    fun validateEmail(email: String) = executeAndSubscribeUI(
        getCommonV3Api().validate(ValidateRequest(email = email)),
        actionOnSuccess = { response ->
            val emailResult = response?.results?.validation?.email
            callback?.let {
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(emailResult?.errorCode)?.getErrorMessageString()
                it.onEmailValidated(
                    email,
                    emailResult?.valid == true,
                    emailResult?.available == true,
                    errorMessage
                )
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false,
    )

    /**
     * Sends the date as the dob field; unlike the other checks, no error code is looked up, so the
     * observer only learns whether dob came back valid.
     */
    fun validateBirthDate(birthDate: String) = executeAndSubscribeUI(
        getCommonV3Api().validate(ValidateRequest(dob = birthDate)),
        actionOnSuccess = { response ->
            val birthDateResult = response?.results?.validation?.dob
            callback?.let {
                it.onBirthDateValidated(
                    birthDate,
                    birthDateResult?.valid == true,
                )
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false,
    )

    /**
     * The username is lowercased before sending; the client id comes from the string resources.
     */
    fun register(
        firstName: String,
        lastName: String,
        email: String,
        username: String,
        password: String,
        dob: String,
        gender: String?,
        useEmailInfo: Boolean?,
        agreeTerms: Boolean,
        socialToken: String?,
        founderUsername: String?,
        selectedCategories: List<String>
    ) = wrapAndExecuteAsOauth2Request(
        getApiForClass(AuthApi::class.java).register(
            RegisterRequest(
                firstName = firstName,
                lastName = lastName,
                email = email,
                username = username.lowercase(),
                password = password,
                dob = dob,
                gender = gender,
                marketingEmails = useEmailInfo,
                tsncsAgreed = agreeTerms,
                oauthTempToken = socialToken,
                clientId = context.getString(R.string.client_id_query_value),
                affinityCategoryIds = selectedCategories,
                founderUsername = founderUsername
            )
        ),
        ProgressBarType.DIALOG,
    )

    /**
     * Requests suggestions built from the first and last name; the list reaches the observer as
     * null when the response or its entities are absent.
     */
    fun getUsernameSuggestions(firstName: String, lastName: String) = executeAndSubscribeUI(
        getCommonV3Api().getSuggestedUsernames(firstName, lastName),
        actionOnSuccess = { response ->
            val usernameSuggestions = response?.entities?.usernameSuggestions
            callback?.let {
                it.onUsernameSuggestionsReceived(usernameSuggestions)
            }
        },
        overrideProgressPolicy = ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR,
        isAuthenticatedRequest = false,
    )

    /**
     * Completes a registration through AuthApi with a FullRegisterRequest whose username is
     * lowercased; it passes no progress-policy override or authentication flag and forces a dialog
     * progress bar.
     */
    fun completeLightRegistration(
        firstName: String,
        lastName: String,
        username: String,
        dob: String,
        gender: String?,
        useEmailInfo: Boolean?,
        agreeTerms: Boolean,
        password: String
    ) = executeAndSubscribeUI(
        getApiForClass(AuthApi::class.java).completeRegistration(
            FullRegisterRequest(
                    firstName = firstName,
                    lastName = lastName,
                    username = username.lowercase(),
                    dob = dob,
                    gender = gender,
                    agreement = agreeTerms,
                    marketingEmails = useEmailInfo,
                    null,
                    password = password
        )),
        actionOnSuccess = {
            callback?.let {
                // No data from the response is used; a successful call alone signals completion.
                it.onRegistrationCompleted()
            }
        },
        forceProgressBarType = ProgressBarType.DIALOG
    )
}
