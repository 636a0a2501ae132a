/*
 * Turns API responses and locally stored Realm records into the models the screens show: newsfeed
 * items, search autocomplete rows, search filters, wishlists and pages of Instagram images. The
 * object keeps no state of its own apart from a lazily fetched RealmQueryDAO, which is used only
 * for deletion; lookups by id go through RealmUIBinderHelper instead. The main path is
 * mapNewsfeedEntries, which may prepend a home-feed slides entry and then maps each entry by its
 * inferred type, taking posts from Realm and users, products and merchants from the response's
 * entities. populateSearchAutoCompleteItems calls private helpers in turn, and each helper reads
 * one result type out of the response's search list.
 */
package com.solnovan.util

import com.solnovan.model.NewsfeedEntry
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.SearchProduct
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.model.response.BaseSearchResult
import com.solnovan.model.response.Image
import com.solnovan.model.response.ProductsSearchResult
import com.solnovan.model.response.SocialAccountType
import com.solnovan.model.response.StringValueSearchResult
import com.solnovan.model.response.User
import com.solnovan.model.response.UserIdsSearchResult
import com.solnovan.realm.RealmProductHelper
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmWishlist
import com.solnovan.realm.transformer.inverse.RealmWishlistTransformer
import com.solnovan.realm.utils.ApiResponseExt.resolveMerchants
import com.solnovan.rest.enums.WeShopSearchLabel
import com.solnovan.ui.fragment.search.filters.FilterState
import java.util.Date

object PresentingUtils {

    /**
     * Fetched on first access and used only by removePostById.
     */
    private val dao by lazy { RealmQueryDAO.getInstance() }

    /**
     * A null data block gives a null post id, which is still passed on to the Realm lookup.
     */
    fun getPostForNewsfeedEntry(entry: NewsfeedEntry) =
        getPostById(entry.data?.postId)

