/*
 * Holds a single coin total as a boxed Double, which is null when the JSON has no total key.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CoinsSummary implements Serializable {

	@SerializedName("total")
	private Double total;

	public final Double getTotal() {
		return this.total;
	}

	public final void setTotal(Double total) {
		this.total = total;
	}
}
