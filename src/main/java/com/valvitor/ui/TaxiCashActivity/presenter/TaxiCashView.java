/*
 * Callbacks that the rating presenter uses to deliver either a RatingResponse or an error message.
 */
package com.valvitor.ui.TaxiCashActivity.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.TaxiCashActivity.model.RatingResponse;

public interface TaxiCashView extends BaseView {
    void sucess(RatingResponse ratingResponse);

    void failure(String message);

}
