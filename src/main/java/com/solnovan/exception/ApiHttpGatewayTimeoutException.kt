/*
 * Subtype of ApiHttpException that fromHttpException creates for HTTP status 504.
 */
package com.solnovan.exception

import com.solnovan.model.ErrorResponse

import retrofit2.HttpException

class ApiHttpGatewayTimeoutException(httpException: HttpException, response : ErrorResponse?) : ApiHttpException(httpException, response)
