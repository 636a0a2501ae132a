/*
 * Resolves a purchase reward rate and prepares retailer lists for an alphabetical index. The three
 * getPurchaseRewardRate overloads all funnel into calculatePurchase. sortRetailers and
 * getAlphabeticallyIndexedMap share getMerchantCharKey and prepareForSorting, so grouping and
 * ordering follow the same rules. The alphabet array fixes the group order, with '#' first.
 */
package com.solnovan.util

import android.content.Context

import com.solnovan.R
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.model.response.Merchant
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.realm.model.RealmMerchant

import java.util.Locale

object MerchantUtils {

    /**
     * The key used for names that are blank or do not start with a letter.
     */
    private const val DEFAULT_MERCHANT_CHAR_KEY = '#'
    
    /**
     * The indexed map walks this array in order, and LinkedHashMap keeps insertion order, so the
     * '#' group comes before A to Z.
     */
    private val alphabet = charArrayOf(
            '#','A', 
            'B', 'C', 
            'D', 'E',
            'F', 'G', 
            'H', 'I', 
            'J', 'K', 
            'L', 'M', 
            'N', 'O', 
            'P', 'Q',
            'R', 'S', 
            'T', 'U', 
            'V', 'W', 
            'X', 'Y', 
            'Z')

    fun getPurchaseRewardRate(merchant: Merchant?, firstPurchaseRate: Double? = null): Double? {
        // A null merchant returns null without checking any stored rate; the overloads below do
        // the same for a null id or a null RealmMerchant.
        if (merchant == null) return null
        return getRewardRate(merchant.merchantId, merchant.purchaseRewardRate, firstPurchaseRate)
    }

    fun getPurchaseRewardRate(merchantId: String?, purchaseRate: Double?, firstPurchaseRate: Double? = null): Double? {
        if (merchantId == null) return null
        return getRewardRate(merchantId, purchaseRate, firstPurchaseRate)
    }

    fun getPurchaseRewardRate(realmMerchant: RealmMerchant?, firstPurchaseRate: Double? = null): Double? {
        return realmMerchant?.let {
            getRewardRate(it.id, it.purchaseRewardRate, firstPurchaseRate)
        }
    }

    private fun getRewardRate(merchantId: String?, purchaseRate: Double?, firstPurchaseRate: Double?): Double? {
        return calculatePurchase(merchantId, purchaseRate, firstPurchaseRate)
    }

    // The user's first-purchase rate wins, then the given rate, the stored retailer rate and the fallback.
    private fun calculatePurchase(merchantId: String?, purchaseRate: Double?, firstPurchaseRate: Double?): Double? {
        // For example, with no stored first-purchase rate, a null purchaseRate and a stored
        // retailer rate of 3.0, the result is 3.0; the firstPurchaseRate argument is used only
        // when all three before it are null.
        return RealmUserFirstPurchaseHelper.getFirstPurchaseRate()
                ?: purchaseRate
                ?: merchantId?.let { RealmRetailerHelper.getPurchaseRewardRate(it) }
                ?: firstPurchaseRate
    }

    fun sortRetailers(retailersList: List<Merchant>?): List<Merchant>? {
        return retailersList?.
                filterNot {
                    // Only an explicit false is excluded; a null availability is kept.
                    it.available == false
                }?.filter {
                    val key = getMerchantCharKey(it.merchantName)
                    // A key that is a non-Latin letter, such as 'Ж', matches nothing in alphabet,
                    // so that merchant is dropped.
                    alphabet.any {
                        it.equals(key, true)
                    }
                }?.distinctBy {
                    // distinctBy keeps the first merchant seen for each id.
                    it.merchantId
                }?.sortedBy {
                    // Merchants with a null name sort first, because sortedBy orders null keys
                    // before all others.
                    it.merchantName?.let { prepareForSorting(it) }
                }
    }

    fun getAlphabeticallyIndexedMap(retailersList: List<Merchant>?): LinkedHashMap<RetailerItemPresentation.Index, List<RetailerItemPresentation.Retailer>> {
        val result = LinkedHashMap<RetailerItemPresentation.Index, List<RetailerItemPresentation.Retailer>>()
        for (alphabetChar in alphabet) {
            // The whole list is rebuilt for each of the 27 keys, using name and falling back to
            // merchantName when name is null.
            val merchantList = retailersList?.map {
                val name = if (it.name != null) it.name else it.merchantName
                val logoUrl = it.merchantImageSmall

                val merchant = RetailerItemPresentation.Retailer(it.merchantId, logoUrl, name)
                merchant

            }?.filter {
                getMerchantCharKey(it.name).equals(alphabetChar, true)
            }?.distinctBy {
                it.id
            }?.sortedBy {
                it.name?.let { prepareForSorting(it) }
            }
            // Keys with no merchants get no entry, so the map holds only non-empty groups.
            if (merchantList.isNullOrEmpty()){
                continue
            }
            result[RetailerItemPresentation.Index(alphabetChar)] = merchantList
        }
        return result
    }

    private fun getMerchantCharKey(merchantName: String?): Char {
        // Leading spaces are trimmed first, so "  apple" gives 'A', while "7 Days" or a blank name
        // gives '#'.
        val char = merchantName?.trim()?.firstOrNull()
        val isAlphabet = char?.isLetter() ?: false
        return if (isAlphabet) char!!.uppercaseChar() else DEFAULT_MERCHANT_CHAR_KEY
    }

    fun getMerchantsAvailabilityString(context: Context, locationsAvailable: String?, atRetailerRoute: Boolean = false): String {
        // On the retailer route the raw text is returned; otherwise it is placed into the
        // product_availability string. A null text becomes "" in both cases.
        if (atRetailerRoute) return locationsAvailable ?: ""
        return String.format(ResourcesUtils.getString(context, R.string.product_availability), locationsAvailable ?: "")
    }

    private fun prepareForSorting(string: String): String {
        // Lowercases the name and strips spaces and ASCII punctuation, so "Mc Donald's" sorts as
        // "mcdonalds".
        return string.lowercase(Locale.ROOT).replace("\\p{Punct}|\\p{Space}".toRegex(), "")
    }
}
