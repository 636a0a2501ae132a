/*
 * Converts a newsfeed entry into a Realm entry by resolving the ids in its data against the
 * response's entities. The referenced post and wishlist are found by id and converted with
 * PostTransformer and WishlistTransformer. The logged-in user id is recorded only when at least
 * one of them resolved. Wishlist item ids are resolved to product ids, then to products, and the
 * converted products replace the wishlist's product list.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.Post
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.WishList
import com.solnovan.realm.model.RealmNewsfeedEntry
import com.solnovan.util.CommonsSharedPrefsManager

import io.realm.RealmList

class NewsfeedItemTransformer : BaseTransformer<NewsfeedEntry, RealmNewsfeedEntry>() {

    override fun transform(
        apiObject: NewsfeedEntry,
        response: ApiResponse?
    ): RealmNewsfeedEntry {
        val realObject = RealmNewsfeedEntry()
        val postId = apiObject.data?.postId
        val wishlistId = apiObject.data?.wishlistId
        val post: Post? = when {
            // A blank or missing post id skips the lookup, and an id with no matching post also
            // yields null.
            postId.isNullOrBlank().not() -> response?.entities?.posts?.find { it.postId == postId }
            else -> null
        }
        val wishlist: WishList? = when {
            wishlistId.isNullOrBlank().not() -> response?.entities?.wishlists?.find { it.id == wishlistId }
            else -> null
        }

        realObject.realmPost = post?.let { PostTransformer().transform(it, response) }
        realObject.realmWishlist = wishlist?.let { WishlistTransformer().transform(it, response) }
        realObject.id = apiObject.id
        if (realObject.realmPost != null || realObject.realmWishlist != null) {
            // Entries that resolve to neither a post nor a wishlist get no reader user id.
            realObject.newsfeedReaderUserId = CommonsSharedPrefsManager.loggedInUserId
        }
        realObject.entryAt = apiObject.date

        // Resolve wishlist item ids to their products through the response entities
        val itemProducts = apiObject.data?.wishlistItemIds?.mapNotNull { wishlistItemId ->
            val productId =
                response?.entities?.wishlistItems?.firstOrNull { it.wishlistItemId == wishlistItemId }?.productId
            productId
        }?.mapNotNull { productId ->
            response?.entities?.products?.firstOrNull { productId == it.productId }
        }

        // Example: for item ids [a, b, c], where b has no wishlist item and c's product is missing
        // from entities, only a's product reaches this step.
        val transformedWishlistItemProducts = itemProducts?.mapNotNull { product ->
            ProductTransformer().transform(
                product,
                response
            )
        }

        // The list is replaced whenever the entry lists wishlist item ids, even if none resolved,
        // so the wishlist then gets an empty list. With no resolved wishlist, the safe calls do
        // nothing.
        if (transformedWishlistItemProducts != null) {
            realObject.realmWishlist?.products = RealmList()
            realObject.realmWishlist?.products?.addAll(transformedWishlistItemProducts)
        }

        return realObject
    }

}
