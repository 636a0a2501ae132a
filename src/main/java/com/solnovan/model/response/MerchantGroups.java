/*
 * Holds a merchant group listing of heading, title, slug, group id and the ids of its merchants,
 * each bound to its JSON key with plain accessors. Merchants are referred to only by id strings,
 * not as objects.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class MerchantGroups implements Serializable {

    @SerializedName("heading")
    private String heading;

    @SerializedName("merchantGroupId")
    private String merchantGroupId;

    @SerializedName("merchantIds")
    private ArrayList<String> merchantIds;

    @SerializedName("slug")
    private String slug;

    @SerializedName("title")
    private String title;

    public final String getHeading() {
        return heading;
    }

    public final String getMerchantGroupId() {
        return merchantGroupId;
    }

    /**
     * Returns the stored list itself, so changes through it alter this object; it is null when the
     * key was absent.
     */
    public final ArrayList<String> getMerchantIds() {
        return merchantIds;
    }

    public final String getSlug() {
        return slug;
    }

    public final String getTitle() {
        return title;
    }

    public final void setHeading(String heading) {
        this.heading = heading;
    }

    public final void setMerchantGroupId(String merchantGroupId) {
        this.merchantGroupId = merchantGroupId;
    }

    /**
     * Stores the given list by reference.
     */
    public final void setMerchantIds(ArrayList<String> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
