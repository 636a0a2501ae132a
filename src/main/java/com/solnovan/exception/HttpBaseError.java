/*
 * Marker subtype of WeShopBaseError that adds no members of its own.
 */
package com.solnovan.exception;

public interface HttpBaseError extends WeShopBaseError {
}
