/*
 * Carries one rating submission: free-text comments, the rating value, the request it belongs to,
 * and the rate and service types. All five fields are public Strings, so the accessors are
 * optional and nothing here checks or converts a value.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class HandyManRating {
    public String comments;
    public String rating;
    public String request_id;
    public String rate_type;
    public String service_type;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRate_type() {
        return rate_type;
    }

    public void setRate_type(String rate_type) {
        this.rate_type = rate_type;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
