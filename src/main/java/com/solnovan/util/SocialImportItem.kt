/*
 * Serializable pair of a request code and a social account type. The constructor is private, so
 * instances come only from the Facebook and Instagram factories.
 */
package com.solnovan.util

import com.solnovan.model.response.SocialAccountType
import java.io.Serializable

class SocialImportItem private constructor(val socialRequestCode: Int, val socialImportType: SocialAccountType):
    Serializable {

    companion object {
        fun facebook(socialRequestCode : Int) = SocialImportItem(
            socialRequestCode = socialRequestCode,
            socialImportType = SocialAccountType.FACEBOOK
        )

        fun instagram(socialRequestCode : Int) = SocialImportItem(
            socialRequestCode = socialRequestCode,
            socialImportType = SocialAccountType.INSTAGRAM
        )
    }


}