    /**
     * Returns an empty list for a null response. Entries whose branch yields null are dropped, so
     * the output can be shorter than the entry list and its positions need not line up with the
     * input.
     */
    fun mapNewsfeedEntries(
        response: ApiResponse?,
        addHomefeedSlidesWidgets: Boolean = false
    ): List<SocialfeedItemPresentation> {
        if (response == null) return emptyList()

        // Kept for the HOME_FEED_SLIDES branch below, which receives it unchanged. It can be null
        // there when the flag is off or when the server list already holds a slides entry.
        val slidesItems = response.slidesResponse?.items?.contentCarouselItems
        // Works on a mutable copy, so inserting the slides entry at index 0 leaves the response's
        // own list as it was.
        val originalEntries = (response.currentUserData?.newsfeedEntries ?: emptyList()).toMutableList()

        // automatically add the home feed widget to the list if it is turned on
        if (addHomefeedSlidesWidgets && !slidesItems.isNullOrEmpty()) {
            HomeFeedSlidesUtils.sortSlidesWithRealmInfo(slidesItems)

            // Only the first entry is checked, so a slides entry further down the list does not
            // stop another one from being inserted at the front.
            val shouldAddHomefeedSlidesWidgets =
                originalEntries.firstOrNull()?.inferType() != NewsfeedEntry.Type.Widget.HOME_FEED_SLIDES

            // we need to add it in
            if (shouldAddHomefeedSlidesWidgets) {
                val homeFeedSlideEntry = HomeFeedSlidesUtils.buildHomeWidgetSlideEntry()
                MethodUtils.trySilent {
                    originalEntries.add(0, homeFeedSlideEntry)
                }
            }
        }

        // Each branch below that returns null removes its entry from the result through
        // mapNotNull.
        return originalEntries.mapNotNull { entry ->
            val data = entry.data
            val type = entry.inferType()

            // Types that are neither Post nor Widget fall through to the final else and are
            // dropped.
            when (type) {
                //
                // POST
                //
                is NewsfeedEntry.Type.Post -> when (type) {
                    // A created post is shown only if the post is already stored in Realm; if the
                    // lookup finds nothing, the entry is dropped.
                    NewsfeedEntry.Type.Post.CREATED -> getPostForNewsfeedEntry(entry)?.let {
                        SocialfeedItemPresentation.Post.Display(
                            post = it,
                            newsfeedEntry = entry
                        )
                    }
                }

                //
                // WIDGETS
                //
                is NewsfeedEntry.Type.Widget -> {
                    when (type) {
                        // Each pair needs both the recommended user and the followed user among
                        // response.entities.users, and incomplete pairs are skipped. A null
                        // recommendedUsers list drops the widget, but an empty one, or one where
                        // every pair is skipped, still yields a widget with no people.
                        NewsfeedEntry.Type.Widget.RECOMMENDED_PEOPLE -> {
                            val entityUsers = response.entities?.users
                            if (entityUsers == null || data == null) null
                            else data.recommendedUsers?.mapNotNull {
                                val recommendedUser =
                                    entityUsers.firstOrNull { user ->
                                        user.id == it.recommendedUserId
                                    }

                                if (recommendedUser == null) null
                                else {
                                    val followsUser =
                                        entityUsers.firstOrNull { user ->
                                            user.id == it.followsUserId
                                        }

                                    if (followsUser == null) null
                                    else {
                                        SocialfeedItemPresentation.Widget.RecommendedPeople.User(
                                            recommendedUser,
                                            followsUser
                                        )
                                    }
                                }
                            }?.let {
                                SocialfeedItemPresentation.Widget.RecommendedPeople(
                                    people = it,
                                    newsfeedEntry = entry
                                )
                            }
                        }

                        // Picks a random term on every call, so mapping the same response twice
                        // can give different widgets. For example, terms ["shoes", "bags"] can
                        // give "#shoes" or "#bags". A null or empty term list drops the entry; the
                        // plain .let is valid because the null case is handled inside it.
                        NewsfeedEntry.Type.Widget.CREATE_QUESTION -> {
                            data?.createQuestionTerms
                                ?.randomOrNull()
                                .let {
                                    if (it == null) null
                                    else SocialfeedItemPresentation.Widget.CreateQuestion(
                                        term = "#$it",
                                        newsfeedEntry = entry
                                    )
                                }
                        }

                        // Products keep the order of productIds. Ids with no matching entity
                        // product are skipped, and the widget is still built when none of them
                        // match.
                        NewsfeedEntry.Type.Widget.CREATE_RECOMMENDATION -> {
                            if (data?.productIds == null) null
                            else SocialfeedItemPresentation.Widget.CreateRecommendation(
                                products = data.productIds.mapNotNull { productId ->
                                    response.entities?.products?.firstOrNull { it.productId == productId }
                                },
                                newsfeedEntry = entry
                            )
                        }

                        // Read from Realm rather than from the response. The widget is dropped
                        // when there are no stored items or none of them carries a product.
                        NewsfeedEntry.Type.Widget.RECENTLY_VIEWED -> {
                            RealmProductHelper.getRecentlyViewed()
                                ?.mapNotNull { it.product }
                                ?.let {
                                    if (it.isEmpty()) null
                                    else SocialfeedItemPresentation.Widget.RecentlyViewed(
                                        products = it,
                                        newsfeedEntry = entry
                                    )
                                }
                        }

                        // Resolved the same way as CREATE_RECOMMENDATION: productIds order,
                        // unknown ids skipped, and an empty result is still shown.
                        NewsfeedEntry.Type.Widget.POPULAR_PRODUCTS -> {
                            if (data?.productIds == null) null
                            else SocialfeedItemPresentation.Widget.PopularProducts(
                                products = data.productIds.mapNotNull { productId ->
                                    response.entities?.products?.firstOrNull { it.productId == productId }
                                },
                                newsfeedEntry = entry
                            )
                        }

                        // Always produces a widget, even with no data. Unlike the two branches
                        // above, the products follow the order of response.entities.products, not
                        // of productIds: ids [B, A] against entities [A, B, C] give [A, B].
                        NewsfeedEntry.Type.Widget.HOT_PRODUCTS -> {
                            // set this to the empty list rather than just null
                            val productIds = data?.productIds ?: emptyList()

                            SocialfeedItemPresentation.Widget.HotProducts(
                                products = response.entities?.products?.filter { product ->
                                    productIds.any { it == product.productId }
                                } ?: emptyList(),
                                newsfeedEntry = entry
                            )
                        }

                        // All four values must be present: the earned amount, the merchant id, and
                        // a resolved merchant with both a name and a medium logo URL. Otherwise
                        // the entry is dropped.
                        NewsfeedEntry.Type.Widget.FIRST_WESHARES -> {
                            val weShareEarned = data?.earnedWeShares?.moneyEquivalent
                            val merchantId = data?.merchantId

                            if (weShareEarned == null || merchantId == null) null
                            else {
                                val merchant =
                                    response?.resolveMerchants()?.firstOrNull { it.merchantId == merchantId }

                                val merchantName = merchant?.name
                                val merchantLogo = merchant?.logo?.images?.medium?.url

                                if (merchantName == null || merchantLogo == null) null
                                else SocialfeedItemPresentation.Widget.FirstWeShares(
                                    moneyEquivalent = PriceUtils.makeWeSharePrice(weShareEarned),
                                    merchantName = merchantName,
                                    merchantLogoUrl = merchantLogo,
                                    newsfeedEntry = entry
                                )
                            }
                        }

                        // Hands the raw entry data to the holder without checking any of its
                        // fields.
                        NewsfeedEntry.Type.Widget.PROMO_IMAGE -> {
                            if (data == null) null
                            else SocialfeedItemPresentation.Widget.PromoImageHolder(
                                data = data,
                                newsfeedEntry = entry
                            )
                        }

                        // The margin is 1 minus previous over current. A previous price of 8
                        // against a current price of 10 gives 1 - 0.8 = 0.2, which is then
                        // formatted by makeWeShareWidgetMarginPercent. fetchTime records when the
                        // mapping ran, not when the prices were fetched.
                        NewsfeedEntry.Type.Widget.WESHARES_PRICE -> {
                            val previousPrice = data?.weSharesPreviousValue?.price
                            val currentSharesPrice = data?.weSharesCurrentValue?.price

                            if (previousPrice == null || currentSharesPrice == null) null
                            else SocialfeedItemPresentation.Widget.WeSharesPrice(
                                previous = PriceUtils.makeWeSharePrice(previousPrice),
                                current = PriceUtils.makeWeSharePrice(currentSharesPrice),
                                marginPercents = PriceUtils.makeWeShareWidgetMarginPercent(1f - (previousPrice / currentSharesPrice)),
                                fetchTime = Date(),
                                newsfeedEntry = entry
                            )
                        }

                        // Shown with the same Post.Display model as a created post, so it also
                        // depends on the post being stored in Realm.
                        NewsfeedEntry.Type.Widget.POPULAR_RECOMMENDATION ->
                            getPostForNewsfeedEntry(entry)?.let {
                                SocialfeedItemPresentation.Post.Display(
                                    post = it,
                                    newsfeedEntry = entry
                                )
                            }

                        NewsfeedEntry.Type.Widget.COMPLETE_PROFILE -> {
                            val percentage = data?.profileCompletionPercentage

                            if (data == null || percentage == null) null
                            else SocialfeedItemPresentation.Widget.CompleteProfile(
                                percentage = percentage,
                                newsfeedEntry = entry
                            )
                        }

                        // The slides list is passed as it is, so it may be null or empty.
                        NewsfeedEntry.Type.Widget.HOME_FEED_SLIDES ->
                            SocialfeedItemPresentation.Widget.HomefeedSlides(
                                slides = slidesItems,
                                newsfeedEntry = entry
                            )
                    }
                }

                //
                // <NOT IMPLEMENTED>
                //
                else -> null
            }
        }
    }

