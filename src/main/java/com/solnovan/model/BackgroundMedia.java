/*
 * Serializable Gson model of a background media item, with mutable fields mapped to the JSON keys
 * fontSlug, mediaId, mediaRef and image.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.response.Image;

import java.io.Serializable;

public final class BackgroundMedia implements Serializable {
   /**
    * mediaType is read from the JSON key fontSlug, not mediaType, so changing this annotation
    * changes which value Gson puts here.
    */
   @SerializedName("fontSlug")
   private String mediaType;
   @SerializedName("mediaId")
   private String id;
   @SerializedName("mediaRef")
   private String mediaRef;
   @SerializedName("image")
   private Image image;

   public final String getMediaType() {
      return this.mediaType;
   }

   public final void setMediaType(String mediaType) {
      this.mediaType = mediaType;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final String getMediaRef() {
      return this.mediaRef;
   }

   public final void setMediaRef(String mediaRef) {
      this.mediaRef = mediaRef;
   }

   public final Image getImage() {
      return this.image;
   }

   public final void setImage(Image image) {
      this.image = image;
   }
}
