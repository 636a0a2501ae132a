/*
 * Declares Retrofit endpoints for reading, paging, creating, editing, liking and deleting
 * comments, each returning a Single of ApiResponse that sends its request on subscription.
 */
package com.solnovan.rest;

import com.solnovan.model.request.CreateEditCommentRequest;
import com.solnovan.model.request.GetCommentsRequest;
import com.solnovan.model.response.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CommentApis {

    /**
     * Single-comment operations substitute the given comment id into the {id} segment of
     * comments/by-comment-id/{id}.
     */
    @GET("comments/by-comment-id/{id}")
    Single<ApiResponse> getCommentsByCommentId(@Path("id") String commentId);

    /**
     * Paging uses POST so the GetCommentsRequest filter travels in the body instead of the query
     * string.
     */
    @POST("comments/by-type-id")
    Single<ApiResponse> postGetPaginatedComments(@Body GetCommentsRequest getCommentsRequest);

    /**
     * The commentUrl argument is what fills the {id} segment; the edited content goes in the body.
     */
    @PUT("comments/by-comment-id/{id}")
    Single<ApiResponse> putEditComment(
            @Path("id") String commentUrl,
            @Body CreateEditCommentRequest createEditCommentRequest);

    @POST("comments")
    Single<ApiResponse> postNewComment(@Body CreateEditCommentRequest createEditCommentRequest);

    @POST("comments/by-comment-id/{id}/like")
    Single<ApiResponse> postCommentLike(@Path("id") String commentId);

    @POST("comments/by-comment-id/{id}/unlike")
    Single<ApiResponse> postCommentUnlike(@Path("id") String commentId);

    @DELETE("comments/by-comment-id/{id}")
    Single<ApiResponse> deleteCommentsByCommentId(@Path("id") String commentId);


}
