/*
 * Declares the v3 endpoints as Retrofit methods, whose implementations Retrofit generates. Most
 * calls return a Single of the general ApiResponse, so callers pick out the fields they need; the
 * exceptions are isFounder and the two token calls, which parse to their own types. Lookups by id
 * use GET or POST with path values, while lists, searches and edits send a request object as the
 * body. Media upload takes two calls in order: postCreateMedia creates the entry, and the upload
 * URL it returns then receives the bytes through AmazonApi.
 */
package com.solnovan.api

import com.solnovan.model.request.AddProductToWishListRequest
import com.solnovan.model.request.BuyRequest
import com.solnovan.model.request.CreateMediaRequest
import com.solnovan.model.request.CreateWishListRequest
import com.solnovan.model.request.EditWishlistRequest
import com.solnovan.model.request.ExternalProductRequest
import com.solnovan.model.request.FlagContentRequest
import com.solnovan.model.request.GetActivityFeedRequest
import com.solnovan.model.request.GetCommentLikesRequest
import com.solnovan.model.request.GetNewsfeedRequest
import com.solnovan.model.request.GetPostLikesRequest
import com.solnovan.model.request.GetWishlistLikesRequest
import com.solnovan.model.request.IsFounderRequest
import com.solnovan.model.request.LoginRequest
import com.solnovan.model.request.MediaRequest
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.request.PurchasesRequest
import com.solnovan.model.request.PushTokenRequest
import com.solnovan.model.request.SearchHashtagRequest
import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.request.SearchRetailersRequest
import com.solnovan.model.request.SearchSuggestionsRequest
import com.solnovan.model.request.SearchUsersRequest
import com.solnovan.model.request.ShareRequest
import com.solnovan.model.request.SocialExchangeRequest
import com.solnovan.model.request.SocialLinkRequest
import com.solnovan.model.request.UpdateUserRequest
import com.solnovan.model.request.UserPostsRequest
import com.solnovan.model.request.ValidateRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.IsFounderResponse
import com.solnovan.oauth2.WeShopOauth2AccessToken
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the mobile API (v3): OAuth tokens, login, users, feed, posts, products,
 * wishlists, purchases, dashboard and media. Paths are relative to the v3 base URL, and each call
 * emits one parsed body.
 */
interface CommonV3Api {

    /**
     * Exchanges an authorization code. redirectUri also carries the terms version being accepted.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getAuthCodeToken(
        @Field("code") code: String?,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String = "authorization_code",
        @Field("redirect_uri") redirectUri: String?
    ): Observable<WeShopOauth2AccessToken>

    /**
     * grantType defaults to refresh_token, so callers leave it out; Retrofit omits a null
     * redirectUri from the form. This one returns a Single, while the code exchange returns an
     * Observable.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getRefreshedToken(
        @Field("refresh_token") refreshToken: String?,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("redirect_uri") redirectUri: String?
    ): Single<WeShopOauth2AccessToken>

    /**
     * Login and verify send the same LoginRequest type, each to its own path.
     */
    @POST("auth/login")
    fun login(@Body request: LoginRequest): Single<ApiResponse>

    @POST("auth/verify")
    fun authVerify(@Body request: LoginRequest): Single<ApiResponse>

    @POST("social/exchange")
    fun socialExchange(@Body request: SocialExchangeRequest): Single<ApiResponse>

    @POST("social/connect")
    fun postSocialLink(@Body request: SocialLinkRequest): Single<ApiResponse>

    @POST("auth/validate")
    fun validate(@Body request: ValidateRequest): Single<ApiResponse>

    /**
     * Both names travel in the query string, and Retrofit URL-encodes them, so spaces are fine.
     */
    @GET("auth/username-suggestions")
    fun getSuggestedUsernames(@Query("firstName") firstName: String, @Query("lastName") lastName: String): Single<ApiResponse>

    /**
     * Parses straight to IsFounderResponse rather than ApiResponse.
     */
    @POST("auth/founder")
    fun isFounder(@Body request: IsFounderRequest): Single<IsFounderResponse>

    @GET("tsncs")
    fun getTermsAndConditions(): Single<ApiResponse>

    @GET("users/me")
    fun getUsersMe(): Single<ApiResponse>

    /**
     * The id fills one path segment, and Retrofit encodes it, so it must be passed raw.
     */
    @GET("users/by-user-id/{id}")
    fun getUserById(@Path("id") userId: String): Single<ApiResponse>

    @GET("users/by-username/{username}")
    fun getUserByName(@Path("username") username: String): Single<ApiResponse>

    /**
     * Follow, unfollow, block and unblock share one form: a POST with just the user id in the path
     * and no body.
     */
    @POST("users/by-user-id/{id}/follow")
    fun followUser(@Path("id") userId: String): Single<ApiResponse>

