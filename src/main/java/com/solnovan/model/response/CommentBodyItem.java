/*
 * One piece of a comment or caption body, holding text, url, hashtag and user fields plus four
 * classification flags, exposed through CaptionBodyModel. The content fields map to JSON keys
 * through @SerializedName.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.CaptionBodyModel;

import java.io.Serializable;

public final class CommentBodyItem implements Serializable, CaptionBodyModel {

	@SerializedName("hashtag")
	private String hashtag;
	private boolean isItHashtag;
	private boolean isMentionNonBlockedUser;
	private boolean isTextOrMentionBlockedUser;
	private boolean isUrl;

	@SerializedName("text")
	private String text;

	@SerializedName("url")
	private String url;

	@SerializedName("userId")
	private String userId;

	@SerializedName("username")
	private String username;

	@Override
	public String getHashtag() {
		return this.hashtag;
	}

	@Override
	public String getText() {
		return this.text;
	}

	@Override
	public String getUrl() {
		return this.url;
	}

	@Override
	public String getUserId() {
		return this.userId;
	}

	@Override
	public String getUsername() {
		return this.username;
	}

	@Override
	public boolean isItHashtag() {
		return this.isItHashtag;
	}

	@Override
	public boolean isMentionNonBlockedUser() {
		return this.isMentionNonBlockedUser;
	}

	@Override
	public boolean isTextOrMentionBlockedUser() {
		return this.isTextOrMentionBlockedUser;
	}

	@Override
	public boolean isUrl() {
		return this.isUrl;
	}

	@Override
	public void setHashtag(String hashtag) {
		this.hashtag = hashtag;
	}

	@Override
	public void setItHashtag(boolean isItHashtag) {
		this.isItHashtag = isItHashtag;
	}

	@Override
	public void setMentionNonBlockedUser(boolean isMentionNonBlockedUser) {
		this.isMentionNonBlockedUser = isMentionNonBlockedUser;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void setTextOrMentionBlockedUser(boolean isTextOrMentionBlockedUser) {
		this.isTextOrMentionBlockedUser = isTextOrMentionBlockedUser;
	}

	/**
	 * Overloads setUrl by parameter type: this version sets the isUrl flag, while setUrl(String)
	 * below sets the link text. A call such as setUrl(null) resolves to the String version,
	 * because a boolean cannot be null.
	 */
	@Override
	public void setUrl(boolean isUrl) {
		this.isUrl = isUrl;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public void setUsername(String username) {
		this.username = username;
	}
}
