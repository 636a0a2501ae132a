package com.solnovan.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public class GenericMediaModel extends MediaModel {
   public static final int $stable = 0;

   @Override
   public String getLocalMediaUrl() {
      return this.getLocalStorageImageUrl();
   }

   @Override
   public void setLocalMediaUrl(String localMediaUrl) {
      // Receives the old URL before it is replaced; swapping these two calls would pass the new
      // one.
      this.shouldUpdateAbsolutePath(this.getLocalMediaUrl());
      this.setLocalStorageImageUrl(localMediaUrl);
   }

   @Override
   public String getRemoteMediaUri() {
      return this.getRemoteImageUri();
   }

   @Override
   public void setRemoteMediaUri(String remoteMediaUri) {
      this.setRemoteImageUri(remoteMediaUri);
   }
}
