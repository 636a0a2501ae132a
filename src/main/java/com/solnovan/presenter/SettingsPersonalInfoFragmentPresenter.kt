/*
 * Edits the user's profile in three ways: it uploads and sets a new avatar, saves names, bio and
 * affinity categories in one chained sequence, and checks first and last names against the
 * validate endpoint. Each method hands its request to executeAndSubscribeUI and maps the outcome
 * to Observer callbacks.
 */
package com.solnovan.presenter

import com.solnovan.exception.WeShopBaseError
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.request.MediaRequest
import com.solnovan.model.request.UpdateUserRequest
import com.solnovan.model.request.ValidateRequest
import com.solnovan.model.response.ValidationAvailability
import com.solnovan.rest.SettingsApi
import com.solnovan.util.ErrorUtils
import com.solnovan.util.MediaUtil
import com.solnovan.util.PresentingUtils

class SettingsPersonalInfoFragmentPresenter(
	observer: Observer,
    silent: ProgressPolicy): UIPresenter<SettingsPersonalInfoFragmentPresenter.Observer>(observer, silent) {
	/**
	 * This is a getter, so each access fetches the API again.
	 */
	private val settingsApi: SettingsApi get() = getApiForClass(SettingsApi::class.java)

	//*********** Part 1 - Set Profile Image ***********//
	fun updateProfileImage(mediaModel: ImageMediaModel) {
	    // The upload runs first, then flatMap passes the returned mediaRef to the
	    // set-profile-image call, so the avatar is set only after the upload emits.
	    val task = MediaUtil.getUploadMediaObservable(context, mediaModel)
	        .flatMap { entity ->
		        getCommonV3Api().postSetProfileImage(MediaRequest(entity.mediaRef))
	        }
		// Besides the success or failure callback, actionOnLoadEnd also reports
		// onProfileImageRequestFinished.
		executeAndSubscribeUI(task, actionOnSuccess = { response ->
				val newAvatar = PresentingUtils.getLoggedInUserAvatarFromResponse(response)
				if (newAvatar == null) {
					callback?.onProfileImageUploadFailed()
				} else {
					callback?.onProfileImageUpdated()
				}
			},
			actionOnError = { callback?.onProfileImageUploadFailed() },
			actionOnLoadEnd = { callback?.onProfileImageRequestFinished() }
		)
	}

	//*********** Part 2 - Set User Info - First Name, Last Name, Bio, Affinity Categories ***********//
	fun updateUser(firstName: String, lastName: String, selectedCategoryIds: List<String>, bio: String) {
		val updateNamesRequest = UpdateUserRequest(firstName = firstName, lastName = lastName)
		val updateUserNames = settingsApi.putUpdateUserNames(updateNamesRequest)
		// The steps run in order: names, then bio, then categories. Each flatMap starts the next
		// update only after the previous one emits, and onUserUpdated fires only after the
		// categories call.
		val updateUserBio = updateUserNames.flatMap {
			val updateBioRequest = UpdateUserRequest(bio = bio)
			getCommonV3Api().putUpdateBio(updateBioRequest)
		}

		val updateAffinityCategories = updateUserBio.flatMap {
			// toMutableList copies the ids, so later changes to the caller's list don't alter the
			// request.
			val updateAffinityCategoriesRequest = UpdateUserRequest(affinityCategoryIds = selectedCategoryIds.toMutableList())
			settingsApi.updateAffinityCategories(updateAffinityCategoriesRequest)
		}
		executeAndSubscribeUI(updateAffinityCategories, actionOnSuccess = { response ->
				callback?.onUserUpdated()
			},
			forceProgressBarType = ProgressBarType.DIALOG
		)
	}

	//*********** Validate Fields API ***********//
	fun validateFirstName(firstName: String) {
		val validateRequest = ValidateRequest(firstName = firstName)
		val request = getCommonV3Api().validate(validateRequest)
		executeAndSubscribeUI(request, actionOnSuccess = {
				val firstNameResponse: ValidationAvailability? = it?.results?.validation?.firstName
				val firstNameValid: Boolean = firstNameResponse?.valid == true
				val errorMessage: WeShopBaseError? = ErrorUtils.getValidationErrorFromResponse(firstNameResponse?.errorCode)
				callback?.onFirstNameValidated(firstName, firstNameValid, errorMessage?.getErrorMessageString())
			}
		)
	}

	/**
	 * This mirrors validateFirstName but reads the lastName entry of the validate response.
	 */
	fun validateLastName(lastName: String) {
		val validateRequest = ValidateRequest(lastName = lastName)
		val request = getCommonV3Api().validate(validateRequest)
		executeAndSubscribeUI(request, actionOnSuccess = {
				val lastNameResponse: ValidationAvailability? = it?.results?.validation?.lastName
				val lastNameValid: Boolean = lastNameResponse?.valid == true
				val errorMessage: WeShopBaseError? = ErrorUtils.getValidationErrorFromResponse(lastNameResponse?.errorCode)
				callback?.onLastNameValidated(lastName, lastNameValid, errorMessage?.getErrorMessageString())
			}
		)
	}

	//*********** Observer Interface ***********//
	interface Observer: WeShopUICallback {
		fun onFirstNameValidated(firstName: String, valid: Boolean, errorMessage: String?)
		fun onLastNameValidated(lastName: String, valid: Boolean, errorMessage: String?)

		fun onProfileImageUpdated()
		fun onProfileImageUploadFailed()
		fun onProfileImageRequestFinished()

		fun onUserUpdated()
	}
}
