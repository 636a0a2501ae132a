/*
 * Gson-mapped comment record from an API response: each field is bound to the JSON key in its
 * SerializedName, stays null when that key is absent, and is exposed through a plain getter and
 * setter. The body comes both as one string and as a list of body items, alongside counts, likes,
 * attached media and the ids of the user, parent comment, post, product and wishlist it refers to.
 * Getters return the stored references, so changing a returned list changes this object.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.ContentMedia;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every non-null
 * nested body item, liker and media object is serializable too.
 */
public class ApiComment implements Serializable {
    /**
     * Boxed Boolean: null when the key was missing, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("canBeDeleted")
    private Boolean canBeDeleted;
    @SerializedName("commentBody")
    private List<CommentBodyItem> commentBody;
    /**
     * Integer counts stay null when absent, so handle null apart from 0 before doing arithmetic
     * with them.
     */
    @SerializedName("commentCount")
    private Integer commentCount;
    @SerializedName("commentId")
    private String commentId;
    @SerializedName("commentString")
    private String commentString;
    /**
     * Date fields are parsed by the Gson instance that reads the response, so the accepted text
     * format depends on its configuration.
     */
    @SerializedName("commentedAt")
    private Date commentedAt;
    @SerializedName("currentUserLikes")
    private Boolean currentUserLikes;
    @SerializedName("lastEditedAt")
    private Date lastEditedAt;
    @SerializedName("likeCount")
    private Integer likeCount;
    @SerializedName("likes")
    private List<LikerUser> likes;
    /**
     * Declared as ArrayList rather than List, so setMedia needs that concrete type and Gson builds
     * an ArrayList here.
     */
    @SerializedName("media")
    private ArrayList<ContentMedia> media;
    @SerializedName("parentCommentId")
    private String parentCommentId;
    @SerializedName("postId")
    private String postId;
    /**
     * postId, productId and wishlistId are independent nullable ids; nothing in this class
     * requires exactly one of them to be set.
     */
    @SerializedName("productId")
    private String productId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("wishlistId")
    private String wishlistId;

    /**
     * Getters are final and return the field as stored, with no defaulting when it is null.
     */
    @Nullable
    public final Boolean getCanBeDeleted() {
        return this.canBeDeleted;
    }

    @Nullable
    public final List<CommentBodyItem> getCommentBody() {
        return this.commentBody;
    }

    @Nullable
    public final Integer getCommentCount() {
        return this.commentCount;
    }

    @Nullable
    public final String getCommentId() {
        return this.commentId;
    }

    @Nullable
    public final String getCommentString() {
        return this.commentString;
    }

    @Nullable
    public final Date getCommentedAt() {
        return this.commentedAt;
    }

    @Nullable
    public final Boolean getCurrentUserLikes() {
        return this.currentUserLikes;
    }

    @Nullable
    public final Date getLastEditedAt() {
        return this.lastEditedAt;
    }

    @Nullable
    public final Integer getLikeCount() {
        return this.likeCount;
    }

    @Nullable
    public final List<LikerUser> getLikes() {
        return this.likes;
    }

    @Nullable
    public final ArrayList<ContentMedia> getMedia() {
        return this.media;
    }

    @Nullable
    public final String getParentCommentId() {
        return this.parentCommentId;
    }

    @Nullable
    public final String getPostId() {
        return this.postId;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getWishlistId() {
        return this.wishlistId;
    }

    /**
     * Setters store the given reference without copying, so a caller that keeps the list can still
     * change what this object holds.
     */
    public final void setCanBeDeleted(@Nullable Boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    public final void setCommentBody(@Nullable List<CommentBodyItem> commentBody) {
        this.commentBody = commentBody;
    }

    public final void setCommentCount(@Nullable Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final void setCommentId(@Nullable String commentId) {
        this.commentId = commentId;
    }

    public final void setCommentString(@Nullable String commentString) {
        this.commentString = commentString;
    }

    public final void setCommentedAt(@Nullable Date commentedAt) {
        this.commentedAt = commentedAt;
    }

    public final void setCurrentUserLikes(@Nullable Boolean currentUserLikes) {
        this.currentUserLikes = currentUserLikes;
    }

    public final void setLastEditedAt(@Nullable Date lastEditedAt) {
        this.lastEditedAt = lastEditedAt;
    }

    public final void setLikeCount(@Nullable Integer likeCount) {
        this.likeCount = likeCount;
    }

    public final void setLikes(@Nullable List<LikerUser> likes) {
        this.likes = likes;
    }

    public final void setMedia(@Nullable ArrayList<ContentMedia> media) {
        this.media = media;
    }

    public final void setParentCommentId(@Nullable String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public final void setPostId(@Nullable String postId) {
        this.postId = postId;
    }

    public final void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    public final void setWishlistId(@Nullable String wishlistId) {
        this.wishlistId = wishlistId;
    }
}
