/*
 * Wraps the slides payload, which is read from the JSON key entities but exposed as items through
 * getItems and setItems.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HomeSlidesResponse implements Serializable {

	@SerializedName("entities")
	private ApiEntities items;

	public final ApiEntities getItems() {
		return this.items;
	}

	public final void setItems(ApiEntities items) {
		this.items = items;
	}
}
