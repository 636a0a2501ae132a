/*
 * A filter option with a label and a nullable hit count. It has no setters, so values arrive only
 * through reflective deserialization such as Gson's.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterResponse implements Serializable {

	@SerializedName("hits")
	private Integer hits;

	@SerializedName("label")
	private String label;

	public final Integer getHits() {
		return this.hits;
	}

	public final String getLabel() {
		return this.label;
	}
}
