/*
 * Describes one wishlist as Gson reads it from JSON, covering its identity, owner, visibility,
 * engagement counts, cover images and creation time. Accessors only read and assign fields; the
 * class is not final, but every accessor is.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WishList implements Serializable {
    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public final List<String> getImagesUrls() {
        return this.imagesUrls;
    }

    public final void setImagesUrls(List<String> imagesUrls) {
        this.imagesUrls = imagesUrls;
    }

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    public final void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    public final void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public final Boolean getCurrentUserLikes() {
        return this.currentUserLikes;
    }

    public final void setCurrentUserLikes(Boolean currentUserLikes) {
        this.currentUserLikes = currentUserLikes;
    }

    /**
     * The JSON key is wishlistId, while the field and getter use id.
     */
    @SerializedName("wishlistId")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("visibility")
    private String visibility;
    private List<String> imagesUrls;
    @SerializedName("likeCount")
    private Integer likeCount;
    @SerializedName("commentCount")
    private Integer commentCount;
    /**
     * createdAt is a java.util.Date parsed by Gson's date handling rather than kept as a string.
     */
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("userId")
    private String userId;
    /**
     * itemCount is a primitive int, so a missing key leaves it 0 rather than null, unlike
     * likeCount and commentCount; a response without the key then looks the same as an empty
     * wishlist.
     */
    @SerializedName("itemCount")
    private int itemCount;
    @SerializedName("currentUserLikes")
    private Boolean currentUserLikes;
}
