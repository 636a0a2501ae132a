/*
 * Three counts read from JSON by Gson and exposed through plain getters and setters, with no
 * checks or arithmetic.
 */
package com.solnovan.model.response;

import com.google.gson.annotations.SerializedName;

public final class PostCounts {
    public final Integer getPostCount() {
        return this.postCount;
    }

    public final void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public final Integer getQuestionCount() {
        return this.questionCount;
    }

    public final void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public final Integer getRecommendationCount() {
        return this.recommendationCount;
    }

    public final void setRecommendationCount(Integer recommendationCount) {
        this.recommendationCount = recommendationCount;
    }

    /**
     * These boxed Integer fields stay null when a key is missing, so unboxing one into an int, as
     * in getPostCount() + 1, throws a NullPointerException.
     */
    @SerializedName("postCount")
    private Integer postCount;
    @SerializedName("questionCount")
    private Integer questionCount;
    @SerializedName("recommendationCount")
    private Integer recommendationCount;
}
