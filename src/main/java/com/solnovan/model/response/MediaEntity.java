/*
 * Describes one media item read from JSON: its reference, type and raw status string, plus an
 * optional Image, video, upload details and expiry Date. getMediaStatus turns the stored status
 * into a MediaStatus on each call, so it always follows the current string.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.ContentVideo;

import java.io.Serializable;
import java.util.Date;

public class MediaEntity implements Serializable {

    private Date expires;

    @SerializedName("image")
    private Image image;

    @SerializedName("mediaRef")
    private String mediaRef;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("status")
    private String status;

    @SerializedName("upload")
    private MediaEntityUpload upload;

    @SerializedName("video")
    private ContentVideo video;
    
    public final Date getExpires() {
        return this.expires;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getMediaRef() {
        return this.mediaRef;
    }

    public final MediaStatus getMediaStatus() {
        // Nothing is cached: after setStatus, the next call looks up the new string through
        // MediaStatus.Companion.getByServerString.
        return MediaStatus.Companion.getByServerString(this.status);
    }

    public final String getMediaType() {
        return this.mediaType;
    }

    public final String getStatus() {
        return this.status;
    }

    public final MediaEntityUpload getUpload() {
        return this.upload;
    }

    public final ContentVideo getVideo() {
        return this.video;
    }

    public final void setExpires(Date value) {
        this.expires = value;
    }

    public final void setImage(Image value) {
        this.image = value;
    }

    public final void setMediaRef(String value) {
        this.mediaRef = value;
    }

    public final void setMediaType(String value) {
        this.mediaType = value;
    }

    /**
     * Also changes what getMediaStatus returns.
     */
    public final void setStatus(String value) {
        this.status = value;
    }

    public final void setUpload(MediaEntityUpload value) {
        this.upload = value;
    }

    public final void setVideo(ContentVideo value) {
        this.video = value;
    }
}
