/*
 * Runs searches for retailers, products and users and sends the results to an Observer, which it
 * calls only through the inherited callback. The single-type loads each run one request. Each
 * stores the returned pagination cursor for its content type, then shows results, clearing the
 * list when the request had an empty cursor. globalSearch chains the requests and stops at the
 * first stage that returns anything: retailers first, products only if no retailer matched, and
 * users only if no product matched either. Its success handler then shows exactly one kind of
 * result.
 */
package com.solnovan.presenter

import com.solnovan.model.request.SearchProductsRequest
import com.solnovan.model.request.SearchRetailersRequest
import com.solnovan.model.request.SearchUsersRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Merchant
import com.solnovan.model.response.MerchantIdsSearchResult
import com.solnovan.model.response.Product
import com.solnovan.model.response.Suggestion
import com.solnovan.model.response.User
import com.solnovan.realm.utils.ApiResponseExt.resolveMerchants
import com.solnovan.realm.utils.ApiResponseUtils
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.util.PresentingUtils
import io.reactivex.Single

class SearchPresenter(observer: Observer, progressPolicy: ProgressPolicy) : BaseSearchProductsPresenter<SearchPresenter.Observer>(observer, progressPolicy) {

    interface Observer : WeShopUICallback {

        fun showRetailers(retailers: List<Merchant>, clear: Boolean)
        fun showProducts(products: List<Product>, topProducts: List<Product>, suggestions: List<Suggestion>?, clear: Boolean, isGlobal: Boolean)
        fun showLoadError()
        fun updateCursor(type: SearchFragment.SearchContentType, cursor: String?)
        fun showFilters(filters: ArrayList<FilterState.Filter>, selectedIds: List<String>)
        fun onUsersReceived(users: List<User>, clear: Boolean, fromGlobal: Boolean = false)
    }


    /**
     * Bundles one global search's responses after each is passed through
     * ApiResponseUtils.attachAllEntities. A stage that was skipped is passed in as null; for
     * example, usersResponse is null whenever products were found.
     */
    class GlobalSearchResult(retailersResponse: ApiResponse?, productsResponse: ApiResponse?, usersResponse: ApiResponse?)  {
        val retailersResponse: ApiResponse? = ApiResponseUtils.attachAllEntities(retailersResponse)
        val productsResponse: ApiResponse? = ApiResponseUtils.attachAllEntities(productsResponse)
        val usersResponse: ApiResponse? = ApiResponseUtils.attachAllEntities(usersResponse)
    }

    private fun retailersFromResponse(response: ApiResponse?): List<Merchant> {
        return findMerchants(response)
    }
    private fun retailersFromGlobalResult(result: GlobalSearchResult?): List<Merchant> {
        return findMerchants(result?.retailersResponse)
    }

    /**
     * Orders merchants by the id list in the first search result, when that result is a
     * MerchantIdsSearchResult, and drops ids with no resolved merchant. For ids [b, a] and
     * resolved merchants [a, b, c] it returns [b, a]. If nothing matches, for example ids [x], it
     * falls back to every resolved merchant in its own order, [a, b, c].
     */
    private fun findMerchants(response: ApiResponse?): ArrayList<Merchant> {
        val retailers: ArrayList<Merchant> = arrayListOf()
        (response?.results?.search?.getOrNull(0) as? MerchantIdsSearchResult)?.values?.forEach { merchantId ->
            response.resolveMerchants()?.find { it.merchantId == merchantId }?.let {
                retailers.add(it)
            }
        }
        if (retailers.isEmpty()) {
            response?.resolveMerchants()?.let {
                retailers.addAll(it)
            }
        }
        return retailers
    }

    override fun onSearchFailed() {
        callback?.showLoadError()
    }

    /**
     * The cursor is stored before anything is shown, so the next page can be requested. The
     * selected ids join merchantIds, brands and categories in that order, so the filter list can
     * mark the active choices.
     */
    override fun onProductsReceived(response: ApiResponse?, ebayApiResponse: ApiResponse?, request: SearchProductsRequest, isGlobal: Boolean) {
        val cursor = response?.results?.pagination?.cursor
        callback?.updateCursor(SearchFragment.SearchContentType.PRODUCTS, cursor)
        val filters = PresentingUtils.getSearchFilters(response)
        val selectedIds = arrayListOf<String>()
        selectedIds.addAll(request.merchantIds ?: emptyList())
        selectedIds.addAll(request.brands ?: emptyList())
        selectedIds.addAll(request.categories ?: emptyList())
        callback?.showFilters(filters, selectedIds)
        val products: List<Product>? = response?.entities?.products
        val ebayProducts: List<Product>? = ebayApiResponse?.entities?.products
        // eBay products go in the topProducts slot. The list is cleared only for a first-page
        // request, one with an empty cursor.
        callback?.showProducts(products ?: emptyList(), ebayProducts ?: emptyList(), response?.results?.suggestions, request.cursor.isEmpty(), isGlobal)

    }