    /**
     * Takes the PRODUCTS search result, if there is one, and passes it together with the whole
     * response to SearchProduct.fromSearchResult.
     */
    fun getProductsSearchResultsFromResponse(apiResponse: ApiResponse?) =
        SearchProduct.fromSearchResult(getProductSearchFromResponse(apiResponse), apiResponse)

    /**
     * Keeps the taggable models whose productId matches the productId of some purchase, in the
     * taggable models' order. With no purchases block the result is an empty list.
     */
    fun getRecentlyPurchasedProducts(apiResponse: ApiResponse?): List<TaggableProductModel> {
        val taggableProductModels = PostUtil.populateTaggableProductModelsFromResponse(apiResponse)
        return apiResponse?.entities?.purchases?.mapNotNull { purchase -> purchase.productId }
            ?.let { productIds ->
                taggableProductModels.filter { taggableProductModel ->
                    productIds.any { purchaseProductId -> purchaseProductId == taggableProductModel.productId }
                }
            } ?: emptyList()
    }

    /**
     * Only the first search result is read. If it is not a StringValueSearchResult, userIds is
     * null and the filter keeps no users, so the result is an empty list; null is returned only
     * when the response or its users are null.
     */
    fun getUserSearchResults(response: ApiResponse?): List<User>? {
        val searchResult = response?.results?.search?.firstOrNull()

        val userIds = (searchResult as? StringValueSearchResult)?.values
        val users = response?.entities?.users?.filter {
            userIds != null && userIds.contains(it.id)
        }
        // Writes accountUrl into the User objects held by the response, from each hybrid entry
        // whose value equals the user's id. Other code that holds the same response will see these
        // URLs.
        users?.forEach { user ->
            response?.results?.search?.firstOrNull()?.hybrid?.forEach {
                if (it.value == user.id) user.accountUrl = it.url
            }
        }
        return users
    }

