/*
 * Serializable Gson model of likes: a list of liker users plus a count of other likers.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.response.LikerUser;

import java.io.Serializable;
import java.util.List;

public final class LikeSummary implements Serializable {
   /**
    * Boxed Integer, so a missing otherLikersCount key stays null rather than 0, and unboxing it
    * unchecked throws NullPointerException.
    */
   @SerializedName("otherLikersCount")
   private Integer otherLikersCount;
   @SerializedName("likerUsers")
   private List<LikerUser> likerUsers;

   public final Integer getOtherLikersCount() {
      return this.otherLikersCount;
   }

   public final void setOtherLikersCount(Integer otherLikersCount) {
      this.otherLikersCount = otherLikersCount;
   }

   public final List<LikerUser> getLikerUsers() {
      return this.likerUsers;
   }

   public final void setLikerUsers(List<LikerUser> likerUsers) {
      this.likerUsers = likerUsers;
   }
}
