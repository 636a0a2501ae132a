/*
 * Ties a productId to a position given as a list of floats. The class implements PostTagModel
 * through plain accessors that store and return the list unchanged, and it does not check how many
 * coordinates the list holds.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.PostTagModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PostTag implements PostTagModel, Serializable {
   @SerializedName("position")
   private ArrayList<Float> position;
   @SerializedName("productId")
   private String productId;

   public ArrayList<Float> getPosition() {
      return this.position;
   }

   public String getProductId() {
      return this.productId;
   }

   public void setPosition(ArrayList<Float> position) {
      this.position = position;
   }

   public void setProductId(String productId) {
      this.productId = productId;
   }
}