    fun globalSearch(productSearchRequest: SearchProductsRequest, userSearchRequest: SearchUsersRequest, retailerSearchRequest: SearchRetailersRequest) {
        // productsInfo is kept so that its body can be handed to onProductsReceived later, along
        // with the same request's response.
        val productsInfo = getFullProductSearchRequestInfo(productSearchRequest, false)
        val productsRequest = productsInfo.getRequest()
        // apply sets limit on the caller's request object itself, not on a copy.
        val retailersRequest = getCommonV3Api().searchRetailers(retailerSearchRequest.apply {
            limit = 20
        })
        // Products are only searched when no retailer matched, users only when no product matched either
        val optimisedRequest: (ApiResponse) -> Single<GlobalSearchResult> = { retailersResponse ->
            val merchants = retailersResponse.resolveMerchants()
            if (merchants == null || merchants.isEmpty()) {
                productsRequest.flatMap {
                    // Users are fetched only when both the main and the eBay product lists are
                    // null or empty.
                    if ((it.entities?.products == null || it.entities?.products?.isEmpty() == true) &&
                            (it.ebayResponse?.entities?.products == null || it.ebayResponse?.entities?.products?.isEmpty() == true)) {
                        getCommonV3Api().searchUsers(userSearchRequest.apply {
                            limit = 20
                        }).map { usersResponse -> GlobalSearchResult(retailersResponse, it, usersResponse) }
                    } else
                        Single.just(GlobalSearchResult(retailersResponse, it, null))
                }
            } else
                Single.just(GlobalSearchResult(retailersResponse, null, null))
        }
        // Only one display runs, chosen in priority order: retailers, then products (main or
        // eBay), then users, then an empty product list. Each passes clear = true and marks the
        // result as global.
        executeAndSubscribeUI(retailersRequest.flatMap(optimisedRequest),
                actionOnSuccess = {
                    val products = it?.productsResponse?.entities?.products
                    val ebayProducts = it?.productsResponse?.ebayResponse?.entities?.products
                    val users = PresentingUtils.getUserSearchResults(it?.usersResponse)
                    val retailers = retailersFromGlobalResult(it)
                    if (retailers.isNotEmpty()) {
                        callback?.showRetailers(retailers, true)
                    } else
                    if (products?.isNotEmpty() ?: false || ebayProducts?.isNotEmpty() ?: false) {
                       // productsInfo.getBody() supplies the request, so its cursor still decides
                       // whether the product list is cleared.
                       onProductsReceived(it?.productsResponse, it?.productsResponse?.ebayResponse, productsInfo.getBody(), true)
                    } else
                    if (users?.isNotEmpty() ?: false) {
                        callback?.onUsersReceived(users ?: emptyList(), true, true)
                    } else
                        callback?.showProducts(emptyList(), emptyList(), null, true, true)
                },
                actionOnError = {
                    callback?.showLoadError()
                }
        )
    }

    /**
     * Loads one page of retailers. An empty body cursor means a first page, so the shown list is
     * replaced; otherwise results are appended.
     */
    fun loadRetailers(body: SearchRetailersRequest) {
        executeAndSubscribeUI(getCommonV3Api().searchRetailers(body.apply {
            limit = 20
        }),
                actionOnSuccess = {
                    val cursor = it?.results?.pagination?.cursor
                    callback?.updateCursor(SearchFragment.SearchContentType.RETAILERS, cursor)
                    val retailers = retailersFromResponse(it)
                    callback?.showRetailers(retailers, body.cursor.isEmpty())
                },
                actionOnError = {
                    callback?.showLoadError()
                }
        )
    }

    /**
     * Loads one page of users. A null result becomes an empty list, and fromGlobal keeps its
     * default of false.
     */
    fun loadUsers(body: SearchUsersRequest) {
        executeAndSubscribeUI(getCommonV3Api().searchUsers(body.apply {
            limit = 20
        }),
                actionOnSuccess = {
                    val cursor = it?.results?.pagination?.cursor
                    callback?.updateCursor(SearchFragment.SearchContentType.ACCOUNTS, cursor)
                    val users = PresentingUtils.getUserSearchResults(it)
                    callback?.onUsersReceived(users ?: emptyList(), body.cursor.isEmpty())
                },
                actionOnError = {
                    callback?.showLoadError()
                }
        )
    }
}
