/*
 * Activity feed request whose inherited type field is filled in from the nested enum.
 */
package com.solnovan.model.request

class GetActivityFeedRequest : GetTypedFeedRequest() {
    companion object {
        /**
         * Starts from an empty request and writes the enum's value, so ofMyFollowings yields type
         * "following".
         */
        fun of(type: Type): GetActivityFeedRequest {
            val request = GetActivityFeedRequest()
            request.type = type.value
            return request
        }

        fun ofMyFeed(): GetActivityFeedRequest = of(Type.MY_FEED)

        fun ofMyFollowings(): GetActivityFeedRequest = of(Type.MY_FOLLOWINGS)
    }

    enum class Type(val value: String) {
        MY_FEED("me"),
        MY_FOLLOWINGS("following")
    }
}
