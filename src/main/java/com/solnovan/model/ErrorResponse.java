/*
 * Serializable Gson model of an error body, holding message text and two separate integer codes,
 * errorCode and code.
 */
package com.solnovan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ErrorResponse implements Serializable {
   /**
    * Both codes are boxed Integers, so a missing JSON key leaves null instead of 0.
    */
   @SerializedName("errorCode")
   private Integer errorCode;
   @SerializedName("message")
   private String message;
   @SerializedName("code")
   private Integer code;

   public final Integer getErrorCode() {
      return this.errorCode;
   }

   public final void setErrorCode(Integer errorCode) {
      this.errorCode = errorCode;
   }

   public final String getMessage() {
      return this.message;
   }

   public final void setMessage(String message) {
      this.message = message;
   }

   public final Integer getCode() {
      return this.code;
   }

   public final void setCode(Integer code) {
      this.code = code;
   }
}
