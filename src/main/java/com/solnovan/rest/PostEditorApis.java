/*
 * Declares Retrofit endpoints used while composing posts: fetching question backgrounds, creating
 * and updating regular and question posts, querying products and requesting video transcoding,
 * each as a Single of ApiResponse.
 */
package com.solnovan.rest;

import com.solnovan.model.CreateAaqPostRequest;
import com.solnovan.model.GetProductsRequest;
import com.solnovan.model.request.CreateEditPostRequest;
import com.solnovan.model.request.MediaRequest;
import com.solnovan.model.response.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PostEditorApis {

    @GET("posts/question-backgrounds")
    Single<ApiResponse> getQuestionBackgrounds();

    @POST("posts")
    Single<ApiResponse> createPost(@Body CreateEditPostRequest createEditPostRequest);

    /**
     * Updates target an existing post by substituting postId into the path, while creation posts
     * to the collection path without an id.
     */
    @PUT("posts/by-post-id/{postId}")
    Single<ApiResponse> updatePost(
            @Path("postId") String postId,
            @Body CreateEditPostRequest createEditPostRequest
    );

    @POST("posts/question")
    Single<ApiResponse> createAaqPost(@Body CreateAaqPostRequest createAaqPostRequest);

    @PUT("posts/question/{postId}")
    Single<ApiResponse> updateAaqPost(
            @Path("postId") String postId,
            @Body CreateAaqPostRequest createEditPostRequest);

    /**
     * Product lookup is a POST so the GetProductsRequest criteria go in the body.
     */
    @POST("products/products/query")
    Single<ApiResponse> getProducts(@Body GetProductsRequest getProductsRequest);

    @POST("media/transcode-video")
    Single<ApiResponse> postTranscodeVideo(@Body MediaRequest mediaRequest);
}
