/*
 * Wraps a single value under the JSON key resource. When Gson reads it, the concrete T must be
 * supplied as a full parameterized type.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ClaimResourceResponse<T> implements Serializable {

	@SerializedName("resource")
	private T resource;

	public final T getResource() {
		return this.resource;
	}

	public final void setResource(T resource) {
		this.resource = resource;
	}
}