    /**
     * Null when there is no PRODUCTS result, or when that result is not a ProductsSearchResult.
     */
    private fun getProductSearchFromResponse(response: ApiResponse?) =
        response?.results?.search?.firstOrNull {
            it.resultType == ApiSearchResultType.PRODUCTS.typeString
        } as? ProductsSearchResult

    fun getApiWishlistFromRealmWishlist(realmWishlist: RealmWishlist?) =
        RealmWishlistTransformer().toWishList(realmWishlist)

    /**
     * Loads the Realm wishlist by id and converts it with RealmWishlistTransformer.
     */
    fun getApiWishlistById(id: String?) = getApiWishlistFromRealmWishlist(getRealmWishlistById(id))

    /**
     * The map call is used only for its side effect: items are added to the list inside the lambda
     * and the mapped values are thrown away. A merchant name becomes a row only if a hybrid entry
     * has that name and both its name and merchantId are non-blank.
     */
    private fun getSearchedMerchants(list: List<BaseSearchResult>?): ArrayList<SearchAutoCompleteItem> {
        val items = arrayListOf<SearchAutoCompleteItem>()
        val merchantResults =
            list?.firstOrNull { it.resultType == ApiSearchResultType.MERCHANTS.typeString }

        (merchantResults as? StringValueSearchResult)?.values?.map { name ->
            val hit =
                (merchantResults as? StringValueSearchResult)?.hybrid?.firstOrNull { it.name == name }

            val merchantNameText = hit?.name
            val merchantId = hit?.merchantId
            // Passed to MerchantUtils together with the merchant id to work out the reward rate
            // shown on the row.
            val hitRate = hit?.purchaseRewardRate

            if (hit == null
                || merchantNameText.isNullOrBlank()
                || merchantId.isNullOrBlank()
            ) null
            else items.add(
                SearchAutoCompleteItem(
                    title = merchantNameText,
                    type = WeShopSearchLabel.MERCHANTS.getLabelString(),
                    imageUrl = hit.merchantImageSmall
                        ?: hit.merchantImageSrc,
                    url = (merchantResults as? StringValueSearchResult)?.hybrid?.firstOrNull {
                        // Found through a second lookup that matches on value, whereas hit matched
                        // on name, so the URL may come from a different hybrid entry, or be null,
                        // even when hit exists.
                        it.value == name
                    }?.url,
                    resultType = ApiSearchResultType.MERCHANTS,
                    id = merchantId,
                    purchaseRewardRate = MerchantUtils.getPurchaseRewardRate(
                        merchantId = merchantId,
                        purchaseRate = hitRate
                    )
                )
            )
        }

        return items
    }

