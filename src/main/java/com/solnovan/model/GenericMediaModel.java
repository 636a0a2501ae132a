/*
 * Media model that maps the generic local and remote media URL accessors onto MediaModel's
 * image-specific storage. Local reads and writes go through the local storage image URL pair and
 * remote ones through the remote image URI pair, so both names share one stored value.
 */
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
      // Receives the new URL, as the model's constructor does with its first one.
      this.shouldUpdateAbsolutePath(localMediaUrl);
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
