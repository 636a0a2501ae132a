/*
 * Holds a user profile read by Gson, which maps each annotated JSON key onto a nullable field, so
 * absent keys stay null. It fills the UserModel contract through the overridden id, username,
 * userAvatar, fullName and verified fields. It is Serializable, so instances can go through Java
 * serialization. Nested objects such as counts, ledger, referral and registration data are their
 * own typed classes, mapped the same way. Identity depends on id alone, so two instances with the
 * same id compare equal whatever their other fields hold.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import com.solnovan.model.abstracted.UserModel
import java.io.Serializable
import java.util.Date

class User : Serializable, UserModel {
    @SerializedName("userId")
    override var id: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("username")
    override var username: String? = null

    @SerializedName("profileImage")
    override var userAvatar: Image? = null

    @SerializedName("name")
    override var fullName: String? = null

    @SerializedName("currentUserFollows")
    var currentUserFollows: Boolean? = null

    @SerializedName("isVerified")
    override var verified: Boolean? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("connectionCounts")
    var connectionCounts: ConnectionCounts? = null

    @SerializedName("postCounts")
    var postCounts: PostCounts? = null

    @SerializedName("bio")
    var bio: String? = null

    @SerializedName("socialMediaAccounts")
    var socialMediaAccounts: ArrayList<SocialMediaAccount>? = null

    @SerializedName("postCount")
    var postCount: Int? = null

    @SerializedName("recommendationCount")
    var recommendationCount: Int? = null

    @SerializedName("wishlistCounts")
    var wishlistCounts: WishListCounts? = null

    @SerializedName("instagramMedia")
    var instagramMedia: ArrayList<String>? = null

    @SerializedName("userLedger")
    var userLedger: UserLedger? = null

    @SerializedName("dob")
    var dob: Date? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("lightRegistered")
    var isLightRegistered: Boolean? = null

    @SerializedName("balanceChange")
    var balanceChange: BalanceChange? = null

    @SerializedName("weshares")
    var weshares: Double? = null

    @SerializedName("questionCount")
    var questionCount: Int? = null

    @SerializedName("referralGroup")
    var referralGroup: ReferralGroup? = null

    @SerializedName("registrationSource")
    var registrationSource: RegistrationSource? = null

    @SerializedName("joinReferralUrl")
    var joinReferralUrl: String? = null

    @SerializedName("allowMarketingEmails")
    var allowMarketingEmails: Boolean? = null

    @SerializedName("maxPurchaseRewardRate")
    var maxPurchaseRewardRate: Double? = null

    @SerializedName("influenceRewardRate")
    var influenceRewardRate: Double? = null

    @SerializedName("hasVerifiedMobileNumber")
    var hasVerifiedMobileNumber: Boolean? = null

    /**
     * Gson accepts either "isSuspended" or "suspended" for this field; if both appear, the value
     * read last wins.
     */
    @SerializedName("isSuspended", alternate = ["suspended"])
    var suspended: Boolean? = null

    @SerializedName("firstPurchaseMarketing")
    var firstPurchaseMarketing: String? = null

    @SerializedName("firstPurchaseRewardRate")
    var firstPurchaseRewardRate: Double? = null

    var accountUrl: String? = null

    @SerializedName("affinityCategories")
    var affinityCategories: ArrayList<AffinityCategory.Personalized>? = null

    var isBlocked: Boolean? = null

    /**
     * Equality compares only id, so two users whose ids are both null are also equal, because null
     * == null is true in Kotlin.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        return id == other.id
    }

    /**
     * Matches equals by hashing only id, giving 0 when id is null, so equal users land in the same
     * hash bucket in sets and maps.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
