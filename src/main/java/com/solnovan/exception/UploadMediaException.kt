/*
 * Throwable for a failed media upload, holding only its message.
 */
package com.solnovan.exception

class UploadMediaException(message: String) : Throwable(message)
