/*
 * Adapts a RealmWishlist and its products to RealmInteractableItem for UI binding. Every wishlist
 * access goes through validRealmWishlist, which is null unless the wishlist is non-null, loaded
 * and managed. Getters run inside RealmUIBinderHelper.executeIfManaged. Count changes are wrapped
 * in MethodUtils.trySilent, and their safe calls skip the change when the wishlist is not valid.
 */
package com.solnovan.model

import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.model.RealmProduct
import com.solnovan.realm.model.RealmUser
import com.solnovan.realm.model.RealmWishlist
import com.solnovan.util.MethodUtils

import io.realm.kotlin.isLoaded
import io.realm.kotlin.isManaged

import java.util.Date

class WishlistUIItem(
    val wishlist: RealmWishlist?,
    private val products: List<RealmProduct>
) : RealmInteractableItem {
    override fun getProducts() = products

    /**
     * This is re-checked on each read, so a wishlist that becomes unloaded or unmanaged after
     * construction is treated as absent from then on.
     */
    private val validRealmWishlist: RealmWishlist?
        get() = if (wishlist != null && wishlist.isLoaded() && wishlist.isManaged()) wishlist else null

    override fun decreaseCommentCount() {
        MethodUtils.trySilent { validRealmWishlist?.decreaseCommentCount() }
    }

    override fun decreaseLikeCount() {
        MethodUtils.trySilent { validRealmWishlist?.decreaseLikeCount() }
    }

    /**
     * The wishlist is read twice, once for the managed check and again inside the lambda, and each
     * read repeats the checks.
     */
    override fun getCommentCount(): Int? =
        RealmUIBinderHelper.instance.executeIfManaged(validRealmWishlist) { validRealmWishlist?.commentCount }

    override fun getCreatedAt(): Date? =
        RealmUIBinderHelper.instance.executeIfManaged(validRealmWishlist) { validRealmWishlist?.createdAt }

    override fun getId(): String? =
        RealmUIBinderHelper.instance.executeIfManaged(validRealmWishlist) { validRealmWishlist?.id }

    override fun getLikeCount(): Int? =
        RealmUIBinderHelper.instance.executeIfManaged(validRealmWishlist) { validRealmWishlist?.likeCount }

    override fun getUser(): RealmUser? =
        RealmUIBinderHelper.instance.executeIfManaged(validRealmWishlist) { validRealmWishlist?.user }

    override fun increaseCommentCount() {
        MethodUtils.trySilent { validRealmWishlist?.increaseCommentCount() }
    }

    override fun increaseLikeCount() {
        MethodUtils.trySilent { validRealmWishlist?.increaseLikeCount() }
    }
}
