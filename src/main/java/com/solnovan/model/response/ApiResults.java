/*
 * Holds the parsed body of an API response as one flat object whose fields Gson fills from
 * matching JSON keys, so one class serves replies that carry only a few of these fields. Every
 * field starts as null and stays null when its key is missing from the JSON, so callers must
 * null-check whatever they read. Getters and setters hand out and store the same object
 * references, so a list taken from a getter is the live list this object holds. No method reads
 * one field to derive another, so the fields are independent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ApiResults implements Serializable {

	@SerializedName("authorizationCode")
	private String authorizationCode;

	/**
	 * The JSON key is stockBackgroundMedia while the Java name is backgrounds. Renaming the field
	 * is harmless, but changing the annotation value changes which key is read.
	 */
	@SerializedName("stockBackgroundMedia")
	private ArrayList<Image> backgrounds;

	/**
	 * Declared with an upper-bounded wildcard so that setBrands can store a list of any
	 * FilterResponse subclass. The same holds for categories below.
	 */
	@SerializedName("brands")
	private List<? extends FilterResponse> brands;

	@SerializedName("categories")
	private List<? extends FilterResponse> categories;

	/**
	 * Kept as an opaque string that nothing here parses, and null when the response carries no
	 * cursor.
	 */
	@SerializedName("cursor")
	private String cursor;

	@SerializedName("entities")
	private ApiResultEntities entities;

	@SerializedName("externalId")
	private String externalId;

	@SerializedName("fontColors")
	private ArrayList<String> fontColors;

	@SerializedName("fonts")
	private ArrayList<FontResponse> fonts;

	/**
	 * Unlike brands and categories, merchants has a fixed element type, so reading it needs no
	 * cast.
	 */
	@SerializedName("merchants")
	private List<MerchantFilterResponse> merchants;

	@SerializedName("pagination")
	private Pagination pagination;

	@SerializedName("productId")
	private String productId;

	@SerializedName("search")
	private ArrayList<BaseSearchResult> search;

	@SerializedName("shortLink")
	private String shortLink;

	@SerializedName("socialLogin")
	private SocialLogin socialLogin;

	@SerializedName("suggestions")
	private ArrayList<Suggestion> suggestions;

	@SerializedName("tsncs")
	private TermsAndConditions tsncs;

	@SerializedName("url")
	private String url;

	@SerializedName("users")
	private ArrayList<User> users;

	@SerializedName("validation")
	private Validation validation;

	@SerializedName("verificationToken")
	private String verificationToken;

	public final String getAuthorizationCode() {
		return this.authorizationCode;
	}

	public final ArrayList<Image> getBackgrounds() {
		return this.backgrounds;
	}

	/**
	 * Returns the stored list itself through an unchecked cast, without making a copy. Reading
	 * elements as FilterResponse is sound because the wildcard bound makes every element extend
	 * it. For example, a list of some FilterResponse subclass passed to setBrands comes back as
	 * the same object, typed List<FilterResponse>.
	 */
	public final List<FilterResponse> getBrands() {
		return (List<FilterResponse>) this.brands;
	}

	public final List<FilterResponse> getCategories() {
		return (List<FilterResponse>) this.categories;
	}

	public final String getCursor() {
		return this.cursor;
	}

	public final ApiResultEntities getEntities() {
		return this.entities;
	}

	public final String getExternalId() {
		return this.externalId;
	}

	public final ArrayList<String> getFontColors() {
		return this.fontColors;
	}

	public final ArrayList<FontResponse> getFonts() {
		return this.fonts;
	}

	public final List<MerchantFilterResponse> getMerchants() {
		return this.merchants;
	}

	public final Pagination getPagination() {
		return this.pagination;
	}

	public final String getProductId() {
		return this.productId;
	}

	public final ArrayList<BaseSearchResult> getSearch() {
		return this.search;
	}

	public final String getShortLink() {
		return this.shortLink;
	}

	public final SocialLogin getSocialLogin() {
		return this.socialLogin;
	}

	public final ArrayList<Suggestion> getSuggestions() {
		return this.suggestions;
	}

	public final TermsAndConditions getTsncs() {
		return this.tsncs;
	}

	public final String getUrl() {
		return this.url;
	}

	public final ArrayList<User> getUsers() {
		return this.users;
	}

	public final Validation getValidation() {
		return this.validation;
	}

	public final String getVerificationToken() {
		return this.verificationToken;
	}

	public final void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	public final void setBackgrounds(ArrayList<Image> backgrounds) {
		this.backgrounds = backgrounds;
	}

	public final void setBrands(List<? extends FilterResponse> brands) {
		this.brands = brands;
	}

	public final void setCategories(List<? extends FilterResponse> categories) {
		this.categories = categories;
	}

	public final void setCursor(String cursor) {
		this.cursor = cursor;
	}

	public final void setEntities(ApiResultEntities entities) {
		this.entities = entities;
	}

	public final void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public final void setFontColors(ArrayList<String> fontColors) {
		this.fontColors = fontColors;
	}

	public final void setFonts(ArrayList<FontResponse> fonts) {
		this.fonts = fonts;
	}

	public final void setMerchants(List<MerchantFilterResponse> merchants) {
		this.merchants = merchants;
	}

	public final void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}

	public final void setProductId(String productId) {
		this.productId = productId;
	}

	public final void setSearch(ArrayList<BaseSearchResult> search) {
		this.search = search;
	}

	public final void setShortLink(String shortLink) {
		this.shortLink = shortLink;
	}

	public final void setSocialLogin(SocialLogin socialLogin) {
		this.socialLogin = socialLogin;
	}

	public final void setSuggestions(ArrayList<Suggestion> suggestions) {
		this.suggestions = suggestions;
	}

	public final void setTsncs(TermsAndConditions tsncs) {
		this.tsncs = tsncs;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setUsers(ArrayList<User> users) {
		this.users = users;
	}

	public final void setValidation(Validation validation) {
		this.validation = validation;
	}

	public final void setVerificationToken(String verificationToken) {
		this.verificationToken = verificationToken;
	}
}
