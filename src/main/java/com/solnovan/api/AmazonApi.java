package com.solnovan.api;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Uploads media bytes to the absolute upload URL that the media API handed out.
 */
public interface AmazonApi {

    @PUT
    Single<ResponseBody> requestMediaUploadUrl(@Url String uploadUrl, @Body RequestBody body, @Header("Content-Type") String contentType);
}
