/*
 * Holds one feed post as parsed by Gson. It covers both PostType kinds by carrying caption fields
 * (body parts, image, string, media) next to question fields (question string and
 * QuestionBackground), and it does not check which of these groups is filled for a given postType.
 * The accessors store and return references unchanged, so lists such as likes and media are shared
 * with the caller. The counts and the likes list are separate values, and nothing here derives one
 * from the other or keeps them in step.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.FeedProductModel;
import com.solnovan.model.response.Image;
import com.solnovan.model.response.LikerUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Post implements Serializable {
   @SerializedName("captionBody")
   private ArrayList<CaptionBodyData> captionBody;
   @SerializedName("captionImage")
   private Image captionImage;
   @SerializedName("captionString")
   private String captionString;
   /**
    * Counts are boxed and are null when the key is missing, so incrementing one on a like or
    * comment needs a null check first.
    */
   @SerializedName("commentCount")
   private Integer commentCount;
   @SerializedName("createdAt")
   private Date createdAt;
   @SerializedName("currentUserLikes")
   private Boolean currentUserLikes;
   @SerializedName("likeCount")
   private Integer likeCount;
   @SerializedName("likeSummary")
   private LikeSummary likeSummary;
   /**
    * The liker list and likeCount are independent, e.g. a list of 3 likers can sit beside a count
    * of 40, so take totals from likeCount.
    */
   @SerializedName("likes")
   private List<LikerUser> likes;
   @SerializedName("media")
   private ArrayList<ContentMedia> media;
   @SerializedName("postId")
   private String postId;
   @SerializedName("postType")
   private PostType postType;
   /**
    * Holds only product ids as strings; the resolved product models go into products.
    */
   @SerializedName("productIds")
   private ArrayList<String> productIds;
   private ArrayList<FeedProductModel> products;
   @SerializedName("questionBackground")
   private QuestionBackground questionBackground;
   @SerializedName("questionString")
   private String questionString;
   @SerializedName("updatedAt")
   private Date updatedAt;
   @SerializedName("userId")
   private String userId;
   /**
    * Starts as false, so a post built without this key reads as unedited; setEdited(null) can
    * still store null.
    */
   @SerializedName("isEdited")
   private Boolean isEdited = false;

   public final ArrayList<CaptionBodyData> getCaptionBody() {
      return this.captionBody;
   }

   public final Image getCaptionImage() {
      return this.captionImage;
   }

   public final String getCaptionString() {
      return this.captionString;
   }

   public final Integer getCommentCount() {
      return this.commentCount;
   }

   public final Date getCreatedAt() {
      return this.createdAt;
   }

   public final Boolean getCurrentUserLikes() {
      return this.currentUserLikes;
   }

   public final Integer getLikeCount() {
      return this.likeCount;
   }

   public final LikeSummary getLikeSummary() {
      return this.likeSummary;
   }

   public final List<LikerUser> getLikes() {
      return this.likes;
   }

   public final ArrayList<ContentMedia> getMedia() {
      return this.media;
   }

   public final String getPostId() {
      return this.postId;
   }

   public final PostType getPostType() {
      return this.postType;
   }

   public final ArrayList<String> getProductIds() {
      return this.productIds;
   }

   public final ArrayList<FeedProductModel> getProducts() {
      return this.products;
   }

   public final QuestionBackground getQuestionBackground() {
      return this.questionBackground;
   }

   public final String getQuestionString() {
      return this.questionString;
   }

   public final Date getUpdatedAt() {
      return this.updatedAt;
   }

   public final String getUserId() {
      return this.userId;
   }

   /**
    * Returns the boxed value, which can be null after setEdited(null), so callers should test it
    * with Boolean.TRUE.equals rather than unbox it.
    */
   public final Boolean isEdited() {
      return this.isEdited;
   }

   public final void setCaptionBody(ArrayList<CaptionBodyData> captionBody) {
      this.captionBody = captionBody;
   }

   public final void setCaptionImage(final Image captionImage) {
      this.captionImage = captionImage;
   }

   public final void setCaptionString(final String captionString) {
      this.captionString = captionString;
   }

   public final void setCommentCount(final Integer commentCount) {
      this.commentCount = commentCount;
   }

   public final void setCreatedAt(final Date createdAt) {
      this.createdAt = createdAt;
   }

   public final void setCurrentUserLikes(final Boolean currentUserLikes) {
      this.currentUserLikes = currentUserLikes;
   }

   public final void setEdited(final Boolean isEdited) {
      this.isEdited = isEdited;
   }

   public final void setLikeCount(final Integer likeCount) {
      this.likeCount = likeCount;
   }

   public final void setLikeSummary(final LikeSummary likeSummary) {
      this.likeSummary = likeSummary;
   }

   public final void setLikes(List<LikerUser> likes) {
      this.likes = likes;
   }

   public final void setMedia(ArrayList<ContentMedia> media) {
      this.media = media;
   }

   public final void setPostId(String postId) {
      this.postId = postId;
   }

   public final void setPostType(final PostType postType) {
      this.postType = postType;
   }

   public final void setProductIds(ArrayList<String> productIds) {
      this.productIds = productIds;
   }

   public final void setProducts(ArrayList<FeedProductModel> products) {
      this.products = products;
   }

   public final void setQuestionBackground(final QuestionBackground questionBackground) {
      this.questionBackground = questionBackground;
   }

   public final void setQuestionString(final String questionString) {
      this.questionString = questionString;
   }

   public final void setUpdatedAt(final Date updatedAt) {
      this.updatedAt = updatedAt;
   }

   public final void setUserId(final String userId) {
      this.userId = userId;
   }
}
