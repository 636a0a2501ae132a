/*
 * Serializable Gson model of a video with a type, a URL and a size list; it has no setters, so
 * only Gson's reflection fills it.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.LoadableVideoModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContentVideo implements Serializable, LoadableVideoModel {
   @SerializedName("videoType")
   private String videoType;
   @SerializedName("videoUrl")
   private String videoUrl;
   @SerializedName("size")
   private ArrayList<Integer> size;

   @Override
   public ArrayList<Integer> getSize() {
      return this.size;
   }

   /**
    * The video URL doubles as the ID, so videos with equal URLs share an ID and a null URL gives a
    * null ID.
    */
   @Override
   public String getId() {
      return this.getVideoUrl();
   }

   @Override
   public String getVideoType() {
      return this.videoType;
   }

   @Override
   public String getVideoUrl() {
      return this.videoUrl;
   }
}
