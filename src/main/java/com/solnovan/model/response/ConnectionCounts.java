/*
 * Holds follower and following totals as nullable Integers read from JSON.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class ConnectionCounts {

	@SerializedName("followers")
	private Integer followersCount;

	/**
	 * The JSON key is followees while the field and accessors say following, so a search for one
	 * name will not find the other.
	 */
	@SerializedName("followees")
	private Integer followingCount;

	public final Integer getFollowersCount() {
		return this.followersCount;
	}

	public final Integer getFollowingCount() {
		return this.followingCount;
	}

	public final void setFollowersCount(Integer followersCount) {
		this.followersCount = followersCount;
	}

	public final void setFollowingCount(Integer followingCount) {
		this.followingCount = followingCount;
	}
}
