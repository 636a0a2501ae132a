/*
 * Describes a user's identity fields and avatar, and tells whether this user is the logged-in one.
 */
package com.solnovan.model.abstracted

import com.solnovan.util.CommonsSharedPrefsManager

interface UserModel {
    var id: String?
    var fullName: String?
    var username: String?
    var verified: Boolean?

    val userAvatar: LoadableImageModel?

    fun isMe(): Boolean {
        // Plain == comparison, so a null id also matches a null stored id.
        return id == CommonsSharedPrefsManager.loggedInUserId
    }
}
