/*
 * Represents a product offer read from JSON and exposes it through the FeedProductModel view:
 * title serves as the name, offerId as the main offer id, and price is split into currency and
 * amount, each null when no price is set. Feed images come either from the sized offer images or
 * from plain URL strings. The retailer name prefers the linked merchant over the flat merchantName
 * field. The merchant, affiliate link and source fields carry no @SerializedName, unlike the other
 * fields.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.FeedProductModel;
import com.solnovan.model.abstracted.LoadableImageModel;
import com.solnovan.util.BaseUrlLoadableImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class Offer implements Serializable, FeedProductModel {

    @SerializedName("description")
    private String description;

    @SerializedName("imageUrls")
    private ArrayList<String> imageUrls;

    @SerializedName("merchantName")
    private String merchantName;

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("productId")
    private String productId;

    @SerializedName("images")
    private ArrayList<Image> offerImages;

    @SerializedName("price")
    private OfferCurrencyValue price;

    @SerializedName("title")
    private String title;

    @SerializedName("merchantId")
    private String merchantId;

    private Merchant merchant;

    private String affiliateLink;
    private String source;

    @Override
    public String getAffiliateLink() {
        return affiliateLink;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Uses the offer images when at least one of them has sizes,
     * otherwise wraps the plain image URLs.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<LoadableImageModel> getFeedImages() {
        // Returns the whole offerImages list as soon as any one image has a non-empty sizes list,
        // so images whose sizes are empty come along too: for two images with zero and one size,
        // both are returned.
        if (offerImages != null) {
            for (Image image : offerImages) {
                ArrayList<ImageSize> sizes = image.getSizes();
                if (sizes != null && !sizes.isEmpty()) {
                    // The double cast reinterprets the list without copying; it holds because
                    // Image implements LoadableImageModel, and the caller gets the live list.
                    return (List<LoadableImageModel>) (List<?>) offerImages;
                }
            }
        }
        // Reached when no image has sizes or offerImages is null; with no URL list either, the
        // result is null rather than empty.
        if (imageUrls == null) {
            return null;
        }
        // Each URL becomes its own wrapper in order, so three URLs give three models, and an empty
        // URL list gives an empty result.
        List<LoadableImageModel> feedImages = new ArrayList<>(imageUrls.size());
        for (String imageUrl : imageUrls) {
            feedImages.add(new BaseUrlLoadableImageModel(imageUrl));
        }
        return feedImages;
    }

    @Override
    public FeedProductModel getFeedProduct() {
        // The offer serves as its own feed product, so callers holding either view reach the same
        // object.
        return this;
    }

    public final ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public String getMainOfferId() {
        // Same value as getOfferId, exposed under the feed model's name.
        return offerId;
    }

    public final Merchant getMerchant() {
        return merchant;
    }

    @Override
    public String getMerchantId() {
        return merchantId;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    @Override
    public String getName() {
        return title;
    }

    public final String getOfferId() {
        return offerId;
    }

    public final ArrayList<Image> getOfferImages() {
        return offerImages;
    }

    public final OfferCurrencyValue getPrice() {
        return price;
    }

    @Override
    public String getPriceCurrency() {
        // A null price gives null currency and amount rather than an exception.
        return price != null ? price.getCurrency() : null;
    }

    @Override
    public Double getPriceValue() {
        return price != null ? price.getAmount() : null;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getRetailerName() {
        String merchantName = this.merchant != null ? this.merchant.getName() : null;
        // The linked merchant's name wins. The flat merchantName field is used when there is no
        // merchant, its name is null, or the StringsKt.isBlank test holds. The fallback may itself be
        // null.
        if (merchantName == null || StringsKt.isBlank(merchantName)) {
            merchantName = this.merchantName;
        }
        return merchantName;
    }

    @Override
    public String getSource() {
        return source;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public void setAffiliateLink(String affiliateLink) {
        this.affiliateLink = affiliateLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public final void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final void setOfferImages(ArrayList<Image> offerImages) {
        this.offerImages = offerImages;
    }

    public final void setPrice(OfferCurrencyValue price) {
        this.price = price;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
