/*
 * Gathers user-related helpers. They toggle a follow flag stored through RealmUserHelper, confirm
 * and then block a user through the fragment's presenter, and format names and avatars. They also
 * keep recent searches in WeShopSharedPrefsManager and put post actions behind a debug warning.
 * The public handleFollow overloads turn an id into the first matching follow record and pass it
 * to the private toggle. Recent searches are read through getRecentSearches on each access and are
 * written back only when adding one changes them.
 */
package com.solnovan.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.RecentSearchesItem
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.abstracted.UserModel
import com.solnovan.model.response.User
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.model.RealmUserFollows
import com.solnovan.ui.dialog.AlertDialogListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.showAlertDialogInFragment

object UserUtils {

    /**
     * Added by formatUserNickName to the front of a username that does not already start with it.
     */
    const val USERNAME_PREFIX = '@'

    /**
     * Does nothing unless a follow record, a context and a connection are all present, and a null
     * from isConnected counts as offline. A null userFollows is treated as false, so the first
     * toggle sets it to true. onSuccess runs inside the update block, after the new value is
     * assigned.
     */
    private fun handleFollow(context: Context?, follows: RealmUserFollows?, onSuccess: (() -> Unit)? = null) {
        if (follows != null && context != null && NetworkUtils.isConnected(context) == true) {
            // Captured before the update so the toggle uses the state at the time of the click
            val followedOnCurrentUser = follows.userFollows ?: false
            follows.update {
                follows.userFollows = !followedOnCurrentUser
                onSuccess?.invoke()
            }
        }
    }

    fun handleFollow(context: Context?, user: User, onSuccess: (() -> Unit)? = null) {
        handleFollow(context, user.id, onSuccess)
    }

    fun handleFollow(context: Context?, id: String?, onSuccess: (() -> Unit)? = null) {
        // Only the first record that matches the id is toggled. A null id or no match leaves
        // follows null, so the toggle does nothing.
        val follows = RealmUserHelper.getUserFollows(id)?.firstOrNull()
        handleFollow(context, follows, onSuccess)
    }

    /**
     * Shows a confirmation first. A null user or id, or a presenter that is not a UIPresenter,
     * makes confirming a no-op. onSuccess waits for blockUser's callback.
     */
    fun blockUser(fragment: BaseContentFragment<*>,
                  requestCode: Int,
                  user: UserModel?,
                  onCancel: (() -> Unit)? = null,
                  onSuccess: (() -> Unit)? = null): Unit = with(fragment) {
        actionAfterConfirm(
            requestCode,
            ResourcesUtils.getString(context, R.string.post_detail_block_user_dialog_confirm_title),
            ResourcesUtils.getString(context, R.string.post_detail_block_user_dialog_confirm_message),
            doOnYes = {
                user?.id?.let { (getPresenter() as? UIPresenter<*>)?.blockUser(it) { onSuccess?.invoke() } }
            },
            doOnNo = onCancel
        )
    }

    /**
     * Returns an empty string when either the model or the text is null, even if the other one is
     * set. Otherwise it returns the text with surrounding whitespace trimmed.
     */
    private fun formatUserCharSequence(model: UserModel?, sequence: CharSequence?): CharSequence {
        return when {
            model == null || sequence == null -> ""
            else -> sequence.trim()
        }
    }

    fun formatUserFullName(model: UserModel?): CharSequence {
        val sequence = model?.fullName
        return formatUserCharSequence(model, sequence)
    }

    fun formatUserNickName(model: UserModel?): CharSequence {
        var sequence: CharSequence = formatUserCharSequence(model, model?.username)

        // Example: the username " alice " trims to "alice" and becomes "@alice". "@bob" stays as
        // it is, and an empty result stays empty with no prefix.
        if (sequence.isNotEmpty() && !sequence.startsWith(USERNAME_PREFIX)) {
            sequence = TextUtils.concat(USERNAME_PREFIX.toString(), sequence)
        }

        return sequence
    }

    fun getLoadAvatarOptions(model: UserModel?, noFade: Boolean = false): Array<WeImageOption> {
        // A null model gets no options at all. Otherwise the profile_blank drawable serves as both
        // the loading placeholder and the error placeholder.
        return if (model == null) {
            arrayOf()
        } else {
            val options = arrayOf<WeImageOption>(
                WeImageOption.noFade(),
                WeImageOption.loadingPlaceholder(R.drawable.profile_blank))
            if (noFade) {
                arrayOf(*options, WeImageOption.noFade(), WeImageOption.errorPlaceholder(R.drawable.profile_blank))
            } else {
                arrayOf(*options, WeImageOption.errorPlaceholder(R.drawable.profile_blank))
            }
        }
    }

    private fun getRecentSearches(): RecentSearchesItem {
        return WeShopSharedPrefsManager.recentSearches
    }

    fun addRecentSearch(autoCompleteItem: SearchAutoCompleteItem) {
        val recentSearches = getRecentSearches()
        // Preferences are written back only when addRecentSearch reports a change.
        if (recentSearches.addRecentSearch(autoCompleteItem))
            WeShopSharedPrefsManager.recentSearches = recentSearches
    }

    val recentSearchesList get() = getRecentSearches().recentSearchesList

    fun handlePostItemEvent(fragment: BaseContentFragment<*>, onSuccess: (() -> Unit)? = null): Unit = with(fragment) {
        when {
            // The warning dialog appears only in a debug-prd build that points at a non-beta API
            // config. In every other case onSuccess runs at once.
            BuildTypes.isDebugPrd() && !WeShopEnvironmentConfigUtils.getApiConfig().isBeta -> showAlertDialogInFragment(
                1,
                WeShopAlertDialogFragment.DialogMode.DEBUG_PRD_WARNING,
                getString(R.string.debug_warning_message_text),
                title = getString(R.string.debug_warning_message_title),
                additionalListeners = *arrayOf(object : AlertDialogListener {
                    override fun onDialogButtonClicked(dialog: BaseDialogFragment, which: Int) {
                        // onSuccess runs only when which is 1, while any button dismisses the
                        // dialog.
                        if (which == 1) {
                            onSuccess?.invoke()
                        }
                        dialog.dismiss()
                    }
                }))
            else -> onSuccess?.invoke()
        }
    }

    fun hasRecentSearches(): Boolean {
        // Reads the stored recent searches again on each call, through the recentSearchesList
        // getter.
        return recentSearchesList.size > 0
    }

    fun loadAvatar(model: UserModel?, view: View?, noFade: Boolean = false) {
        // A null model skips loading, and a null view is passed on to WeImageLoader unchanged.
        if (model == null) return
        WeImageLoader.loadModel(model.userAvatar, view, null, *getLoadAvatarOptions(model, noFade))
    }

}
