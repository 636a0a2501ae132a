/*
 * Subtype of ApiHttpException that fromHttpException creates for HTTP status 401.
 */
package com.solnovan.exception

import com.solnovan.model.ErrorResponse

import retrofit2.HttpException

class ApiHttpUnauthorisedException(httpException: HttpException, response : ErrorResponse?) : ApiHttpException(httpException, response)
