/*
 * Describes one home feed slide: background choices, a headline and a superscript each with its
 * own colour, a link, an id and a position. Every field except order is nullable and comes from
 * the JSON key of the same name. Nothing here checks colour formats or decides which of the
 * background colour, image or video is shown.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HomeFeedSlide implements Serializable {

	@SerializedName("backgroundColour")
	private String backgroundColour;

	@SerializedName("backgroundImage")
	private String backgroundImage;

	@SerializedName("backgroundVideo")
	private String backgroundVideo;

	@SerializedName("headlineColour")
	private String headlineColour;

	@SerializedName("headlineTitle")
	private String headlineTitle;

	/**
	 * Boxed, so it is null when the JSON has no homeFeedSlideId, unlike order below.
	 */
	@SerializedName("homeFeedSlideId")
	private Integer homeFeedSlideId;
	private long order;

	@SerializedName("superscriptColour")
	private String superscriptColour;

	@SerializedName("superscriptTitle")
	private String superscriptTitle;

	@SerializedName("url")
	private String url;

	public final String getBackgroundColour() {
		return this.backgroundColour;
	}

	public final String getBackgroundImage() {
		return this.backgroundImage;
	}

	public final String getBackgroundVideo() {
		return this.backgroundVideo;
	}

	public final String getHeadlineColour() {
		return this.headlineColour;
	}

	public final String getHeadlineTitle() {
		return this.headlineTitle;
	}

	public final Integer getHomeFeedSlideId() {
		return this.homeFeedSlideId;
	}

	/**
	 * Returns 0 rather than null for a slide whose order was never set, so a caller cannot tell an
	 * unset order from an explicit 0.
	 */
	public final long getOrder() {
		return this.order;
	}

	public final String getSuperscriptColour() {
		return this.superscriptColour;
	}

	public final String getSuperscriptTitle() {
		return this.superscriptTitle;
	}

	public final String getUrl() {
		return this.url;
	}

	public final void setBackgroundColour(String backgroundColour) {
		this.backgroundColour = backgroundColour;
	}

	public final void setBackgroundImage(String backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public final void setBackgroundVideo(String backgroundVideo) {
		this.backgroundVideo = backgroundVideo;
	}

	public final void setHeadlineColour(String headlineColour) {
		this.headlineColour = headlineColour;
	}

	public final void setHeadlineTitle(String headlineTitle) {
		this.headlineTitle = headlineTitle;
	}

	public final void setHomeFeedSlideId(Integer homeFeedSlideId) {
		this.homeFeedSlideId = homeFeedSlideId;
	}

	public final void setOrder(long order) {
		this.order = order;
	}

	public final void setSuperscriptColour(String superscriptColour) {
		this.superscriptColour = superscriptColour;
	}

	public final void setSuperscriptTitle(String superscriptTitle) {
		this.superscriptTitle = superscriptTitle;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
