/*
 * Holds merchant data that Gson reads from JSON, adding descriptive, label, image and reward
 * fields to BaseMerchant. Several fields accept both camelCase and snake_case keys when parsed.
 * Nested Serializable classes carry the tracking time and the logo images. LogoImages adapts three
 * optional image sizes to LoadableImageModel, falling back from one size to another when a size or
 * its field is missing. Every field here is nullable and starts as null.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import com.solnovan.model.abstracted.LoadableImageModel
import java.io.Serializable

open class Merchant: BaseMerchant() {

    /**
     * True only when the merchantId inherited from BaseMerchant equals EBAY_ID exactly, so a null
     * merchantId gives false.
     */
    fun isEbay(): Boolean {
        return merchantId == EBAY_ID
    }

    @SerializedName("description")
    var description: String? = null

    @SerializedName("mobileAppAvailability")
    var mobileAppAvailability: String? = null

    @SerializedName("logoImage")
    var logo: Logo? = null

    @SerializedName("merchantTrackingTime")
    var merchantTrackingTime: MerchantTrackingTime? = null

    @SerializedName("hasOffers")
    var hasOffers: Boolean? = null

    /**
     * Gson reads either the value key or its snake_case alternate, and the last one present in the
     * JSON wins. Serialization writes only the value name.
     */
    @SerializedName(value = "merchantImageSrc", alternate = ["merchant_image_src"])
    var merchantImageSrc: String? = null

    @SerializedName(value = "merchantName", alternate = ["merchant_name"])
    var merchantName: String? = null

    @SerializedName("positiveTerms")
    var positiveTerms: List<String>? = null

    @SerializedName("negativeTerms")
    var negativeTerms: List<String>? = null

    @SerializedName("isSpecialRetailer")
    var isSpecialRetailer: Boolean? = null

    @SerializedName("labelText")
    var labelText: String? = null

    @SerializedName("labelBackgroundColour")
    var labelBackgroundColour: String? = null

    @SerializedName("labelTextColour")
    var labelTextColour: String? = null

    @SerializedName("shopButtonText")
    var shopButtonText: String? = null

    @SerializedName(value = "isFavorite", alternate = ["is_favorite"])
    open var isFavorite: Boolean? = null

    @SerializedName("name")
    open var name: String? = null

    @SerializedName(value = "merchantImageSmall", alternate = ["merchant_image_small"])
    open var merchantImageSmall: String? = null

    @SerializedName(value = "coverImageWide", alternate = ["cover_image_wide"])
    open var coverImageWide: String? = null

    @SerializedName(value = "coverImageSmall", alternate = ["cover_image_small"])
    open var coverImageSmall: String? = null

    @SerializedName(value = "purchaseRewardRate", alternate = ["purchase_reward_rate"])
    open var purchaseRewardRate: Double? = null

    /**
     * Quantity and unit arrive as separate fields, and nothing here combines or checks them.
     */
    class MerchantTrackingTime : Serializable {
        @SerializedName("timeQuantity")
        var timeQuantity: Int? = null

        @SerializedName("timeUnit")
        var timeUnit: String? = null
    }

    class Logo : Serializable {
        @SerializedName("sizes")
        var images: LogoImages? = null

        /**
         * The JSON keys src, merchantSmall and merchantLarge fill medium, small and large, so the
         * property names do not match the keys.
         */
        class LogoImages : Serializable, LoadableImageModel {
            @SerializedName("src")
            var medium: Image? = null

            @SerializedName("merchantSmall")
            var small: Image? = null

            @SerializedName("merchantLarge")
            var large: Image? = null

            class Image : Serializable {
                @SerializedName("width")
                var width: Int? = null

                @SerializedName("height")
                var height: Int? = null

                @SerializedName("imageUri")
                var url: String? = null

                @SerializedName("summaryColor")
                var summaryColorHex: String? = null
            }

            /**
             * Logo images carry no identifier, so id is always null.
             */
            override val id: String? get() = null

            /**
             * Uses medium, then small, and never large. For example, a medium image without a url
             * and a small image with one give small's url.
             */
            override val minResolutionUrl: String? get() =
                medium?.url ?: small?.url

            /**
             * Uses large, then medium, and never small, so a logo with only a small image gives
             * null.
             */
            override val maxResolutionUrl: String? get() =
                large?.url ?: medium?.url

            /**
             * Width and height fall back independently. A large image with only its height set
             * gives medium's width paired with large's height.
             */
            override val width: Int? get() =
                large?.width ?: medium?.width ?: small?.width

            override val height: Int? get() =
                large?.height ?: medium?.height ?: small?.height

            /**
             * Writing goes to every image that exists, so reading returns hexCode whenever any
             * image is present. A null hexCode clears all of them.
             */
            override var placeholderColour: String?
                get() = large?.summaryColorHex ?: medium?.summaryColorHex ?: small?.summaryColorHex
                set(hexCode) {
                    large?.summaryColorHex = hexCode
                    medium?.summaryColorHex = hexCode
                    small?.summaryColorHex = hexCode
                }
        }
    }

    companion object {
        /**
         * isEbay compares merchantId with this value.
         */
        const val EBAY_ID = "28d5ae0a-f35b-52dd-a79f-2b157695670c"
    }
}
