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

/**
 * Pairs one catalog product with one of its offers. Display fields come from the offer; ids, link
 * and source come from the product.
 */
class SearchProduct(val product: Product, val offer: Offer) :
    Serializable, FeedProductModel {

    /**
     * The offer itself serves as the feed item, so callers see offer data rather than this
     * wrapper.
     */
    override fun getFeedProduct(): FeedProductModel = offer

    override fun getDescription(): String? = offer.description

    override fun getFeedImages(): List<LoadableImageModel?>? = offer.offerImages

    override fun getProductId(): String? = product.productId

    override fun getMainOfferId(): String? = offer.offerId

    override fun getAffiliateLink(): String? = product.affiliateLink

    override fun getRetailerName(): String? = offer.merchant?.name

    override fun getSource(): String? = product.source

    override fun getMerchantId(): String? = offer.merchant?.merchantId

    override fun getPriceValue(): Double? = offer.price?.amount

    override fun getPriceCurrency(): String? = offer.price?.currency

    override fun getName(): String? = offer.name

    /**
     * Setters write through to the Product taken from the response entities, so that shared
     * instance changes too.
     */
    override fun setProductId(productId: String?) {
        product.productId = productId
    }

    override fun setAffiliateLink(affiliateLink: String?) {
        product.affiliateLink = affiliateLink
    }

    override fun setSource(source: String?) {
        product.source = source
    }

    companion object {
        fun fromSearchResult(
            searchResult: ProductsSearchResult?,
            response: ApiResponse?,
        ): List<SearchProduct> {
            val products: MutableList<SearchProduct> = ArrayList()
            // A null result or any type other than PRODUCTS yields an empty list.
            if (searchResult != null && ApiSearchResultType.PRODUCTS.typeString == searchResult.resultType) {
                val values = searchResult.values
                val products1: MutableList<SearchProduct> = ArrayList()
                // Values lacking a matching product or offer are skipped, so the result can be
                // shorter than values while keeping their order.
                for (value in values) {
                    val searchProduct = fromSearchValue(value, response)
                    if (searchProduct != null) {
                        products1.add(searchProduct)
                    }
                }
                products.addAll(products1)
            }
            return products
        }

        private fun fromSearchValue(value: SearchValue, response: ApiResponse?): SearchProduct? {
            val entities = response?.entities
            // With duplicate ids, the first match wins.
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
