/*
 * Subtype of ApiHttpException that fromHttpException creates for HTTP status 403.
 */
package com.solnovan.exception

import com.solnovan.model.ErrorResponse

import retrofit2.HttpException

class ApiHttpForbiddenException(httpException: HttpException, response : ErrorResponse?) : ApiHttpException(httpException, response)
