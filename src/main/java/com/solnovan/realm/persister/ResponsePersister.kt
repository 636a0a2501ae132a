/*
 * Turns one decoded API response into stored records. persistResponse pulls each entity list out
 * of the response and hands it, with the response as context, to the matching transformer. The
 * transformer's output then goes to the shared RealmQueryDAO instance. Most private helpers share
 * that three-step shape, differing only in the transformer, and all of them take nullable input.
 * Besides storage, one pass also sets the light-registration flag in CommonsSharedPrefsManager for
 * the logged-in user. Callers use only persistResponse, which runs every helper in one fixed
 * sequence on each call.
 */
package com.solnovan.realm.persister

import com.solnovan.model.response.ApiComment
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.model.response.Merchant
import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.response.Offer
import com.solnovan.model.Post
import com.solnovan.model.response.Product
import com.solnovan.model.response.SocialMediaAccount
import com.solnovan.model.response.Term
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListItem
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.transformer.CommentsLikesTransformer
import com.solnovan.realm.transformer.CommentsTransformer
import com.solnovan.realm.transformer.HomefeedSlideTransformer
import com.solnovan.realm.transformer.MerchantTransformer
import com.solnovan.realm.transformer.NewsfeedItemTransformer
import com.solnovan.realm.transformer.OfferTransformer
import com.solnovan.realm.transformer.PostLikesTransformer
import com.solnovan.realm.transformer.PostTransformer
import com.solnovan.realm.transformer.ProductTransformer
import com.solnovan.realm.transformer.SocialConnectionTransformer
import com.solnovan.realm.transformer.TermsTransformer
import com.solnovan.realm.transformer.UserFollowsTransformer
import com.solnovan.realm.transformer.UserTransformer
import com.solnovan.realm.transformer.WishlistItemTransformer
import com.solnovan.realm.transformer.WishlistLikesTransformer
import com.solnovan.realm.transformer.WishlistTransformer
import com.solnovan.realm.utils.ApiResponseExt.resolveMerchants
import com.solnovan.util.CommonsSharedPrefsManager

/**
 * Holds no state of its own; the logged-in user id is read fresh from CommonsSharedPrefsManager on
 * every persistResponse call.
 */
object ResponsePersister {

    /**
     * Shared by both the comments and the rootComments lists, so any change here affects both.
     */
    private fun persistComments(comments: ArrayList<ApiComment>?, apiResponse: ApiResponse) {
        val transformer = CommentsTransformer()
        val validComments = transformer.transformList(comments, apiResponse)
        RealmQueryDAO.instance.insertList(validComments)
    }

    private fun persistHomeSlides(homeSlides: ArrayList<HomeFeedSlide>?) {
        // Unlike the other helpers, slides get no response context and are mapped one at a time,
        // with a new transformer per slide. A null slide list hands null, not an empty list, to
        // insertList.
        RealmQueryDAO.instance.insertList(homeSlides?.map {  HomefeedSlideTransformer().transform(it)})
    }

    private fun storeLightRegistered(authenticatedUser: User?) {
        // A response that lacks the logged-in user leaves the stored flag as it was. A matching
        // user whose isLightRegistered is null resets the flag to false.
        authenticatedUser ?: return
        CommonsSharedPrefsManager.isLightRegistered = authenticatedUser.isLightRegistered ?: false
    }

