/*
 * Links the flat entity lists of an ApiResponse to each other in place. attachAllEntities gives
 * each product its main offer, merchant and wishlist items, fills image URLs for wishlists that
 * have none, and gives each post its products. The find helpers search the same lists by id and
 * return null when the response, its entities or the list is missing. Image URLs come from the
 * first image that has a max- or min-resolution URL, with max preferred.
 */
package com.solnovan.realm.utils

import com.solnovan.model.Post
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Merchant
import com.solnovan.model.response.Offer
import com.solnovan.model.response.Product
import com.solnovan.model.response.User
import com.solnovan.model.response.WishList
import com.solnovan.realm.utils.ApiResponseExt.resolveMerchants

object ApiResponseUtils {
    /**
     * Returns the first offer image that pickImageUrl can read a URL from, or null when the offer,
     * its image list or every image lacks one.
     */
    private fun findOfferImage(offer: Offer?): LoadableImageModel? {
        offer?.offerImages?.firstOrNull {
            !pickImageUrl(it).isNullOrEmpty()
        }?.let { return it }
        return null
    }

    /**
     * Same search as findOfferImage, over the product's feedImages.
     */
    private fun findProductImage(product: Product?): LoadableImageModel? {
        product?.feedImages?.firstOrNull {
            !pickImageUrl(it).isNullOrEmpty()
        }?.let { return it }
        return null
    }

    /**
     * An empty string counts as missing, so an image with an empty max URL but a set min URL
     * yields the min URL.
     */
    private fun pickImageUrl(img: LoadableImageModel?): String? {
        if (img == null) return null
        if (!img.maxResolutionUrl.isNullOrEmpty()) return img.maxResolutionUrl
        if (!img.minResolutionUrl.isNullOrEmpty()) return img.minResolutionUrl
        return null
    }

    /**
     * Runs only when the list has no images yet. It first collects a URL from every product named
     * by this list's wishlist items. Only when none yields a URL does it take a single offer image
     * from offers for those product ids. The list is mutated and returned.
     */
    private fun fillWishListImages(list: WishList, resp: ApiResponse?): WishList {
        if (list.imagesUrls.isNullOrEmpty()) {
            val imagesUrls = ArrayList<String>()
            val productIds = resp?.entities?.wishlistItems?.filter {
                it.wishlistId == list.id
            }?.map {
                it.productId
            }
            if (!productIds.isNullOrEmpty()) {
                resp?.entities?.products?.filter {
                    productIds.contains(it.productId)
                }?.forEach {
                    val url = pickImageUrl(findProductImage(it))
                    if (!url.isNullOrEmpty()) {
                        imagesUrls.add(url)
                    }
                }
            }

            // The offer fallback adds at most one URL, because the inner isEmpty check skips every
            // offer after the first one that yields an image.
            if (imagesUrls.isEmpty()) {
                resp?.entities?.offers?.filter {
                    // productIds is null when the response has no wishlist items, and the == true
                    // test then rejects every offer.
                    productIds?.contains(it.productId) == true
                }?.forEach {
                    if (imagesUrls.isEmpty()) {
                        val url = pickImageUrl(findOfferImage(it))
                        if (!url.isNullOrEmpty()) {
                            imagesUrls.add(url)
                        }
                    }
                }
            }

           // Assigned even when empty, so the list ends with an empty list rather than null. It
           // stays eligible for refilling on a later call.
           list.imagesUrls = imagesUrls;
        }

        return list
    }

    /**
     * Mutates the product in place. The first offer whose id equals mainOfferId and the first
     * merchant whose id equals merchantId are kept, and no match leaves null.
     */
    private fun attachProductDetails(it: Product?, resp: ApiResponse?): Product? {
        val offers = resp?.entities?.offers
        val merchants = resp?.resolveMerchants()
        it?.offer = offers?.firstOrNull { offer ->
            offer.offerId == it?.mainOfferId
        }
        it?.merchant = merchants?.firstOrNull { merchant ->
            merchant.merchantId == it?.merchantId
        }
        // The offer takes the product's merchant, overwriting its own, even when that merchant is
        // null.
        it?.offer?.merchant = it?.merchant
        // A fresh list is always assigned, and it is empty when no wishlist item names this
        // product.
        it?.wishlistItems = resp?.entities?.wishlistItems?.filter { witem ->
            witem.productId == it?.productId
        }?.let { arr ->
            ArrayList(arr)
        } ?: ArrayList()

        return it
    }

    /**
     * The post's products follow the response's product order, not the order of productIds; a post
     * with null productIds gets an empty list.
     */
    private fun attachProducts(it: Post?, resp: ApiResponse?): Post? {
        val products = resp?.entities?.products

        it?.products = products?.filter { prod ->
            it?.productIds?.contains(prod.productId) == true
        }?.let { _products ->
            ArrayList(_products)
        } ?: ArrayList()

        return it
    }

    /**
     * Each finder compares ids with ==, so a null id matches the first entity whose id is also
     * null.
     */
    fun findUserById(id: String?, response: ApiResponse?): User? {
        return response?.entities?.users?.firstOrNull {
            it.id == id
        }
    }

    fun findWishListById(id: String?, response: ApiResponse?): WishList? {
        return response?.entities?.wishlists?.firstOrNull {
            it.id == id
        }
    }

    fun findOfferById(id: String?, response: ApiResponse?): Offer? {
        return response?.entities?.offers?.firstOrNull {
            it.offerId == id
        }
    }

    /**
     * A null ids list gives an empty result; null is returned only when the response has no offer
     * list.
     */
    fun findOffersByIds(ids: List<String>?, response: ApiResponse?): List<Offer>? {
        return response?.entities?.offers?.filter {
            ids?.contains(it.offerId) == true
        }
    }

    fun findProductById(id: String?, response: ApiResponse?): Product? {
        return response?.entities?.products?.firstOrNull {
            it.productId == id
        }
    }

    fun findProductsByIds(ids: List<String>?, response: ApiResponse?): List<Product>? {
        return response?.entities?.products?.filter {
            ids?.contains(it.productId) == true
        }
    }

    /**
     * Because resolveMerchants falls back only on null, an empty entities.merchants list is
     * searched instead of the top-level list.
     */
    fun findMerchantById(id: String?, response: ApiResponse?): Merchant? {
        return response?.resolveMerchants()?.firstOrNull {
            it.merchantId == id
        }
    }

    /**
     * Products are linked first, so posts, which get those same product objects, see their offers
     * and merchants. Returns the same response, mutated.
     */
    fun attachAllEntities(response: ApiResponse?): ApiResponse? {
        response?.entities?.products?.forEach {
            attachProductDetails(it, response)
        }
        response?.entities?.wishlists?.forEach {
            fillWishListImages(it, response)
        }
        response?.entities?.posts?.forEach {
            attachProducts(it, response)
        }
        return response
    }
}