    @POST("users/by-user-id/{id}/unfollow")
    fun unfollowUser(@Path("id") userId: String): Single<ApiResponse>

    @POST("users/by-user-id/{id}/block")
    fun blockUser(@Path("id") userId: String): Single<ApiResponse>

    @POST("users/by-user-id/{id}/unblock")
    fun unblockUser(@Path("id") userId: String): Single<ApiResponse>

    /**
     * Blocked users, followers, followees and referrals all page through a PaginationRequest sent
     * as the POST body.
     */
    @POST("users/me/blocked")
    fun getBlockedUsers(@Body request: PaginationRequest): Single<ApiResponse>

    /**
     * userId is nullable in the signature, but Retrofit throws on a null path value before
     * sending, so an id must always be given.
     */
    @POST("users/by-user-id/{id}/followers")
    fun getFollowers(@Path("id") userId: String?, @Body request: PaginationRequest): Single<ApiResponse>

    @POST("users/by-user-id/{id}/followees")
    fun getFollowees(@Path("id") userId: String?, @Body request: PaginationRequest): Single<ApiResponse>

    @POST("users/me/referrals")
    fun getReferredFriends(@Body request: PaginationRequest): Single<ApiResponse>

    /**
     * Password and bio both PUT an UpdateUserRequest, each to its own settings path.
     */
    @PUT("users/me/settings/password")
    fun putChangePassword(@Body request: UpdateUserRequest): Single<ApiResponse>

    @PUT("users/me/settings/bio")
    fun putUpdateBio(@Body request: UpdateUserRequest): Single<ApiResponse>

    @POST("users/me/settings/profile-image")
    fun postSetProfileImage(@Body request: MediaRequest): Single<ApiResponse>

    /**
     * Registering and removing a push token use the same PushTokenRequest.
     */
    @POST("users/me/push-tokens")
    fun pushNotificationToken(@Body request: PushTokenRequest): Single<ApiResponse>

    @HTTP(method = "DELETE", path = "users/me/push-tokens", hasBody = true)
    fun deleteNotificationToken(@Body request: PushTokenRequest): Single<ApiResponse>

    @POST("newsfeed")
    fun getNewsfeed(@Body request: GetNewsfeedRequest): Single<ApiResponse>

    /**
     * Loads the activity feed ("me" or "following").
     */
    @POST("activity-feed")
    fun execute(@Body request: GetActivityFeedRequest): Single<ApiResponse>

    /**
     * Like every nullable path value here, a null postId fails inside Retrofit rather than
     * reaching the server.
     */
    @GET("posts/by-post-id/{postId}")
    fun getPostById(@Path("postId") postId: String?): Single<ApiResponse>

    @POST("posts/by-user-id/{userId}")
    fun getPostsByUserId(@Path("userId") userId: String?, @Body request: UserPostsRequest): Single<ApiResponse>

    /**
     * Like and unlike are bodyless POSTs that differ only in the last path segment.
     */
    @POST("posts/by-post-id/{postId}/like")
    fun likePost(@Path("postId") postId: String): Single<ApiResponse>

    @POST("posts/by-post-id/{postId}/unlike")
    fun unlikePost(@Path("postId") postId: String): Single<ApiResponse>

    /**
     * A DELETE with no body.
     */
    @DELETE("posts/by-post-id/{postId}")
    fun removePostById(@Path("postId") postId: String): Single<ApiResponse>

    /**
     * Likes for posts, comments and wishlists come from three sibling POST calls, each with its
     * own request type.
     */
    @POST("posts/likes")
    fun getPostLikes(@Body request: GetPostLikesRequest): Single<ApiResponse>

    @POST("comments/likes")
    fun getCommentsLikes(@Body request: GetCommentLikesRequest): Single<ApiResponse>

    @POST("wishlists/likes")
    fun getWishlistLikes(@Body request: GetWishlistLikesRequest): Single<ApiResponse>

    @POST("search/hashtags")
    fun searchHashtag(@Body request: SearchHashtagRequest): Single<ApiResponse>

    @POST("search/suggestions")
    fun postSearchSuggestions(@Body request: SearchSuggestionsRequest): Single<ApiResponse>

    @POST("share")
    fun shareContent(@Body request: ShareRequest): Single<ApiResponse>

    @POST("flags")
    fun postFlagContent(@Body request: FlagContentRequest): Single<ApiResponse>

    /**
     * The URL is sent as a query value, and Retrofit encodes it so that its own slashes and
     * ampersands survive.
     */
    @GET("short-urls/normalize")
    fun normalizeShortUrl(@Query("url") url: String): Single<ApiResponse>

    @POST("products/search")
    fun searchProducts(@Body request: SearchProductsRequest): Single<ApiResponse>

