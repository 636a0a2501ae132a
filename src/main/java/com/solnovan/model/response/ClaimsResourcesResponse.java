/*
 * Wraps one value under the JSON key resources. T is the type of the whole payload, which may
 * itself be a list.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ClaimsResourcesResponse<T> implements Serializable {

	@SerializedName("resources")
	private T resources;

	public final T getResources() {
		return this.resources;
	}

	public final void setResources(T resources) {
		this.resources = resources;
	}
}
