/*
 * Serializable caption segment that Gson fills from the text, hashtag, username, userId and url
 * keys. It also carries four boolean flags that classify the segment. It implements
 * CaptionBodyModel with plain getters and setters only, so it holds no parsing or classification
 * logic itself.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;
import com.solnovan.model.abstracted.CaptionBodyModel;

import java.io.Serializable;

public final class CaptionBodyData implements Serializable, CaptionBodyModel {
   @SerializedName("text")
   private String text;
   @SerializedName("hashtag")
   private String hashtag;
   @SerializedName("username")
   private String username;
   @SerializedName("userId")
   private String userId;
   @SerializedName("url")
   private String url;
   /**
    * These four flags have no SerializedName, so Gson maps them by field name when such keys
    * appear; otherwise they default to false.
    */
   private boolean isMentionNonBlockedUser;
   private boolean isTextOrMentionBlockedUser;
   private boolean isItHashtag;
   private boolean isUrl;

   @Override
   public String getText() {
      return this.text;
   }

   @Override
   public void setText(String text) {
      this.text = text;
   }

   @Override
   public String getHashtag() {
      return this.hashtag;
   }

   @Override
   public void setHashtag(String hashtag) {
      this.hashtag = hashtag;
   }

   @Override
   public String getUsername() {
      return this.username;
   }

   @Override
   public void setUsername(String username) {
      this.username = username;
   }

   @Override
   public String getUserId() {
      return this.userId;
   }

   @Override
   public void setUserId(String userId) {
      this.userId = userId;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public void setUrl(String url) {
      this.url = url;
   }

   @Override
   public boolean isMentionNonBlockedUser() {
      return this.isMentionNonBlockedUser;
   }

   @Override
   public void setMentionNonBlockedUser(boolean isMentionNonBlockedUser) {
      this.isMentionNonBlockedUser = isMentionNonBlockedUser;
   }

   @Override
   public boolean isTextOrMentionBlockedUser() {
      return this.isTextOrMentionBlockedUser;
   }

   @Override
   public void setTextOrMentionBlockedUser(boolean isTextOrMentionBlockedUser) {
      this.isTextOrMentionBlockedUser = isTextOrMentionBlockedUser;
   }

   @Override
   public boolean isItHashtag() {
      return this.isItHashtag;
   }

   @Override
   public void setItHashtag(boolean isItHashtag) {
      this.isItHashtag = isItHashtag;
   }

   @Override
   public boolean isUrl() {
      return this.isUrl;
   }

   /**
    * setUrl is overloaded: the String form sets the url field and this boolean form sets the isUrl
    * flag, so the argument type decides which field changes.
    */
   @Override
   public void setUrl(boolean isUrl) {
      this.isUrl = isUrl;
   }
}
