/*
 * Referral reward terms read by Gson: a period held as a boxed Integer and a rate held as a
 * String.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class ReferralGroup {
    public final Integer getRewardPeriod() {
        return this.rewardPeriod;
    }

    public final void setRewardPeriod(Integer rewardPeriod) {
        this.rewardPeriod = rewardPeriod;
    }

    public final String getRewardRate() {
        return this.rewardRate;
    }

    public final void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    @SerializedName("rewardPeriod")
    private Integer rewardPeriod;
    /**
     * Because the rate is a String, any numeric use needs explicit parsing by the caller.
     */
    @SerializedName("rewardRate")
    private String rewardRate;
}
