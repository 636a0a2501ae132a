/*
 * Holds an upload URL and its expiry Date, both bound to JSON keys with plain accessors; how the
 * Date text is parsed depends on the Gson instance reading it.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class MediaEntityUpload implements Serializable {

    @SerializedName("expires")
    private Date expires;

    @SerializedName("url")
    private String url;

    public final Date getExpires() {
        return this.expires;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setExpires(Date value) {
        this.expires = value;
    }

    public final void setUrl(String value) {
        this.url = value;
    }

}
