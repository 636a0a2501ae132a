/*
 * Extends BaseMerchant with slide display data: a background image given as a string and two
 * titles, a headline and a subscript, each bound to its JSON key with plain accessors.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class MerchantSlide extends BaseMerchant {

    /**
     * A plain string, not an Image, so no size variants are involved.
     */
    @SerializedName("backgroundImage")
    private String backgroundImage;

    @SerializedName("headlineTitle")
    private String headlineTitle;

    @SerializedName("subscriptTitle")
    private String subscriptTitle;

    public final String getBackgroundImage() {
        return backgroundImage;
    }

    public final String getHeadlineTitle() {
        return headlineTitle;
    }

    public final String getSubscriptTitle() {
        return subscriptTitle;
    }

    public final void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public final void setHeadlineTitle(String headlineTitle) {
        this.headlineTitle = headlineTitle;
    }

    public final void setSubscriptTitle(String subscriptTitle) {
        this.subscriptTitle = subscriptTitle;
    }

}
