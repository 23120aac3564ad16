/*
 * Contract for the rating presenter: one request method per rating kind, where getRating also
 * takes a service type that selects its endpoint.
 */
package com.valvitor.ui.TaxiCashActivity.presenter;

import com.valvitor.base.Presenter;
import com.valvitor.ui.TaxiCashActivity.model.RatingRequest;

public interface TaxiCashPresenter extends Presenter<TaxiCashView> {
    void getRating(RatingRequest ratingRequest,String serviceType);
    void getRatingCourier(RatingRequest ratingRequest);
    void getRatingCargo(RatingRequest ratingRequest);
}