    /**
     * Every brand value becomes a row. When no hybrid entry matches the value, the row is still
     * added with a null URL.
     */
    private fun getSearchedBrandItems(list: List<BaseSearchResult>?): ArrayList<SearchAutoCompleteItem> {
        val brandItems = arrayListOf<SearchAutoCompleteItem>()

        val brandResults =
            (list?.firstOrNull { it.resultType == ApiSearchResultType.BRANDS.typeString }) as? StringValueSearchResult

        brandResults?.values?.map { term ->
            val hit = brandResults.hybrid?.firstOrNull { it.value == term }

            brandItems.add(
                SearchAutoCompleteItem(
                    title = term,
                    type = WeShopSearchLabel.BRANDS.getLabelString(),
                    imageUrl = null,
                    url = hit?.url,
                    resultType = ApiSearchResultType.BRANDS,
                    id = null,
                    purchaseRewardRate = null
                )
            )
        }

        return brandItems
    }

    /**
     * Only category values with a matching hybrid entry become rows. The row's title is the user's
     * search term and its type holds the category value, the reverse of the other helpers.
     */
    private fun getSearchedCategories(
        searchTerm: String,
        list: List<BaseSearchResult>?
    ): ArrayList<SearchAutoCompleteItem> {
        val categoryItems = arrayListOf<SearchAutoCompleteItem>()

        val categoryResults = // find the first category feed
            (list?.firstOrNull { it.resultType == ApiSearchResultType.CATEGORIES.typeString }) as? StringValueSearchResult

        categoryResults?.values?.map { term ->
            val urlTerm =
                categoryResults.hybrid?.firstOrNull { categorySearchResult ->
                    categorySearchResult.value == term
                }

            urlTerm?.let { hybridResult ->
                categoryItems.add(
                    SearchAutoCompleteItem(
                        title = searchTerm,
                        type = term,
                        imageUrl = null,
                        url = hybridResult.url,
                        resultType = ApiSearchResultType.CATEGORIES,
                        id = hybridResult.value,
                        purchaseRewardRate = null
                    )
                )
            }
        }

        return categoryItems
    }

    /**
     * Every search-term value becomes a row with no label type; the URL is null when no hybrid
     * entry matches.
     */
    private fun getSearchedTerms(list: List<BaseSearchResult>?): ArrayList<SearchAutoCompleteItem> {
        val searchTermsItems = arrayListOf<SearchAutoCompleteItem>()

        val searchTermsResults =
            list?.firstOrNull { it.resultType == ApiSearchResultType.SEARCH_TERMS.typeString }
        (searchTermsResults as? StringValueSearchResult)?.values?.map { term ->
            val hit =
                (searchTermsResults as? StringValueSearchResult)?.hybrid?.firstOrNull { it.value == term }

            searchTermsItems.add(
                SearchAutoCompleteItem(
                    title = term,
                    type = null,
                    imageUrl = null,
                    url = hit?.url,
                    resultType = ApiSearchResultType.SEARCH_TERMS,
                    id = null,
                    purchaseRewardRate = null
                )
            )
        }

        return searchTermsItems
    }

