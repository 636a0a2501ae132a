/*
 * Loads one page of blocked users, sets isBlocked on each of them, and passes the page to the
 * observer together with the next cursor and a first-page flag.
 */
package com.solnovan.presenter

import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.response.User

class SettingsBlackListPresenter(observer: Observer, silent: ProgressPolicy) : UIPresenter<SettingsBlackListPresenter.Observer>(observer, silent) {

    interface Observer : WeShopUICallback {
        fun showBlockedUsers(users: List<User>?, cursor: String?, isFirstPage: Boolean)
    }

    /**
     * Only a null cursor counts as the first page; any non-null cursor, including an empty string,
     * is treated as a later page.
     */
    fun loadBlackList(cursor: String?) {
        executeAndSubscribeUI(getCommonV3Api().getBlockedUsers(PaginationRequest(cursor)),
                actionOnSuccess = {
                    var users = it?.entities?.users

                    // Every user in this list is blocked, so mark them as such
                    users?.forEach {
                        it.isBlocked = true
                    }

                    callback?.showBlockedUsers(users, it?.results?.pagination?.cursor, cursor == null)

                }
        )
    }


}
