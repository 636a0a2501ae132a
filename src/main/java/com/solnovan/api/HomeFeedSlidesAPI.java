package com.solnovan.api;

import com.solnovan.model.response.HomeSlidesResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Retrofit service for the home feed carousel (entities.contentCarousel).
 */
public interface HomeFeedSlidesAPI {

    @GET("home-feed-slides")
    Single<HomeSlidesResponse> getHomeFeedSlides();
}
