/*
 * Declares Retrofit endpoints for the platform service: password-forgot requests, claims lookups,
 * claim image upload and claim creation, push and email notification settings, JISA requests,
 * direct merchants and a terms reset. Each method returns an RxJava Single, so a request is sent
 * only when that Single is subscribed, and it yields one parsed body or one error. DefaultImpls
 * supplies default arguments for getJISAList through a bit mask.
 */
package com.solnovan.api;

import com.solnovan.model.request.ClaimRequest;
import com.solnovan.model.request.ForgotPasswordRequest;
import com.solnovan.model.request.NewJISARequest;
import com.solnovan.model.request.NewPasswordRequest;
import com.solnovan.model.request.NotificationSettingsUpdateRequest;
import com.solnovan.model.request.PinCodeValidateRequest;
import com.solnovan.model.response.ApiResponse;
import com.solnovan.model.response.ClaimClicks;
import com.solnovan.model.response.ClaimDuplicates;
import com.solnovan.model.response.ClaimMerchant;
import com.solnovan.model.response.ClaimPhotoUpload;
import com.solnovan.model.response.ClaimResourceResponse;
import com.solnovan.model.response.ClaimResponse;
import com.solnovan.model.response.ClaimsResourcesResponse;
import com.solnovan.model.response.NotificationsSettingsWrapper;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlatformJsApi {

    @POST("users/password-forgot/request")
    Single<ApiResponse> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("users/password-forgot/pin-validate")
    Single<ApiResponse> pinValidate(@Body PinCodeValidateRequest request);

    @POST("users/password-forgot/change-confirm")
    Single<ApiResponse> confirmPasswordChange(@Body NewPasswordRequest request);

    @GET("claims/clicks-and-purchases-by-claim-type/{type}/{merchantId}")
    Single<ClaimsResourcesResponse<ClaimClicks>> getMerchantClicksByClaimType(@Path("type") String claimType, @Path("merchantId") String merchantId);

    /**
     * Each query value is sent under the name in its annotation, except merchantClickId, which
     * goes out as clickId. Retrofit leaves out any query parameter whose value is null, so a
     * caller can pass null for an identifier it does not have.
     */
    @GET("claims/duplicate")
    Single<ClaimResourceResponse<ClaimDuplicates>> checkClaimForDuplicates(@Query("type") String claimType,
                                                                                   @Query("saleId") String saleId,
                                                                                   @Query("merchantSaleId") String merchantSaleId,
                                                                                   @Query("clickId") String merchantClickId);

    @GET("claims/merchants-by-claim-type/{type}")
    Single<ClaimsResourcesResponse<List<ClaimMerchant>>> getMerchantsByClaimType(@Path("type") String claimType);

    @Multipart
    @POST("/claims/images/upload")
    Single<ClaimResourceResponse<ClaimPhotoUpload>> onUploadImage(@Part MultipartBody.Part photo);

    @POST("/claims")
    Single<ClaimResourceResponse<ClaimResponse>> onCreateClaim(@Body ClaimRequest requestBody);

    @GET("users/{id}/push-notification-settings")
    Single<NotificationsSettingsWrapper.NotificationsSettingsResponse> getPushNotificationsSettings(@Path("id") String userId);

    @POST("users/{id}/push-notification-settings")
    Single<ApiResponse> updatePushNotificationsSettings(@Path("id") String userId, @Body NotificationSettingsUpdateRequest request);

    @GET("users/{id}/email-notification-settings")
    Single<NotificationsSettingsWrapper.NotificationsSettingsResponse> getEmailNotificationsSettings(@Path("id") String userId);

    @POST("users/{id}/email-notification-settings")
    Single<ApiResponse> updateEmailNotificationsSettings(@Path("id") String userId, @Body NotificationSettingsUpdateRequest request);

    @POST("jisa-requests")
    Single<ApiResponse> sendJISARequest(@Body NewJISARequest request);

    @GET("merchants/direct")
    Single<ApiResponse> getMerchants();

    @POST("tsncs/reset")
    Single<ApiResponse> resetTsnCs();

    /**
     * A null cursor is left out of the query by Retrofit, while limit is a primitive and is always
     * sent.
     */
    @GET("jisa-requests")
    Single<ApiResponse> getJISAList(@Query("cursor") String currentCursor, @Query("limit") int limit);

    abstract class DefaultImpls {
        // Substitutes the default cursor (none) and limit (20) for each argument flagged in mask.
        public static Single<ApiResponse> getJISAListDefault(PlatformJsApi api, String currentCursor, int limit,
                int mask, Object superCall) {
            // A non-null superCall is refused, so this helper only ever forwards to the interface
            // method on api.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJISAList");
            }
            // Bit 1 of mask replaces the cursor and bit 2 the limit. For example, mask 3 calls
            // getJISAList(null, 20), and mask 2 with cursor "c1" and limit 50 calls
            // getJISAList("c1", 20).
            return api.getJISAList((mask & 1) != 0 ? null : currentCursor, (mask & 2) != 0 ? 20 : limit);
        }
    }
}