    /**
     * The values are user ids. A row is made only when that id is found among the response's
     * users. The USERS result is looked up again for each id to find its hybrid entry.
     */
    private fun getSearchedUsers(
        list: List<BaseSearchResult>?,
        users: List<User>?
    ): ArrayList<SearchAutoCompleteItem> {
        val searchedUserItems = arrayListOf<SearchAutoCompleteItem>()
        (list?.firstOrNull { it.resultType == ApiSearchResultType.USERS.typeString }
                as? UserIdsSearchResult)?.values?.forEach { userId ->
            val user = users?.firstOrNull { user -> user.id == userId }
            // The row's id comes from this hybrid entry, so it is null when the user was found but
            // no hybrid entry matches the id.
            val hybridItem = (list.firstOrNull { it.resultType == ApiSearchResultType.USERS.typeString }
                    as? UserIdsSearchResult)?.hybrid?.firstOrNull { it.value == userId }

            user?.let {
                val userSearchItem =
                    SearchAutoCompleteItem(
                        title = user.fullName ?: "",
                        // displays the user's in-app username
                        type = "@${user.username}",
                        imageUrl = user.userAvatar?.minResolutionUrl,
                        url = hybridItem?.url,
                        resultType = ApiSearchResultType.USERS,
                        id = hybridItem?.value,
                        purchaseRewardRate = null
                    )

                searchedUserItems.add(userSearchItem)
            }
        }

        return searchedUserItems
    }

    /**
     * Rows are added in a fixed order: merchants, then users, then brands, then search terms. A
     * null response gives an empty list.
     */
    fun populateSearchAutoCompleteItems(apiResponse: ApiResponse?): ArrayList<SearchAutoCompleteItem> {
        val list = arrayListOf<SearchAutoCompleteItem>()

        val searchResults = apiResponse?.results?.search

        getSearchedMerchants(searchResults).let { if (it.isNotEmpty()) list.addAll(it) }

        getSearchedUsers(
            list = searchResults,
            users = apiResponse?.entities?.users
        ).let { if (it.isNotEmpty()) list.addAll(it) }

        getSearchedBrandItems(searchResults).let { if (it.isNotEmpty()) list.addAll(it) }

        getSearchedTerms(searchResults).let { if (it.isNotEmpty()) list.addAll(it) }

        return list
    }

    /**
     * Returns the first stored wishlist whose "id" field equals id, or null if the query finds
     * none or the result is not a RealmWishlist.
     */
    fun getRealmWishlistById(id: String?) =
        RealmUIBinderHelper.instance.queryResults(
            RealmUIQueryInfo(RealmWishlist::class.java, "id", id)
        )?.firstOrNull() as? RealmWishlist

    /**
     * Same lookup as getRealmWishlistById, run against stored posts.
     */
    fun getPostById(id: String?): RealmPost? {
        val queryInfo = RealmUIQueryInfo(RealmPost::class.java, "id", id)
        return RealmUIBinderHelper.instance.queryResults(queryInfo)?.firstOrNull() as? RealmPost
    }

    /**
     * Plain equality, so a null mediaRef matches the first media item whose own ref is null.
     */
    fun getMediaInResponse(mediaRef: String?, response: ApiResponse?) =
        response?.entities?.media?.firstOrNull { it.mediaRef == mediaRef }

    /**
     * Whatever the lookup returns, possibly null, is passed straight to the DAO's deleteElement.
     */
    fun removePostById(id: String?) {
        val queryInfo = RealmUIQueryInfo(RealmPost::class.java, "id", id)
        val post =
            RealmUIBinderHelper.instance.queryResults(queryInfo)?.firstOrNull() as? RealmPost
        dao.deleteElement(post)
    }

    /**
     * Finds the logged-in user's id from CommonsSharedPrefsManager among the response's users;
     * null if that user is not in the response.
     */
    fun getLoggedInUserAvatarFromResponse(response: ApiResponse?) =
        response?.entities?.users?.firstOrNull {
            it.id == CommonsSharedPrefsManager.loggedInUserId
        }?.userAvatar

