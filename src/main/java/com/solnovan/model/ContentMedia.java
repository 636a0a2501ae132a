/*
 * Serializable Gson model of one feed media item, holding an optional video, image and YouTube
 * entry along with its type string, ID, reference and product tags. It implements FeedMediaModel
 * with plain accessors. The derived internal media type comes from the interface's DefaultImpls
 * instead of a field.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.FeedMediaModel;
import com.solnovan.model.response.Image;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentMedia implements Serializable, FeedMediaModel {
   @SerializedName("video")
   private ContentVideo video;
   @SerializedName("image")
   private Image image;
   @SerializedName("youTube")
   private YouTube youTube;
   @SerializedName("mediaType")
   private String mediaType;
   @SerializedName("mediaRef")
   private String mediaRef;
   @SerializedName("mediaId")
   private String mediaId;
   @SerializedName("productTags")
   private ArrayList<PostTag> productTags;

   @Override
   public Image getImage() {
      return this.image;
   }

   @Override
   public ContentVideo getVideo() {
      return this.video;
   }

   @Override
   public YouTube getYouTube() {
      return this.youTube;
   }

   /**
    * Java cannot pick up the Kotlin interface's default body, so this calls
    * FeedMediaModel.DefaultImpls and passes this object as the receiver.
    */
   @Override
   public MediaType getInternalMediaType() {
      return FeedMediaModel.DefaultImpls.getInternalMediaType(this);
   }

   @Override
   public String getMediaId() {
      return this.mediaId;
   }

   @Override
   public String getMediaRef() {
      return this.mediaRef;
   }

   @Override
   public String getMediaType() {
      return this.mediaType;
   }

   /**
    * Returns the stored list itself, so a caller that modifies it also changes this model.
    */
   @Override
   public ArrayList<PostTag> getProductTags() {
      return this.productTags;
   }

   public void setImage(Image image) {
      this.image = image;
   }

   public void setMediaId(String mediaId) {
      this.mediaId = mediaId;
   }

   public void setMediaRef(String mediaRef) {
      this.mediaRef = mediaRef;
   }

   public void setMediaType(String mediaType) {
      this.mediaType = mediaType;
   }

   public void setProductTags(ArrayList<PostTag> productTags) {
      this.productTags = productTags;
   }

   public void setVideo(ContentVideo video) {
      this.video = video;
   }

   public void setYouTube(YouTube youTube) {
      this.youTube = youTube;
   }
}
