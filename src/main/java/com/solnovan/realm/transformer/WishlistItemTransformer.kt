/*
 * Builds a RealmWishlistItem whose product and wishlist are found by id in the shared response and
 * then converted by their own transformers.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.WishListItem
import com.solnovan.realm.model.RealmWishlistItem
import com.solnovan.realm.utils.ApiResponseUtils

class WishlistItemTransformer : BaseTransformer<WishListItem, RealmWishlistItem>() {

    override fun transform(apiObject: WishListItem, response: ApiResponse?): RealmWishlistItem {
        return RealmWishlistItem().apply {
            id = apiObject.wishlistItemId
            // The item carries only productId, so the product is looked up in the response first.
            // Its result goes through transformIfValid.
            product = ProductTransformer().transformIfValid(
                ApiResponseUtils.findProductById(apiObject.productId, response), response
            )
            // WishlistTransformer in turn resolves the wishlist owner through UserTransformer, so
            // this line can build a user too.
            wishlist = WishlistTransformer().transformIfValid(
                ApiResponseUtils.findWishListById(apiObject.wishlistId, response), response
            )
            isPurchased = apiObject.isPurchased
        }
    }
}
