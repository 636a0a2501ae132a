/*
 * Describes a product shown in a feed: most properties only have getters, while the affiliate
 * link, product id and source also have setters.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;

public interface FeedProductModel extends Serializable {

    FeedProductModel getFeedProduct();

    @NotNull
    String getAffiliateLink();

    @NotNull
    String getDescription();

    @Nullable
    String getMainOfferId();

    @Nullable
    String getMerchantId();

    @NotNull
    String getName();

    @Nullable
    String getPriceCurrency();

    /**
     * Boxed Double, so a missing price is null rather than 0; unbox it only after a null check.
     */
    @Nullable
    Double getPriceValue();

    @NotNull
    String getProductId();

    @NotNull
    String getRetailerName();

    @NotNull
    String getSource();

    @NotNull
    List<LoadableImageModel> getFeedImages();

    void setAffiliateLink(@NotNull String affiliateLink);

    void setProductId(@NotNull String productId);

    void setSource(@NotNull String source);

}
