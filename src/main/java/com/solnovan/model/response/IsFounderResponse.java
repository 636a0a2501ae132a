/*
 * Wraps the single founderExists flag from a JSON response; as a boxed Boolean it is null when the
 * key is absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class IsFounderResponse {

    @SerializedName("founderExists")
    private Boolean founderExists;

    public final Boolean getFounderExists() {
        return founderExists;
    }

    public final void setFounderExists(Boolean founderExists) {
        this.founderExists = founderExists;
    }

}
