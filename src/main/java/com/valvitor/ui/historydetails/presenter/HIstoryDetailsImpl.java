/*
 * Presenter that fetches history details for a provider and a request through the injected API,
 * then reports the result to its attached view. attachView must run before getResult, because
 * attachView is what fills apiInterface through the app component.
 */
package com.valvitor.ui.historydetails.presenter;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.historydetails.model.HistoryDetailsResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HIstoryDetailsImpl extends BasePresenter<HistoryDetailsView> implements HistoryDetailsPresenter {

  @Inject
  @Named("auth")
  ApiInterface apiInterface;

  @Override
  public void attachView(HistoryDetailsView view) {
    super.attachView(view);
    // Injection runs after the view is attached, and apiInterface stays null until it does.
    DaggerAppComponent.create().inject(this);
  }

  @Override
  public void getResult(String provider_id, String request_id) {
    // When the device is offline, no request is made and the app-level offline handler runs
    // instead.
    if (App.getInstance().isOnline()) {
      apiInterface.getHistoryDetails(provider_id,request_id).enqueue(new Callback<HistoryDetailsResponse>() {
        @Override
        public void onResponse(Call<HistoryDetailsResponse> call, Response<HistoryDetailsResponse> response) {
          // Only a successful response reaches the view; other HTTP statuses fall through
          // silently.
          if (response.isSuccessful()) {
            getView().sucess(response.body());
          }
        }

        @Override
        public void onFailure(Call<HistoryDetailsResponse> call, Throwable t) {
          // Every transport error produces the same fixed message, whatever the throwable holds.
          getView().failure("Api Failure");
        }
      });
    } else {
      App.getInstance().offline();
    }
  }
}
