/*
 * Holds a cursor string and a hit count from a paged JSON response; hits is a boxed Integer, so it
 * stays null when the key is absent.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pagination implements Serializable {

    @SerializedName("cursor")
    private String cursor;

    @SerializedName("hits")
    private Integer hits;

    public final String getCursor() {
        return cursor;
    }

    public final Integer getHits() {
        return hits;
    }

    public final void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public final void setHits(Integer hits) {
        this.hits = hits;
    }

}
