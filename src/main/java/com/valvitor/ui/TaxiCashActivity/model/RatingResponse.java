/*
 * Holds the rating details returned by the rating endpoints, wrapped in a single data field.
 */
package com.valvitor.ui.TaxiCashActivity.model;

public class RatingResponse {
public RatingDetailsResponse data;

public RatingDetailsResponse getData() {
return data;
}

public void setData(RatingDetailsResponse data) {
this.data = data;
}

}
