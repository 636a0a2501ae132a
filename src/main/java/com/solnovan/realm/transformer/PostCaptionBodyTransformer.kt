/*
 * Turns one caption segment into a RealmPostCaption and flags which kinds of content it holds:
 * mention, text or hashtag. The flags are set independently, so one segment can carry several.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.CaptionBodyData
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmPostCaption
import java.util.UUID

class PostCaptionBodyTransformer: BaseTransformer<CaptionBodyData, RealmPostCaption>() {

    override fun transform(apiObject: CaptionBodyData, response: ApiResponse): RealmPostCaption {
        val out = RealmPostCaption()

        // Each call draws a fresh random id, so converting the same segment twice yields two
        // different ids.
        out.id = UUID.randomUUID().toString()

        out.url = apiObject.url

        //Mention
        if (!apiObject.userId.isNullOrEmpty() && !apiObject.username.isNullOrEmpty()) {
            // A mention is copied only when both userId and username are non-empty. With either
            // one missing, neither field is set.
            out.userId = apiObject.userId
            out.username = apiObject.username
            out.isMentionNonBlockedUser = true
        }

        //Text
        if (!apiObject.text.isNullOrEmpty()) {
            out.text = apiObject.text
            out.isTextOrMentionBlockedUser = true
        }

        //Hashtag
        if (!apiObject.hashtag.isNullOrEmpty()) {
            // The hashtag is stored with a leading "#", so "sale" becomes "#sale".
            out.hashtag = "#${apiObject.hashtag}"
            out.isItHashtag = true
        }

        return out
    }
}
