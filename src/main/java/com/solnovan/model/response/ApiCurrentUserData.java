package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.NewsfeedEntry;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data for the current user, carried under the "currentUser" key of ApiResponse. Each field is
 * null when its key is absent.
 */
public final class ApiCurrentUserData implements Serializable {
    @SerializedName("newsfeedEntries")
    private ArrayList<NewsfeedEntry> newsfeedEntries;
    @SerializedName("userId")
    private String userId;
    /**
     * Boxed Float that is null when absent, so check it before unboxing.
     */
    @SerializedName("wesharePrice")
    private Float wesharePrice;

    @Nullable
    public final ArrayList<NewsfeedEntry> getNewsfeedEntries() {
        // Returns the stored list, not a copy.
        return this.newsfeedEntries;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final Float getWesharePrice() {
        return this.wesharePrice;
    }

    public final void setNewsfeedEntries(@Nullable ArrayList<NewsfeedEntry> newsfeedEntries) {
        this.newsfeedEntries = newsfeedEntries;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public final void setWesharePrice(@Nullable Float wesharePrice) {
        this.wesharePrice = wesharePrice;
    }
}
