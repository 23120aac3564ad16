/*
 * Requests history for a provider type from the API and passes the result to the attached HistoryView.
 * attachView stores the view and then fills apiInterface from a new Dagger component, so it must
 * run before getDetails. When the app reports being offline, no request is sent: the app's offline
 * handler runs and the view gets an empty failure message.
 */
package com.valvitor.ui.history.presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.history.model.HistoryResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryImpl extends BasePresenter<HistoryView> implements HistoryPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(HistoryView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getDetails(String type) {
        if (App.getInstance().isOnline()) {
            apiInterface.getDriverHistory(type).enqueue(new Callback<HistoryResponse>() {
                @Override
                public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {


                    // Only a successful response reaches sucess; an unsuccessful one reports
                    // Api Failure.
                    if (response.isSuccessful()) {
                        Log.e("Nive ", "onResponse: " + response.body().getData().getResult());
                        getView().sucess(response.body());
                    } else {
                        getView().failure("Api Failure");
                    }
                }

                @Override
                public void onFailure(Call<HistoryResponse> call, Throwable t) {

                    // Network or parsing errors produce the fixed message Api Failure.
                    getView().failure("Api Failure");
                }
            });
        } else {App.getInstance().offline();getView().failure("");}


    }
}
