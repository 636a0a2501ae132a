/*
 * Turns API response entities and locally stored merchants into RetailerGroup lists for display.
 * retailerGroupMapper builds a POPULAR group from retailers found in
 * RealmRetailerHelper.allRetailers, then one group per merchant group from the available API
 * merchants. getFavoritesOrDefault builds a FAVORITE group from stored merchants, and
 * retailerSubGroupMapper builds one group carrying toolbar data. Reward rates follow one order
 * throughout: the merchant's own rate, else the helper's lookup by id, else defaultRate.
 */
package com.solnovan.util

import com.solnovan.model.MerchantType
import com.solnovan.model.RetailerGroup
import com.solnovan.model.SimpleMerchant
import com.solnovan.model.response.ApiEntities
import com.solnovan.model.response.Merchant
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.model.RealmMerchant

object EntityExt {

    /**
     * Scans every stored retailer on each call and returns the first whose merchantId equals the
     * argument.
     */
    private fun getMerchant(merchantId: String?): Merchant? {
        val allRetailers = RealmRetailerHelper.allRetailers
        return allRetailers.find { it.merchantId == merchantId}
    }

    fun getFavoritesOrDefault(realmMerchants: List<RealmMerchant>?, defaultRate: Double? = null): RetailerGroup {
        // A null list yields one default SimpleMerchant rather than an empty group, while an empty
        // list yields an empty group.
        val favorites = if (realmMerchants == null) listOf(SimpleMerchant()) else realmMerchants.map { realmMerchant ->
            SimpleMerchant(
                merchantId = realmMerchant.id,
                name = realmMerchant.name,
                merchantImageSmall = realmMerchant.merchantImageSrc,
                coverImageSmall = realmMerchant.coverImageSmall,
                purchaseRewardRate = realmMerchant.purchaseRewardRate ?:
                    realmMerchant.id?.let { RealmRetailerHelper.getPurchaseRewardRate(it) } ?: defaultRate,
                isFavorite = realmMerchant.isFavorite
            )
        }
        return RetailerGroup(merchants = favorites, type = MerchantType.FAVORITE)
    }

    fun retailerGroupMapper(entities: ApiEntities, defaultRate: Double? = null): List<RetailerGroup>? {

        val popularMerchants = mutableListOf<Merchant>()
        entities.popularMerchants?.forEach {
            // Popular entries with no matching stored retailer are dropped here.
            val details = getMerchant(it.merchantId)
            if (details != null) {
                popularMerchants.add(details)
            }
        }

        val popularMerchantGroup = RetailerGroup(
            merchants = popularMerchants.map { popularMerchant ->
                val details = getMerchant(popularMerchant.merchantId)
                // The details are looked up again by the same id, so they are the retailer found
                // above, and the wide cover, rate and favorite flag come from it.
                SimpleMerchant(
                    merchantId = popularMerchant.merchantId,
                    name = popularMerchant.merchantName,
                    merchantImageSmall = popularMerchant.merchantImageSrc,
                    coverImageWide = details?.coverImageWide,
                    purchaseRewardRate = details?.purchaseRewardRate ?:
                        details?.merchantId?.let { RealmRetailerHelper.getPurchaseRewardRate(it) } ?: defaultRate,
                    isFavorite = details?.isFavorite
                )
            },
            type = MerchantType.POPULAR
        )

        // Read once before the loop and consulted only for merchants whose isFavorite the API left
        // null.
        val realmFavorites: List<RealmMerchant>? = RealmRetailerHelper.getFavoriteRetailers()

        /*
        Create a retailer group for each merchant group, then for each id in merchantIds take the merchant's details from the list of merchants
         */
        val retailerGroups = entities.merchantGroups?.filter {
            // Groups with null or empty merchantIds are removed before any lookup.
            !it.merchantIds.isNullOrEmpty()
        }?.map { group -> //Get rid of empty groups
            RetailerGroup(
                heading = group.heading,
                title = group.title,
                id = group.merchantGroupId,
                slug = group.slug,
                merchants = group.merchantIds?.map {groupMerchantId ->
                    val apiMerchant = entities.merchants?.filter { rm -> rm.available != false }?.find { rm -> rm.merchantId == groupMerchantId}
                    if (apiMerchant?.isFavorite == null && apiMerchant != null) {
                        /* Favorite status not set by the API: take it from the locally stored favorites
                         */
                        apiMerchant.isFavorite = realmFavorites?.any { rm -> rm.id == groupMerchantId }
                    }
                    val purchaseRewardRate = apiMerchant?.purchaseRewardRate ?:
                            apiMerchant?.merchantId?.let { RealmRetailerHelper.getPurchaseRewardRate(it) } ?: defaultRate
                    // The resolved rate is written back into the merchant object held by entities,
                    // so later reads of entities.merchants see it.
                    apiMerchant?.purchaseRewardRate = purchaseRewardRate

                    // Ids that are missing or belong to merchants marked unavailable map to null
                    // and are removed by filterNotNull, so each group keeps its merchantIds order.
                    apiMerchant
                }.orEmpty().filterNotNull()
            )
        }?.filter {
            !it.merchants.isNullOrEmpty()
        }?.toMutableList()

        // The popular group always goes first, even when empty, but if entities.merchantGroups is
        // null the whole result is null.
        retailerGroups?.add(0, popularMerchantGroup)
        return retailerGroups
    }

    fun retailerSubGroupMapper(entities: ApiEntities): RetailerGroup {

        // Merchants whose available flag is null count as available, and only those flagged false
        // are left out.
        return RetailerGroup(
            toolbarTitle = entities.merchantGroup?.title,
            toolbarSubtitle = entities.merchantGroup?.subtitle,
            toolbarBackgroundImg = entities.merchantGroup?.cover,
            id = entities.merchantGroup?.merchantGroupId,
            merchants = entities.merchants?.filter { rm -> rm.available != false }
        )
    }
}
