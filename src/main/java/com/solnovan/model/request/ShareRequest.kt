/*
 * Builds a share payload of a resource type and id, and its private constructor means instances
 * come only from ofType.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class ShareRequest private constructor(
    @SerializedName("resourceType")
    var resourceType: String? = null,
    @SerializedName("resourceId")
    var resourceId: String? = null,
) {
    companion object {
        /**
         * Copies the type's serverValue into resourceType, so ofType(t, "42") holds t.serverValue
         * with resourceId "42".
         */
        fun ofType(shareRequestType: ShareRequestType, resourceId: String?): ShareRequest {
            return ShareRequest(shareRequestType.serverValue, resourceId)
        }
    }
}
