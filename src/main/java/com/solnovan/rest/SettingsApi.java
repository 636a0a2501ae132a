/*
 * Declares Retrofit endpoints for the signed-in user's settings under users/me/settings, plus
 * disconnecting a social network, each returning a Single of ApiResponse.
 */
package com.solnovan.rest;

import com.solnovan.model.request.SocialLinkRequest;
import com.solnovan.model.request.UpdateUserRequest;
import com.solnovan.model.response.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface SettingsApi {

    /**
     * All four PUT updates share UpdateUserRequest as the body; the path distinguishes which
     * setting is targeted.
     */
    @PUT("users/me/settings/marketing-emails")
    Single<ApiResponse> putUpdateUserMarketingEmails(@Body UpdateUserRequest updateUserRequest);

    @PUT("users/me/settings/email")
    Single<ApiResponse> putUpdateUserEmail(@Body UpdateUserRequest updateUserRequest);

    @PUT("users/me/settings/names")
    Single<ApiResponse> putUpdateUserNames(@Body UpdateUserRequest updateUserRequest);

    @PUT("users/me/settings/affinity-categories")
    Single<ApiResponse> updateAffinityCategories(@Body UpdateUserRequest updateUserRequest);

    /**
     * Deactivation sends no body.
     */
    @POST("users/me/settings/deactivate")
    Single<ApiResponse> deactivateAccount();

    @POST("social/disconnect")
    Single<ApiResponse> disconnectSocialNetwork(@Body SocialLinkRequest socialLinkRequest);
}
