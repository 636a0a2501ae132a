/*
 * Final throwable carrying a message, with the cause attached through initCause only when
 * non-null, so a null cause stays unset.
 */
package com.solnovan.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class CropImageException extends Throwable {
   public CropImageException(String message, Throwable cause) {
      super(message);
      if (cause != null) {
         this.initCause(cause);
      }
   }
}
