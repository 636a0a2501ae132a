/*
 * Converts a ContentVideo into a RealmVideo and copies the optional size values into a Realm list.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.ContentVideo
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmVideo
import io.realm.RealmList

class VideoTransformer : BaseTransformer<ContentVideo, RealmVideo>() {

    override fun transform(apiObject: ContentVideo, response: ApiResponse?): RealmVideo {
        return RealmVideo().apply {
            // The URL doubles as the id, so two videos with the same URL get the same id.
            id = apiObject.videoUrl
            videoUrl = apiObject.videoUrl
            videoType = apiObject.videoType
            // videoSize is set only when size is non-null; otherwise it keeps its default.
            apiObject.size?.let {
                videoSize = RealmList<Int>().apply {
                    addAll(it)
                }
            }
        }
    }
}
