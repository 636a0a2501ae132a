/*
 * Wraps a catalog product and one chosen offer as a single feed product. Display data (name,
 * description, images, merchant, price) is read from the offer. The product id, affiliate link and
 * source are read from and written back to the wrapped Product. The companion builds instances
 * from a products search result by looking up each search value's product and offer in the
 * response's entity lists.
 */
package com.solnovan.model

import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.model.response.Offer
import com.solnovan.model.response.Product
import com.solnovan.model.response.ProductsSearchResult
import com.solnovan.model.response.SearchValue
import java.io.Serializable

class SearchProduct(val product: Product, val offer: Offer) :
    Serializable, FeedProductModel {

    /**
     * Resolves to the offer object itself, not to this wrapper, so the product-backed properties
     * below are not reached through it.
     */
    override val feedProduct: FeedProductModel get() = offer

    override val description: String? get() = offer.description

    override val feedImages: List<LoadableImageModel>? get() = offer.offerImages

    override val mainOfferId: String? get() = offer.offerId

    override val retailerName: String? get() = offer.merchant?.name

    override val merchantId: String? get() = offer.merchant?.merchantId

    override val priceValue: Double? get() = offer.price?.amount

    override val priceCurrency: String? get() = offer.price?.currency

    override val name: String? get() = offer.name

    /**
     * Setters mutate the shared Product instance, so every holder of that same Product sees the
     * change.
     */
    override var productId: String?
        get() = product.productId
        set(productId) {
            product.productId = productId
        }

    override var affiliateLink: String?
        get() = product.affiliateLink
        set(affiliateLink) {
            product.affiliateLink = affiliateLink
        }

    override var source: String?
        get() = product.source
        set(source) {
            product.source = source
        }

    companion object {
        /**
         * Returns an empty list when the result is null or its type string differs from the
         * products type. Values with no matching product or offer are dropped, and the order of
         * the rest is kept.
         */
        fun fromSearchResult(
            searchResult: ProductsSearchResult?,
            response: ApiResponse?,
        ): List<SearchProduct> {
            val products: MutableList<SearchProduct> = ArrayList()
            if (searchResult != null && ApiSearchResultType.PRODUCTS.typeString == searchResult.resultType) {
                val values = searchResult.values
                val matchedProducts: MutableList<SearchProduct> = ArrayList()
                for (value in values) {
                    val searchProduct = fromSearchValue(value, response)
                    if (searchProduct != null) {
                        matchedProducts.add(searchProduct)
                    }
                }
                products.addAll(matchedProducts)
            }
            return products
        }

        /**
         * Uses the first entity whose id matches. A null response or missing entity lists yield
         * null. For productId "p1" and offerId "o1", a non-eBay product takes offer "o1", and an
         * eBay product takes offer "p1".
         */
        private fun fromSearchValue(value: SearchValue, response: ApiResponse?): SearchProduct? {
            val entities = response?.entities
            val product = entities?.products?.firstOrNull { it.productId == value.productId }
            // eBay offers are keyed by the search value's product id rather than its offer id
            val offer = if (product != null && product.isEbay) {
                entities?.offers?.firstOrNull { it.offerId == value.productId }
            } else {
                entities?.offers?.firstOrNull { it.offerId == value.offerId }
            }
            if (product != null && offer != null) {
                return SearchProduct(product, offer)
            }
            return null
        }
    }
}
