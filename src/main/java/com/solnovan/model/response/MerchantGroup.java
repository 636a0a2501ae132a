/*
 * Holds a merchant group's id, slug, title, subtitle and cover, each a String bound to its JSON
 * key, with plain getters and setters and no checks. cover is kept as a plain string rather than
 * an Image, so no size selection applies to it.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MerchantGroup implements Serializable {

    @SerializedName("cover")
    private String cover;

    /**
     * Same JSON key as the group id in MerchantGroups, though this class carries no merchant ids.
     */
    @SerializedName("merchantGroupId")
    private String merchantGroupId;

    @SerializedName("slug")
    private String slug;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("title")
    private String title;

    public final String getCover() {
        return cover;
    }

    public final String getMerchantGroupId() {
        return merchantGroupId;
    }

    public final String getSlug() {
        return slug;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setMerchantGroupId(String merchantGroupId) {
        this.merchantGroupId = merchantGroupId;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
