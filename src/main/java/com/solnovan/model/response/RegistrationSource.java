/*
 * Holds a single reward rate read from JSON as a String, which is null when the key is absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class RegistrationSource {
    public final String getRewardRate() {
        return this.rewardRate;
    }

    public final void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    @SerializedName("rewardRate")
    private String rewardRate;
}
