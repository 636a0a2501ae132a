/*
 * Describes one purchase record as Gson reads it from JSON: identifiers that link it to a user,
 * merchant, product, post and comment, its sale time and value, a share amount, and several status
 * fields. The class does no conversion or validation, so each getter returns exactly what the JSON
 * held, or null when a key was missing. Setters only assign and are not used by Gson, which writes
 * the fields directly by reflection.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Purchase implements Serializable {
    public final String getCommentId() {
        return this.commentId;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final String getCustomTitle() {
        return this.customTitle;
    }

    public final void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public final String getDisplayStatus() {
        return this.displayStatus;
    }

    public final void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public final DisplayStatusParams getDisplayStatusParams() {
        return this.displayStatusParams;
    }

    public final void setDisplayStatusParams(DisplayStatusParams displayStatusParams) {
        this.displayStatusParams = displayStatusParams;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getSaleAt() {
        return this.saleAt;
    }

    public final void setSaleAt(String saleAt) {
        this.saleAt = saleAt;
    }

    public final Double getSaleValue() {
        return this.saleValue;
    }

    public final void setSaleValue(Double saleValue) {
        this.saleValue = saleValue;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final Double getWeshares() {
        return this.weshares;
    }

    public final void setWeshares(Double weshares) {
        this.weshares = weshares;
    }

    public final String getWeshopDeclineReason() {
        return this.weshopDeclineReason;
    }

    public final void setWeshopDeclineReason(String weshopDeclineReason) {
        this.weshopDeclineReason = weshopDeclineReason;
    }

    @SerializedName("commentId")
    private String commentId;
    @SerializedName("customTitle")
    private String customTitle;
    /**
     * displayStatus and status come from separate JSON keys and are stored independently; nothing
     * here keeps them consistent with each other.
     */
    @SerializedName("displayStatus")
    private String displayStatus;
    /**
     * A nested JSON object mapped to DisplayStatusParams; it is null when the response omits it.
     */
    @SerializedName("displayStatusParams")
    private DisplayStatusParams displayStatusParams;
    @SerializedName("merchantId")
    private String merchantId;
    @SerializedName("postId")
    private String postId;
    @SerializedName("productId")
    private String productId;
    /**
     * saleAt is kept as the raw JSON string, so callers must parse it into a date themselves.
     */
    @SerializedName("saleAt")
    private String saleAt;
    /**
     * saleValue, like weshares below, is a boxed Double, so a missing key yields null rather than
     * 0.0 and must be checked before any arithmetic.
     */
    @SerializedName("saleValue")
    private Double saleValue;
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;
    @SerializedName("userId")
    private String userId;
    @SerializedName("weshares")
    private Double weshares;
    /**
     * Stored exactly as sent, with no link enforced to status or displayStatus.
     */
    @SerializedName("weshopDeclineReason")
    private String weshopDeclineReason;
}
