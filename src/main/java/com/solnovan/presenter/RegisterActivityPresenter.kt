package com.solnovan.presenter

import com.solnovan.model.FullRegisterRequest
import com.solnovan.model.RegisterRequest
import com.solnovan.model.request.ValidateRequest
import com.solnovan.rest.AuthApi
import com.solnovan.util.ErrorUtils

class RegisterActivityPresenter(view: Observer, progressPolicy: ProgressPolicy) :
    BaseAuthPresenter<RegisterActivityPresenter.Observer>(view, progressPolicy) {

    /**
     * Each validation callback echoes the value the request was made for, so the view can match a
     * late reply to its current input.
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
     * Field checks run with the progress indicator hidden. If there is no callback when the reply
     * arrives, the result is dropped.
     */
    fun validateFirstName(firstName: String) = executeRequest(
        call = getCommonV3Api().validate(ValidateRequest(firstName = firstName)),
        onSuccess = { response ->
            val firstNameResult = response?.results?.validation?.firstName
            callback?.let {
                // Null when there is no error code or no mapped validation error.
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(firstNameResult?.errorCode)?.errorMessageString
                // Reported as valid only when the reply carries exactly true; a null response or a
                // missing field counts as invalid.
                it.onFirstNameValidated(firstName, firstNameResult?.valid == true, errorMessage)
            }
        },
        showProgress = false,
    )

    fun validateLastName(lastName: String) = executeRequest(
        call = getCommonV3Api().validate(ValidateRequest(lastName = lastName)),
        onSuccess = { response ->
            val lastNameResult = response?.results?.validation?.lastName
            callback?.let {
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(lastNameResult?.errorCode)?.errorMessageString
                it.onLastNameValidated(lastName, lastNameResult?.valid == true, errorMessage)
            }
        },
        showProgress = false,
    )

    /**
     * The server checks the lowercased name, but the observer gets the name exactly as typed.
     */
    fun validateUsername(username: String) = executeRequest(
        call = getCommonV3Api().validate(ValidateRequest(username = username.lowercase())),
        onSuccess = { response ->
            val userNameResult = response?.results?.validation?.username
            callback?.let {
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(userNameResult?.errorCode)?.errorMessageString
                // Available, like valid, is false unless the reply says true.
                it.onUsernameValidated(
                    username,
                    userNameResult?.valid == true,
                    userNameResult?.available == true,
                    errorMessage
                )
            }
        },
        showProgress = false,
    )

    fun validateEmail(email: String) = executeRequest(
        call = getCommonV3Api().validate(ValidateRequest(emailAddress = email)),
        onSuccess = { response ->
            val emailResult = response?.results?.validation?.email
            callback?.let {
                val errorMessage = ErrorUtils.getValidationErrorFromResponse(emailResult?.errorCode)?.errorMessageString
                it.onEmailValidated(
                    email,
                    emailResult?.valid == true,
                    emailResult?.available == true,
                    errorMessage
                )
            }
        },
        showProgress = false,
    )

    fun validateBirthDate(birthDate: String) = executeRequest(
        call = getCommonV3Api().validate(ValidateRequest(dob = birthDate)),
        onSuccess = { response ->
            val birthDateResult = response?.results?.validation?.dob
            callback?.let {
                // No error message is passed for the birth date, only the valid flag.
                it.onBirthDateValidated(
                    birthDate,
                    birthDateResult?.valid == true,
                )
            }
        },
        showProgress = false,
    )

    /**
     * Both usernames are lowercased before sending; the alternate one stays null when not given.
     */
    fun register(
        firstName: String,
        lastName: String,
        email: String,
        username: String,
        password: String,
        dob: String,
        middleName: String?,
        newsletterOptedIn: Boolean?,
        termsAccepted: Boolean,
        alternateUsername: String?,
        selectedCategoryIds: List<Long>,
        source: String?
    ) = wrapAndExecuteAsOauth2Request(
        call = getApi(AuthApi::class.java).register(
            registerRequest = RegisterRequest(
                first_name = firstName,
                last_name = lastName,
                email_address = email,
                user_name = username.lowercase(),
                password = password,
                dob = dob,
                middle_name = middleName,
                newsletter_opt_in = newsletterOptedIn,
                terms_accepted = termsAccepted,
                source = source,
                platform = "android",
                interest_ids = selectedCategoryIds,
                alternate_user_name = alternateUsername?.lowercase()
            )
        ),
        progressType = ProgressBarType.DIALOG,
    )

    /**
     * The suggestion list may be null, and it is passed on unchanged.
     */
    fun getUsernameSuggestions(firstName: String, lastName: String) = executeRequest(
        call = getCommonV3Api().getSuggestedUsernames(firstName, lastName),
        onSuccess = { response ->
            val usernameSuggestions = response?.entities?.usernameSuggestions
            callback?.let {
                it.onUsernameSuggestionsReceived(usernameSuggestions)
            }
        },
        showProgress = false,
    )

    /**
     * The positional null fills the eighth parameter of FullRegisterRequest. Reordering the named
     * arguments before it would move the null to another parameter or stop it compiling.
     */
    fun completeLightRegistration(
        firstName: String,
        lastName: String,
        username: String,
        dob: String,
        middle_name: String?,
        terms_accepted: Boolean,
        newsletter_opt_in: Boolean?,
        password: String
    ) = executeRequest(
        call = getApi(AuthApi::class.java).completeRegistration(
            FullRegisterRequest(
                    first_name = firstName,
                    last_name = lastName,
                    user_name = username.lowercase(),
                    dob = dob,
                    middle_name = middle_name,
                    terms_accepted = terms_accepted,
                    newsletter_opt_in = newsletter_opt_in,
                    null,
                    password = password
        )),
        onSuccess = {
            callback?.let {
                // Called only on success; failures go through the default error handling with the
                // dialog progress.
                it.onRegistrationCompleted()
            }
        },
        progressType = ProgressBarType.DIALOG
    )
}
