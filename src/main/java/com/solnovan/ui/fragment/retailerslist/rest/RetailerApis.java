/*
 * Retrofit service declaring merchant endpoints, each returning an RxJava Single that emits the
 * parsed ApiResponse. Favorite and unfavorite calls come in two overloads. The bulk form posts a
 * MerchantsUpdateRequest body, and the single-merchant form puts the id into the path.
 */
package com.solnovan.ui.fragment.retailerslist.rest;

import com.solnovan.model.request.MerchantsUpdateRequest;
import com.solnovan.model.response.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetailerApis {
    @POST("merchants/favorite-bulk")
    Single<ApiResponse> addToFavorite(@Body MerchantsUpdateRequest request);

    @POST("merchants/{id}/favorite")
    Single<ApiResponse> addToFavorite(@Path("id") String merchantId);

    @GET("merchants/{id}")
    Single<ApiResponse> getMerchant(@Path("id") String merchantId);

    @GET("merchant-groups")
    Single<ApiResponse> getMerchantGroups(@Query("id") String merchantId, @Query("slug") String slug);

    @GET("merchants/direct")
    Single<ApiResponse> getMerchants();

    @POST("merchants/unfavorite-bulk")
    Single<ApiResponse> removeFromFavorite(@Body MerchantsUpdateRequest request);

    @POST("merchants/{id}/unfavorite")
    Single<ApiResponse> removeFromFavorite(@Path("id") String merchantId);

    abstract class DefaultImpls {
        // Bit 0 of defaultsMask drops the id argument, bit 1 drops the slug argument.
        public static Single getMerchantGroupsDefault(RetailerApis retailerApis, String merchantId, String slug, int defaultsMask, Object superCall) {
            // Any non-null superCall aborts with UnsupportedOperationException before a request is
            // built.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMerchantGroups");
            }
            // Retrofit omits null query values. With mask 3 both are dropped, and the built
            // request targets merchant-groups with no query string. With mask 1 only slug is sent.
            return retailerApis.getMerchantGroups((defaultsMask & 1) != 0 ? null : merchantId, (defaultsMask & 2) != 0 ? null : slug);
        }
    }
}
