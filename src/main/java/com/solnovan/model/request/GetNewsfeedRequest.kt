/*
 * Newsfeed request whose inherited type field is filled in from the nested enum.
 */
package com.solnovan.model.request

class GetNewsfeedRequest : GetTypedFeedRequest() {
    companion object {
        /**
         * Starts from an empty request and writes the enum's value, so ofSocialFeed yields type
         * "socialfeed".
         */
        fun of(type: Type): GetNewsfeedRequest {
            val request = GetNewsfeedRequest()
            request.type = type.value
            return request
        }

        fun ofPostsOnly(): GetNewsfeedRequest = of(Type.POSTS_ONLY)

        fun ofSocialFeed(): GetNewsfeedRequest = of(Type.SOCIAL_FEED)
    }

    enum class Type(val value: String) {
        POSTS_ONLY("feed"),
        SOCIAL_FEED("socialfeed")
    }
}
