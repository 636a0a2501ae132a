/*
 * Abstract throwable whose cause is attached through initCause only when non-null, so a null cause
 * stays unset and can still be set later.
 */
package com.solnovan.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class BuyLinkException extends Throwable {
   public BuyLinkException(String message, Throwable cause) {
      super(message);
      if (cause != null) {
         this.initCause(cause);
      }
   }
}
