/*
 * Subtype of ApiHttpException that fromHttpException creates for HTTP status 502.
 */
package com.solnovan.exception

import com.solnovan.model.ErrorResponse

import retrofit2.HttpException

class ApiHttpBadGatewayException(httpException: HttpException, response : ErrorResponse?) : ApiHttpException(httpException, response)
