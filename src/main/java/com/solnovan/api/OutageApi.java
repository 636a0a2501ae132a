package com.solnovan.api;

import com.solnovan.model.response.OutageResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for the outage file of an environment ("prd", "int" or "uat") on the outage host.
 */
public interface OutageApi {

    @GET("{environment}/outage.json")
    Single<OutageResponse> getOutage(@Path("environment") String environment);
}
