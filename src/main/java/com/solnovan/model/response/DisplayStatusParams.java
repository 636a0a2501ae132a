/*
 * Pairs a period label with a nullable Integer value. Nothing here validates the period string or
 * relates it to the value.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DisplayStatusParams implements Serializable {

	@SerializedName("period")
	private String period;

	@SerializedName("value")
	private Integer value;

	public final String getPeriod() {
		return this.period;
	}

	public final Integer getValue() {
		return this.value;
	}

	public final void setPeriod(String period) {
		this.period = period;
	}

	public final void setValue(Integer value) {
		this.value = value;
	}
}