    private fun persistMerchants(merchants: ArrayList<Merchant>?, apiResponse: ApiResponse) {
        val transformer = MerchantTransformer()
        val validObjects = transformer.transformList(merchants, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistNewsfeedItems(newsfeedEntries: ArrayList<NewsfeedEntry>?,
                                     apiResponse: ApiResponse) {
        val transformer = NewsfeedItemTransformer()
        val validObjects = transformer.transformList(newsfeedEntries, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistOffers(offers: ArrayList<Offer>?, apiResponse: ApiResponse) {
        val transformer = OfferTransformer()
        val validOffers = transformer.transformList(offers, apiResponse)
        RealmQueryDAO.instance.insertList(validOffers)
    }

    private fun persistPosts(posts: ArrayList<Post>?, apiResponse: ApiResponse) {
        val transformer = PostTransformer()
        val validObjects = transformer.transformList(posts, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistProducts(products: ArrayList<Product>?, apiResponse: ApiResponse) {
        val transformer = ProductTransformer()
        val validObjects = transformer.transformList(products, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistSocialConnections(socialMediaAccounts: ArrayList<SocialMediaAccount>?,
                                         apiResponse: ApiResponse) {
        val transformer = SocialConnectionTransformer()
        val validObjects = transformer.transformList(socialMediaAccounts, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    /**
     * Terms alone go through transformIfValid and replaceList rather than transformList and
     * insertList, so they follow a different storage path from every other entity here.
     */
    private fun persistTerms(terms: ArrayList<Term>?, apiResponse: ApiResponse) {
        val transformer = TermsTransformer()
        val validObjects = transformer.transformIfValid(terms, apiResponse)
        RealmQueryDAO.instance.replaceList(validObjects)
    }

    /**
     * Reads the same comments list as persistComments; only the transformer differs, so one list
     * yields both like records and comment records.
     */
    private fun persistCommentLikes(comments: ArrayList<ApiComment>?,
                                    apiResponse: ApiResponse) {
        val transformer = CommentsLikesTransformer()
        val validObjects = transformer.transformList(comments, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistPostLikes(posts: ArrayList<Post>?, apiResponse: ApiResponse) {
        val transformer = PostLikesTransformer()
        val validObjects = transformer.transformList(posts, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistWishlistLikes(wishlists: ArrayList<WishList>?, apiResponse: ApiResponse) {
        val transformer = WishlistLikesTransformer()
        val validObjects = transformer.transformList(wishlists, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistUsers(users: ArrayList<User>?, apiResponse: ApiResponse) {
        val transformer = UserTransformer()
        val validObjects = transformer.transformList(users, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    /**
     * Receives the same users list as persistUsers, so each user is transformed twice: once as a
     * user and once for follow data.
     */
    private fun persistUserFollows(users: ArrayList<User>?, apiResponse: ApiResponse) {
        val transformer = UserFollowsTransformer()
        val validObjects = transformer.transformList(users, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistWishlistItems(wishlistItems: ArrayList<WishListItem>?,
                                     apiResponse: ApiResponse) {
        val transformer = WishlistItemTransformer()
        val validObjects = transformer.transformList(wishlistItems, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    private fun persistWishlists(wishlists: ArrayList<WishList>?, apiResponse: ApiResponse) {
        val transformer = WishlistTransformer()
        val validObjects = transformer.transformList(wishlists, apiResponse)
        RealmQueryDAO.instance.insertList(validObjects)
    }

    fun persistResponse(apiResponse: ApiResponse) {
        // Merchants come from two sources: the list built by resolveMerchants, and the single
        // entities.merchant. The latter is wrapped in a one-element list so it can reuse
        // persistMerchants.
        persistMerchants(apiResponse.resolveMerchants(), apiResponse)
        if (apiResponse.entities?.merchant != null) {
            persistMerchants(arrayListOf(apiResponse.entities?.merchant!!), apiResponse)
        }

        persistTerms(apiResponse.entities?.terms, apiResponse)
        persistOffers(apiResponse.entities?.offers, apiResponse)
        persistProducts(apiResponse.entities?.products, apiResponse)
        // The nested ebay response is its own ApiResponse, so its products are transformed with
        // that nested response as context, not the outer one. Nothing runs when it is null.
        apiResponse.ebayResponse?.let { persistProducts(it.entities?.products, it) }
        persistUsers(apiResponse.entities?.users, apiResponse)
        persistUserFollows(apiResponse.entities?.users, apiResponse)
        persistPosts(apiResponse.entities?.posts, apiResponse)
        // Newsfeed entries are read from currentUserData rather than entities, so a response
        // without current-user data stores none.
        persistNewsfeedItems(apiResponse.currentUserData?.newsfeedEntries, apiResponse)
        persistPostLikes(apiResponse.entities?.posts, apiResponse)
        persistWishlists(apiResponse.entities?.wishlists, apiResponse)
        persistCommentLikes(apiResponse.entities?.comments, apiResponse)
        persistComments(apiResponse.entities?.comments, apiResponse)
        persistComments(apiResponse.entities?.rootComments, apiResponse)
        persistWishlistLikes(apiResponse.entities?.wishlists, apiResponse)
        persistWishlistItems(apiResponse.entities?.wishlistItems, apiResponse)
        // Social accounts are taken only from the user whose id equals loggedInUserId. With no
        // users or no match, null is passed on.
        val socialConnections = apiResponse.entities?.users
                ?.firstOrNull { it.id == CommonsSharedPrefsManager.loggedInUserId }
                ?.socialMediaAccounts
        persistSocialConnections(socialConnections, apiResponse)
        // Repeats the same logged-in-user lookup as above, this time keeping the whole user for
        // the light-registration flag.
        val authenticatedUser = apiResponse.entities?.users
                ?.firstOrNull { it.id == CommonsSharedPrefsManager.loggedInUserId }
        storeLightRegistered(authenticatedUser)
        // Any null link in the slidesResponse chain yields null, which persistHomeSlides passes
        // straight through.
        persistHomeSlides(apiResponse.slidesResponse?.items?.contentCarouselItems)

    }

}