    /**
     * Takes the same SearchProductsRequest as searchProducts, on a separate search path.
     */
    @POST("products/search/ebay")
    fun searchEbayProducts(@Body request: SearchProductsRequest): Single<ApiResponse>

    @POST("merchants/search")
    fun searchRetailers(@Body request: SearchRetailersRequest): Single<ApiResponse>

    @POST("users/search")
    fun searchUsers(@Body request: SearchUsersRequest): Single<ApiResponse>

    @GET("products/by-product-id/{productId}")
    fun getProductById(@Path("productId") productId: String): Single<ApiResponse>

    /**
     * Both path values are required and are filled in the order the template names them.
     */
    @GET("products/by-product-id/{productId}/source/{source}")
    fun getProductWithSourceById(@Path("productId") productId: String, @Path("source") source: String): Single<ApiResponse>

    @POST("products/external")
    fun getExternalProductId(@Body request: ExternalProductRequest): Single<ApiResponse>

    /**
     * Offer and merchant lookups share BuyRequest and differ only in path.
     */
    @POST("buy/offer")
    fun postGetBuyOffer(@Body request: BuyRequest): Single<ApiResponse>

    @POST("buy/merchant")
    fun postGetBuyMerchant(@Body request: BuyRequest): Single<ApiResponse>

    /**
     * Own purchases and influenced sales share PurchasesRequest.
     */
    @POST("purchases")
    fun getUserPurchases(@Body request: PurchasesRequest): Single<ApiResponse>

    @POST("purchases/influenced")
    fun getInfluencedSales(@Body request: PurchasesRequest): Single<ApiResponse>

    /**
     * cursor defaults to null, and Retrofit leaves a null query out, so the first page is
     * requested without one.
     */
    @GET("withdrawals")
    fun getWithdrawals(@Query("cursor") cursor: String? = null): Single<ApiResponse>

    /**
     * Declared as a property; each read goes through Retrofit again and yields a new Single.
     */
    @get:GET("dashboard")
    val dashboard: Single<ApiResponse>

    @GET("discover")
    fun getDiscover(): Single<ApiResponse>

    @GET("affinity-categories")
    fun getAffinityCategories(): Single<ApiResponse>

    @POST("wishlists")
    fun createWishlist(@Body request: CreateWishListRequest): Single<ApiResponse>

    /**
     * The path value may be a user id or a username.
     */
    @POST("wishlists/by-user-id/{userId}")
    fun getWishlistsByUserId(@Path("userId") userId: String?, @Body request: PaginationRequest): Single<ApiResponse>

    /**
     * Adds one item to the wishlist named in the path.
     */
    @POST("wishlists/by-wishlist-id/{wishlistId}/items")
    fun saveProductToWishlist(@Path("wishlistId") wishlistId: String?, @Body request: AddProductToWishListRequest): Single<ApiResponse>

    /**
     * Both ids sit in the path, and a null wishlistId fails in Retrofit before sending.
     */
    @DELETE("wishlists/by-wishlist-id/{wishlistId}/items/{wishlistItemId}")
    fun removeProductFromWishlist(@Path("wishlistId") wishlistId: String?, @Path("wishlistItemId") wishlistItemId: String): Single<ApiResponse>

    /**
     * The next page cursor comes back as results.cursor.
     */
    @POST("wishlists/by-wishlist-id/{wishlistId}/items/query")
    fun getWishlistItems(@Path("wishlistId") wishlistId: String?, @Body request: PaginationRequest): Single<ApiResponse>

    @POST("wishlists/by-wishlist-id/{wishlistId}/like")
    fun likeWishlist(@Path("wishlistId") wishlistId: String): Single<ApiResponse>

    @POST("wishlists/by-wishlist-id/{wishlistId}/unlike")
    fun unlikeWishlist(@Path("wishlistId") wishlistId: String): Single<ApiResponse>

    /**
     * The body comes before the path value here; Retrofit binds by annotation, so the order has no
     * effect.
     */
    @PUT("wishlists/by-wishlist-id/{wishlistId}")
    fun editWishlist(@Body request: EditWishlistRequest, @Path("wishlistId") wishlistId: String?): Single<ApiResponse>

    @DELETE("wishlists/by-wishlist-id/{wishlistId}")
    fun removeWishlist(@Path("wishlistId") wishlistId: String?): Single<ApiResponse>

    /**
     * entities.media[0].upload.url is where the bytes go next (see AmazonApi).
     */
    @POST("media")
    fun postCreateMedia(@Body request: CreateMediaRequest): Single<ApiResponse>

    /**
     * mediaRef is nullable in the signature but must be set when the call is made.
     */
    @GET("media/by-media-ref/{mediaRef}")
    fun getMediaByRef(@Path("mediaRef") mediaRef: String?): Single<ApiResponse>
}
