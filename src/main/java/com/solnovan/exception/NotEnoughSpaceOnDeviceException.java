/*
 * Client-readable exception whose getClientError always returns
 * PostEditorClientReadableError.NOT_ENOUGH_SPACE_ON_DEVICE_EXCEPTION.
 */
package com.solnovan.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NotEnoughSpaceOnDeviceException extends ClientReadableException {
   @Override
   public PostEditorClientReadableError getClientError() {
      return PostEditorClientReadableError.NOT_ENOUGH_SPACE_ON_DEVICE_EXCEPTION;
   }

   public NotEnoughSpaceOnDeviceException() {
      super();
   }
}
