/*
 * Holds one category's score row from a JSON response decoded by Gson, with plain accessors and no
 * calculation.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PastCompositeCategoryDetail {

    /**
     * Every value, including max_score, weightage, actual_score and score, is a String. Gson
     * stores a JSON number like 80 as "80", so parse before comparing: as text, "9" sorts after
     * "10".
     */
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("max_score")
    @Expose
    private String maxScore;
    @SerializedName("weightage")
    @Expose
    private String weightage;
    @SerializedName("actual_score")
    @Expose
    private String actualScore;
    @SerializedName("score")
    @Expose
    private String score;

    /**
     * Nothing here relates score to actualScore or maxScore; each getter just returns what the
     * JSON held.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getActualScore() {
        return actualScore;
    }

    public void setActualScore(String actualScore) {
        this.actualScore = actualScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
