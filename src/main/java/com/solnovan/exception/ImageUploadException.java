/*
 * Client-readable exception that picks its client error from whatever cause is set on it: timeout,
 * image too large, or generic.
 */
package com.solnovan.exception;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.rest.enums.WeShopClientReadableError;
import com.solnovan.rest.enums.WeShopHttpError;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

@StabilityInferred(parameters = 1)
public final class ImageUploadException extends ClientReadableException {
   public ImageUploadException() {
      super();
   }

   @Override
   public WeShopClientReadableError getClientError() {
      Throwable cause = this.getCause();
      WeShopClientReadableError error;
      // Socket timeouts and unknown hosts are tested first and map to the timeout error. A null
      // cause fails every instanceof test and ends up generic.
      if (!(cause instanceof SocketTimeoutException) && !(cause instanceof UnknownHostException)) {
         // Only an HttpException whose status equals IMAGE_TOO_LARGE's code maps to the too-large
         // error; other HTTP statuses are generic.
         if (cause instanceof HttpException && ((HttpException)cause).code() == WeShopHttpError.IMAGE_TOO_LARGE.getErrorCode()) {
            error = WeShopClientReadableError.IMAGE_UPLOAD_TOO_LARGE_FAILURE;
         } else {
            error = WeShopClientReadableError.IMAGE_UPLOAD_GENERIC_FAILURE;
         }
      } else {
         error = WeShopClientReadableError.IMAGE_UPLOAD_TIMEOUT_FAILURE;
      }

      return error;
   }
}
