/*
 * Declares the destinations a main navigable screen must open, on top of ISessionNavigableUI, each
 * method taking the id, slug, query or section value that picks the target. Profile and dashboard
 * targets take the INavigableProfileSection and INavigableDashboardSection enums.
 */
package com.solnovan.deeplink

import com.solnovan.ui.activity.LikesOwner

interface IMainNavigableUI : ISessionNavigableUI {

    fun normalizeShortUrl(route: String?)

    fun goToDiscover()

    fun goHome()

    fun goToMerchant(merchantId: String?)

    fun goToMerchantGroup(groupId: String?)

    fun goToMerchantGroupBySlug(slug: String?)

    fun goToCreateQuestion()

    fun goToUserSearch(query: String?)

    fun goToHelp()

    fun goToPostDetail(postId: String?)

    /**
     * Both ids default to null; only commentOwnerId must always be given.
     */
    fun goToComments(postId: String? = null, wishlistId: String? = null, commentOwnerId: String?)

    fun goToCommentById(commentId: String?)

    fun goToLikes(owner: LikesOwner)

    fun goToRetailersList()

    fun goToWishlistProducts(wishlistId: String?)

    fun goToProductSearch(query: String?)

    fun goToMyProfile(tab: INavigableProfileSection)

    fun goToAlerts()

    /**
     * route has no default and follows the defaulted userUrl, so callers that skip userUrl must
     * pass route by name.
     */
    fun goToUserProfile(
        userId: String?,
        userUrl: String? = null,
        route: INavigableProfileSection
    )

    /**
     * Unlike the other ids, productId cannot be null.
     */
    fun goToProductDetail(productId: String, sharedElement: String? = null)

    fun goToCreateRecommendation()

    fun goToDashboard(navigable: INavigableDashboardSection)
}
