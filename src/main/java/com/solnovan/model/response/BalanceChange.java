/*
 * Carries four numbers that describe a balance movement, each a boxed Double that is null when the
 * JSON omits it, so unboxing one without a check can throw. Nothing here derives change or
 * changePercent from the two totals; all four are stored exactly as received or set.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class BalanceChange {

	@SerializedName("change")
	private Double change;

	@SerializedName("changePercent")
	private Double changePercent;

	@SerializedName("currentTotal")
	private Double currentTotal;

	@SerializedName("previousTotal")
	private Double previousTotal;

	public final Double getChange() {
		return this.change;
	}

	public final Double getChangePercent() {
		return this.changePercent;
	}

	public final Double getCurrentTotal() {
		return this.currentTotal;
	}

	public final Double getPreviousTotal() {
		return this.previousTotal;
	}

	public final void setChange(Double change) {
		this.change = change;
	}

	public final void setChangePercent(Double changePercent) {
		this.changePercent = changePercent;
	}

	public final void setCurrentTotal(Double currentTotal) {
		this.currentTotal = currentTotal;
	}

	public final void setPreviousTotal(Double previousTotal) {
		this.previousTotal = previousTotal;
	}
}
