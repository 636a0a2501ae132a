/*
 * Describes one dashboard FAQ card as three strings, a title, an image address and a destination
 * address, each null when missing from the JSON. The class can be subclassed, but its accessors
 * are final.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashboardFaqCards implements Serializable {

	@SerializedName("destinationUrl")
	private String destinationUrl;

	@SerializedName("imageUrl")
	private String imageUrl;

	@SerializedName("titleText")
	private String titleText;

	public final String getDestinationUrl() {
		return this.destinationUrl;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final String getTitleText() {
		return this.titleText;
	}

	public final void setDestinationUrl(String destinationUrl) {
		this.destinationUrl = destinationUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setTitleText(String titleText) {
		this.titleText = titleText;
	}
}
