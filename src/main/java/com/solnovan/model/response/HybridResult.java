/*
 * One merchant hit inside a search result's hybrid list. It carries the merchant's id, name, two
 * image addresses, a link, a display value and a reward rate, and every field is nullable and read
 * from the JSON key of the same name.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HybridResult implements Serializable {

	/**
	 * Reads only the merchantId key, because unlike BaseMerchant there is no merchant_id alternate
	 * here.
	 */
	@SerializedName("merchantId")
	private String merchantId;

	@SerializedName("merchantImageSmall")
	private String merchantImageSmall;

	@SerializedName("merchantImageSrc")
	private String merchantImageSrc;

	@SerializedName("name")
	private String name;

	/**
	 * A boxed Double, so it is null when the JSON omits it. Nothing here converts it to a
	 * percentage or checks its range.
	 */
	@SerializedName("purchaseRewardRate")
	private Double purchaseRewardRate;

	@SerializedName("url")
	private String url;

	@SerializedName("value")
	private String value;

	public final String getMerchantId() {
		return this.merchantId;
	}

	public final String getMerchantImageSmall() {
		return this.merchantImageSmall;
	}

	public final String getMerchantImageSrc() {
		return this.merchantImageSrc;
	}

	public final String getName() {
		return this.name;
	}

	public final Double getPurchaseRewardRate() {
		return this.purchaseRewardRate;
	}

	public final String getUrl() {
		return this.url;
	}

	public final String getValue() {
		return this.value;
	}

	public final void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public final void setMerchantImageSmall(String merchantImageSmall) {
		this.merchantImageSmall = merchantImageSmall;
	}

	public final void setMerchantImageSrc(String merchantImageSrc) {
		this.merchantImageSrc = merchantImageSrc;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setPurchaseRewardRate(Double purchaseRewardRate) {
		this.purchaseRewardRate = purchaseRewardRate;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
