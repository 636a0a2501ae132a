/*
 * Holds merchant flags and an identifier, read from JSON by Gson, for subclasses to share.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseMerchant implements Serializable {

	@SerializedName("available")
	private Boolean available;

	@SerializedName("inSearch")
	private Boolean inSearch;

	/**
	 * Gson reads this from either merchantId or merchant_id, and writes it as merchantId.
	 */
	@SerializedName(alternate = {"merchant_id"}, value = "merchantId")
	private String merchantId;

	@SerializedName("isVisible")
	private Boolean isVisible;

	public final Boolean getAvailable() {
		return this.available;
	}

	public final Boolean getInSearch() {
		return this.inSearch;
	}

	/**
	 * Left non-final, unlike the flag accessors, so a subclass may override how the id is read or
	 * stored.
	 */
	public String getMerchantId() {
		return this.merchantId;
	}

	/**
	 * Returns a Boolean that is null when the key was absent, and using it directly in an if
	 * statement unboxes it and throws on null.
	 */
	public final Boolean isVisible() {
		return this.isVisible;
	}

	public final void setAvailable(Boolean available) {
		this.available = available;
	}

	public final void setInSearch(Boolean inSearch) {
		this.inSearch = inSearch;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public final void setVisible(Boolean isVisible) {
		this.isVisible = isVisible;
	}
}
