package com.solnovan.exception;

/**
 * Base interface for errors that the client is aware of.
 */
public interface ClientError extends WeShopBaseError {
}
