/*
 * Serializable error contract exposing an integer code and a message string that takes variadic
 * format arguments.
 */
package com.solnovan.exception;

import java.io.Serializable;

public interface WeShopBaseError extends Serializable {
   String getErrorMessageString(String... formatArgs);

   int getErrorCode();
}
