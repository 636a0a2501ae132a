/*
 * Pairs an amount with its currency string, and both may be null. The class can be extended, but
 * its accessors are final, so subclasses cannot change them.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrencyValue implements Serializable {

	@SerializedName("amount")
	private Double amount;

	@SerializedName("currency")
	private String currency;

	public final Double getAmount() {
		return this.amount;
	}

	public final String getCurrency() {
		return this.currency;
	}

	public final void setAmount(Double amount) {
		this.amount = amount;
	}

	public final void setCurrency(String currency) {
		this.currency = currency;
	}
}
