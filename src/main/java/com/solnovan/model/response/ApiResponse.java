/*
 * Top-level Gson model for an API reply: a success flag, an optional url and address list, and
 * nested blocks for the current user, the entities set, results, merchants and pagination. Four
 * fields, ebayResponse, jisaRequests, pagination and slidesResponse, carry no SerializedName, so
 * under Gson's default naming they match JSON keys equal to their field names. Each field stays
 * null when its key is absent and is read and written through final getters and setters.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ApiResponse implements Serializable {
    @SerializedName("addresses")
    private List<String> addresses;
    /**
     * The JSON key "currentUser" fills a field named currentUserData, and its getter and setter
     * follow the field name.
     */
    @SerializedName("currentUser")
    private ApiCurrentUserData currentUserData;
    /**
     * Has the same type as this class, so a response can nest another full response; Gson and Java
     * serialization both follow that chain until they reach a null.
     */
    private ApiResponse ebayResponse;
    @SerializedName("entities")
    private ApiEntities entities;
    private List<JISARequest> jisaRequests;
    @SerializedName("merchants")
    private ArrayList<Merchant> merchants;
    private Pagination pagination;
    @SerializedName("results")
    private ApiResults results;
    private HomeSlidesResponse slidesResponse;
    /**
     * Boxed Boolean that is null when the key is missing, so Boolean.TRUE.equals(getSuccess())
     * avoids the NullPointerException that unboxing would throw.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("url")
    private String url;

    @Nullable
    public final List<String> getAddresses() {
        return this.addresses;
    }

    @Nullable
    public final ApiCurrentUserData getCurrentUserData() {
        return this.currentUserData;
    }

    @Nullable
    public final ApiResponse getEbayResponse() {
        return this.ebayResponse;
    }

    @Nullable
    public final ApiEntities getEntities() {
        return this.entities;
    }

    @Nullable
    public final List<JISARequest> getJisaRequests() {
        return this.jisaRequests;
    }

    @Nullable
    public final ArrayList<Merchant> getMerchants() {
        return this.merchants;
    }

    @Nullable
    public final Pagination getPagination() {
        return this.pagination;
    }

    @Nullable
    public final ApiResults getResults() {
        return this.results;
    }

    @Nullable
    public final HomeSlidesResponse getSlidesResponse() {
        return this.slidesResponse;
    }

    @Nullable
    public final Boolean getSuccess() {
        return this.success;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setAddresses(@Nullable List<String> addresses) {
        this.addresses = addresses;
    }

    public final void setCurrentUserData(@Nullable ApiCurrentUserData apiCurrentUserData) {
        this.currentUserData = apiCurrentUserData;
    }

    public final void setEbayResponse(@Nullable ApiResponse apiResponse) {
        this.ebayResponse = apiResponse;
    }

    public final void setEntities(@Nullable ApiEntities apiEntities) {
        this.entities = apiEntities;
    }

    public final void setJisaRequests(@Nullable List<JISARequest> jisaRequests) {
        this.jisaRequests = jisaRequests;
    }

    public final void setMerchants(@Nullable ArrayList<Merchant> merchants) {
        this.merchants = merchants;
    }

    public final void setPagination(@Nullable Pagination pagination) {
        this.pagination = pagination;
    }

    public final void setResults(@Nullable ApiResults apiResults) {
        this.results = apiResults;
    }

    /**
     * Writes the field that Gson, with no annotation, matches to the key "slidesResponse".
     */
    public final void setSlidesResponse(@Nullable HomeSlidesResponse homeSlidesResponse) {
        this.slidesResponse = homeSlidesResponse;
    }

    public final void setSuccess(@Nullable Boolean success) {
        this.success = success;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
