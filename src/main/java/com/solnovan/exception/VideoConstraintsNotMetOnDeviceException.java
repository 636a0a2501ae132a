/*
 * Client-readable exception that creates one VideoConstraintsNotMetOnDeviceError per instance and
 * returns that same object on every getClientError call.
 */
package com.solnovan.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VideoConstraintsNotMetOnDeviceException extends ClientReadableException {
   private final ClientError clientErrorInfo = new VideoConstraintsNotMetOnDeviceError();

   @Override
   public ClientError getClientError() {
      return this.clientErrorInfo;
   }

   public VideoConstraintsNotMetOnDeviceException() {
      super();
   }
}
