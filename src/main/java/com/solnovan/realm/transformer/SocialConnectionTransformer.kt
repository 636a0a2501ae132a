/*
 * Maps a social media account to a RealmSocialConnection. linked becomes connected, the network is
 * copied, and profileImageUrl is stored as profileUrl.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.SocialMediaAccount
import com.solnovan.realm.model.RealmSocialConnection

class SocialConnectionTransformer: BaseTransformer<SocialMediaAccount, RealmSocialConnection>() {

    override fun transform(apiObject: SocialMediaAccount, response: ApiResponse): RealmSocialConnection {
        val out = RealmSocialConnection()
        out.connected = apiObject.linked
        out.network = apiObject.network
        // No id is assigned here, only these three fields.
        out.profileUrl = apiObject.profileImageUrl
        return out
    }
}
