/*
 * Rating body for one request: request_id, rating and comments are all strings, so a numeric
 * rating must be turned into text before it is set.
 */
package com.valvitor.ui.TaxiCashActivity.model;

public class RatingRequest {
    public String request_id;
    public String rating;
    public String comments;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
