/*
 * Presenter that fetches transaction history of a given type through the injected API client and
 * passes the result to the attached view. attachView must run first, because it both attaches the
 * view and fills apiInterface, which getTransactionHistory and its asynchronous Retrofit callback
 * rely on.
 */
package com.valvitor.ui.transactionhistory.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.transactionhistory.model.TransactionHistoryResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransacitonHistoryImpl extends BasePresenter<TransactionHistoryView> implements TransactionHistoryPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(TransactionHistoryView mvpView) {
        super.attachView(mvpView);
        // A new component is built on every attach to fill apiInterface; before this runs the
        // field is still null.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getTransactionHistory(String type) {

        apiInterface.getTransactionHistory(type).enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Call<TransactionHistoryResponse> call, Response<TransactionHistoryResponse> response) {
                // An unsuccessful HTTP response, or a body whose success flag is not "true" (case
                // ignored), calls no view method.
                if (response.isSuccessful() && response.body().getSuccess().equalsIgnoreCase("true")) {
                    getView().setTransactionDetails(response.body());
                }
            }

            @Override
            public void onFailure(Call<TransactionHistoryResponse> call, Throwable t) {
                getView().failure("Api Failure");
            }
        });

    }
}