    /**
     * Filters are added in the order brands, categories, retailers, and each group is deduplicated
     * by id, keeping the first entry. Two brand entries labelled "Acme" give one filter with the
     * first entry's hits. Brands and categories use their label as both id and name.
     */
    fun getSearchFilters(apiResponse: ApiResponse?): ArrayList<FilterState.Filter> {
        val filters = arrayListOf<FilterState.Filter>()

        val brands = apiResponse?.results?.brands?.map { brand ->
            FilterState.Filter(
                id = brand.label,
                name = brand.label,
                type = FilterState.Filter.Type.BRAND,
                hits = brand.hits
            )
        }?.distinctBy {
            it.id
        }

        val categories = apiResponse?.results?.categories?.map { category ->
            FilterState.Filter(
                id = category.label,
                name = category.label,
                type = FilterState.Filter.Type.CATEGORY,
                hits = category.hits
            )
        }?.distinctBy {
            it.id
        }

        // A retailer is listed only when its merchantId can be resolved to a merchant in the
        // response. The filter takes the resolved merchant's name and the hit count from the
        // results entry.
        val retailers = apiResponse?.results?.merchants?.map { merchant ->
            val retailerName = apiResponse?.resolveMerchants()?.firstOrNull {
                it.merchantId == merchant.merchantId
            }

            retailerName?.let {
                FilterState.Filter(
                    id = retailerName.merchantId,
                    name = retailerName.name,
                    type = FilterState.Filter.Type.RETAILER,
                    hits = merchant.hits
                )
            }
        }?.filterNotNull()?.distinctBy {
            it.id
        }


        brands?.let { filters.addAll(it) }
        categories?.let { filters.addAll(it) }
        retailers?.let { filters.addAll(it) }

        return filters
    }

    /**
     * Reads results.pagination.cursor, whereas toInstagramImagesPaginatedList reads
     * results.cursor.
     */
    fun getPaginationOffsetFromResponse(apiResponse: ApiResponse?) =
        apiResponse?.results?.pagination?.cursor

    /**
     * Reports not connected when the logged-in user is missing from the response, has no Instagram
     * account, or that account's linked flag is not true; null counts as not linked.
     */
    fun toInstagramImagesPaginatedList(response: ApiResponse?): InstagramImagesInfo {
        val loggedInUser =
            response?.entities?.users?.firstOrNull { it.id == CommonsSharedPrefsManager.loggedInUserId }
        val socialSyncInfo =
            loggedInUser?.socialMediaAccounts?.firstOrNull { it.accountType == SocialAccountType.INSTAGRAM }

        if (loggedInUser == null
            || socialSyncInfo == null
            || socialSyncInfo.linked != true
        )
            return InstagramImagesInfo(isConnected = false)

        val instagramMediaRefs = loggedInUser.instagramMedia
        val offset = response?.results?.cursor
        val media = response?.entities?.media

        // Keeps media whose ref appears in the user's instagramMedia, in the order of the
        // response's media list. A null ref list matches nothing, so the result is an empty list
        // rather than null.
        val images: List<Image>? =
            media?.filter { entity ->
                instagramMediaRefs?.any { ref ->
                    ref == entity.mediaRef
                } ?: false
            }?.mapNotNull { it.image }

        return InstagramImagesInfo(
            isConnected = true,
            images = images,
            offset = offset
        )
    }

    /**
     * Holds the result returned by toInstagramImagesPaginatedList. images is typed as
     * LoadableImageModel so that the API Image objects can be assigned to it, and offset is the
     * cursor for the next page. isConnected defaults to true, so the not-connected case sets it
     * explicitly.
     */
    class InstagramImagesInfo(
        val isConnected: Boolean = true,
        val images: List<LoadableImageModel>? = null,
        val offset: String? = null
    )
}
