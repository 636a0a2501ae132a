/*
 * Declares Retrofit endpoints for withdrawal requests, withdrawal PIN request and validation,
 * address lookup by postcode and withdrawal calculation, each returning a Single that sends its
 * request on subscription and yields an ApiResponse. calculateWithdrawal takes gbpAmount as an
 * int, so only whole amounts can be sent.
 */
package com.solnovan.api;

import com.solnovan.model.request.PinCodeValidateRequest;
import com.solnovan.model.request.WithdrawalRequest;
import com.solnovan.model.response.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WithdrawalApi {

    @POST("withdrawal/request")
    Single<ApiResponse> request(@Body WithdrawalRequest request);

    @POST("withdrawal/pin-request")
    Single<ApiResponse> requestPinCode();

    @POST("withdrawal/pin-validate")
    Single<ApiResponse> validatePinCode(@Body PinCodeValidateRequest request);

    @GET("address/lookup")
    Single<ApiResponse> lookupAddress(@Query("postcode") String postcode);

    @GET("withdrawal/calculate")
    Single<ApiResponse> calculateWithdrawal(@Query("gbpAmount") int gbpAmount);
}
