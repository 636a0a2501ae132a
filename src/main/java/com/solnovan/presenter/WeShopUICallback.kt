/*
 * Defines the callbacks a presenter uses to report results, errors, progress, token and session
 * events back to the screen that implements it. Most methods have empty default bodies, so an
 * implementer overrides only the events it handles, while the methods without a body must be
 * written by every implementer. Implementers also inherit the SessionCallbackUI contract.
 */
package com.solnovan.presenter

import android.app.Activity
import android.net.Uri
import com.solnovan.exception.ClientError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.TsncsRequestData
import com.solnovan.model.response.ApiResults
import com.solnovan.model.response.OutageResponse
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.oauth2.WeShopOauth2AccessToken
import com.solnovan.ui.lifecycle.SessionCallbackUI
import com.solnovan.util.LocalMediaFileInfo

interface WeShopUICallback : SessionCallbackUI {

    fun onIdChosen(id: String) {

    }

    fun onDataRefreshed(type: String?, action: String?, value: String?) {

    }

    fun onMediaSelected(localMediaFileInfo: LocalMediaFileInfo?) {

    }

    fun onUnhandledError(throwable: Throwable) {

    }

    fun onResultsLoaded(results: ApiResults?)

    fun onOutageReceived(outageResponse: OutageResponse?) {

    }

    /**
     * displayProgressBar is nullable, so implementers must handle a call that carries a policy but
     * no bar type.
     */
    fun setProgressBar(policy: ProgressPolicy, displayProgressBar: ProgressBarType?)

    /**
     * silent defaults to false, so callers that omit it get the non-silent path; what silent
     * suppresses is left to the implementer.
     */
    fun onDataLoadError(
        response: ErrorResponse?,
        statusCode: Int,
        error: ClientError?,
        silent: Boolean = false
    )

    fun onDataLoadFailure(silent: Boolean = false)

    fun onTokenRefreshed(oauth2AccessToken: WeShopOauth2AccessToken?)

    fun onTermsLoaded(tsncsRequestData: TsncsRequestData)

    /**
     * A terminating failure also clears the session unless clearSession says otherwise.
     */
    fun onAuthFailure(
        throwable: Throwable?,
        isTerminate: Boolean = false,
        displayErrorDialog: Boolean = false,
        clearSession: Boolean = isTerminate
    ) {
        //Overridden when needed
    }

    fun onRequestError(throwable: Throwable?) {
        //Over-ridden when needed
    }

    /**
     * posts and users arrive as untyped List<*>, so an override must cast the elements itself, and
     * any of the three arguments may be null.
     */
    fun onPageLoaded(posts: List<*>?, users: List<*>?, cursor: String?) {
        //Over-ridden when needed
    }

    fun onIdSelected(id: String?) {

    }

    fun onUsersSuggestionsLoaded(result: List<*>?) {
        //Override when needed
    }

    fun onHashTagHintsLoaded(result: List<*>?) {
        //Override when needed
    }

    fun onMessageShown(message: String?)

    fun onInfoDisplayed(id: String) {
        //Override when needed
    }

    /**
     * Returns a nullable Activity, so callers must handle a screen that has no activity at that
     * moment.
     */
    fun getCallbackActivity(): Activity?

    fun runWhenReady(callback: (() -> Unit)?)

    fun onUriOpened(uri: Uri?) {

    }

    fun onWishlistLoaded(wishListId: String?, wishList: WishList?, postId: String?) {
        //Override when needed
    }

    fun onStatusChanged(id: String?, status: String?) {
        //Override when needed
    }

    fun onSharedLinkCreated(id: String?, href: String?, replyId: String?) {
        //Override when needed
    }

    fun onUserLoaded(userData: User?) {
        //Override when needed
    }

    fun canLoadMore(): Boolean

    fun showProgress(showProgress: Boolean, type: ProgressPolicy)

}
