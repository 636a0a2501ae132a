/*
 * Client-readable exception with no message or cause of its own, whose getClientError always
 * returns IMAGE_CROP_FAILURE.
 */
package com.solnovan.exception;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.rest.enums.WeShopClientReadableError;

@StabilityInferred(parameters = 1)
public final class ImageCropFailureException extends ClientReadableException {
   @Override
   public WeShopClientReadableError getClientError() {
      return WeShopClientReadableError.IMAGE_CROP_FAILURE;
   }

   public ImageCropFailureException() {
      super();
   }
}
