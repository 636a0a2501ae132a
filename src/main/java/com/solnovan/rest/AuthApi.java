/*
 * Declares Retrofit endpoints for account registration, each POSTing its request object as the
 * body and returning an RxJava Single of the generic ApiResponse; the HTTP call runs only once the
 * Single is subscribed.
 */
package com.solnovan.rest;

import com.solnovan.model.FinishLightRegistrationRequest;
import com.solnovan.model.FullRegisterRequest;
import com.solnovan.model.LightRegisterRequest;
import com.solnovan.model.RegisterRequest;
import com.solnovan.model.response.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("auth/register")
    Single<ApiResponse> register(@Body RegisterRequest registerRequest);

    /**
     * Each registration flavour posts to its own path under auth/ with its own request type.
     */
    @POST("auth/light-registration")
    Single<ApiResponse> registerLight(
            @Body LightRegisterRequest lightRegisterRequest);

    @POST("auth/full-registration")
    Single<ApiResponse> completeRegistration(
            @Body FullRegisterRequest fullRegisterRequest);

    @POST("auth/light-registration-token")
    Single<ApiResponse> finishLightRegistration(
            @Body FinishLightRegistrationRequest finishLightRegistrationRequest);

}
