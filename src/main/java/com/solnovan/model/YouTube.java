/*
 * Refers to a video by its youTubeVideoId and carries a size list of integers. The class
 * implements YouTubeModel through plain accessors that store and return the list unchanged, and it
 * does not check the list's length or read meaning into its entries.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.YouTubeModel;

import java.io.Serializable;
import java.util.ArrayList;

public final class YouTube implements YouTubeModel, Serializable {
   @SerializedName("size")
   private ArrayList<Integer> size;
   @SerializedName("youTubeVideoId")
   private String youTubeVideoId;

   public ArrayList<Integer> getSize() {
      return this.size;
   }

   public String getYouTubeVideoId() {
      return this.youTubeVideoId;
   }

   public void setSize(ArrayList<Integer> size) {
      this.size = size;
   }

   public void setYouTubeVideoId(String youTubeVideoId) {
      this.youTubeVideoId = youTubeVideoId;
   }
}
