/*
 * Maps a YouTube model to a RealmYouTube, using the YouTube video id as the record id.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.YouTube
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmYouTube
import io.realm.RealmList

class YouTubeTransformer : BaseTransformer<YouTube, RealmYouTube>() {

    override fun transform(apiObject: YouTube, response: ApiResponse?): RealmYouTube {
        return RealmYouTube().apply {
            id = apiObject.youTubeVideoId
            youTubeVideoId = apiObject.youTubeVideoId
            // youTubeSize is copied into a new Realm list only when size is non-null; otherwise
            // the field keeps its default.
            apiObject.size?.let {
                youTubeSize = RealmList<Int>().apply {
                    addAll(it)
                }
            }
        }
    }
}
