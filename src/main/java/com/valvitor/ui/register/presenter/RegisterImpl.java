/*
 * Runs the registration screen's network requests and reports their outcomes to the attached view.
 * Each public method first checks that the app is online, shows progress, and enqueues an
 * asynchronous Retrofit call on the injected non-auth ApiInterface. Every response or failure
 * callback hides progress before passing data or a message to the view. attachView must run before
 * any request, because that is where the ApiInterface field gets injected. Offline calls return at
 * once with no progress and no view callback.
 */
package com.valvitor.ui.register.presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Signin.Model.SigninResponse;
import com.valvitor.ui.register.model.DetailsResponse;
import com.valvitor.ui.register.model.VehicleResponse;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterImpl extends BasePresenter<RegisterView> implements RegisterPresenter {

    /**
     * Stays null until attachView injects it. The qualifier picks the non-auth client binding.
     */
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(RegisterView view) {
        super.attachView(view);
        // Builds a new component on each attach and sets apiInterface through it. The view is
        // attached first, so callbacks from later requests have a view to reach.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void register(HashMap<String, RequestBody> map, MultipartBody.Part idProof, MultipartBody.Part profileImage) {
        // When offline the method does nothing: no progress and no failure message, so the view
        // gets no callback at all.
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            // Sends the text fields as multipart parts together with the two file parts.
            Call<SigninResponse> call = apiInterface.register(map, idProof, profileImage);
            call.enqueue(new Callback<SigninResponse>() {
                @Override
                public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
                    // A successful HTTP response can still carry a failed status in its data. Only
                    // the exact string failed counts as failure, so any other status, including
                    // different casing, is handled as success.
                    if (response.isSuccessful()){
                        if (response.body().getData().getStatus().equals("failed")){
                            getView().hideProgress();
                            getView().failure(response.body().getData().getMessage());
                            }
                        else{
                            // Persists the returned sign-in data through the app-wide DAO before
                            // the view is told of success.
                            App.getInstance().signinDetailsDao.insertOrReplace(response.body().data);

                            getView().hideProgress();
                            getView().registerSucess(response.body());

                        }
                    }
                    else {
                        // Non-2xx status codes reach the view as the fixed text Api Failure, not
                        // the server's message.
                        getView().hideProgress();
                        getView().failure("Api Failure");
                    }
                }
                @Override
                public void onFailure(Call<SigninResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                    // Network or conversion errors also end as Api Failure. The exception text
                    // goes only to the log.
                    Log.e("Tovel ", "onFailure:Register " + t.toString());
                }
            });
        }
    }

    @Override
    public void registerOnDemand(HashMap<String, RequestBody> map, MultipartBody.Part profileImage) {
        // Same flow as register, but with only a profile image part and a separate success
        // callback on the view.
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            Call<SigninResponse> call = apiInterface.registerOnDemand(map, profileImage);
            call.enqueue(new Callback<SigninResponse>() {
                @Override
                public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
                    if (response.isSuccessful()){
                        if (response.body().getData().getStatus().equals("failed")){
                            getView().hideProgress();
                            getView().failure(response.body().getData().getMessage());
                        }
                        else{
                            App.getInstance().signinDetailsDao.insertOrReplace(response.body().data);

                            getView().hideProgress();
                            getView().registerSucessOnDemand(response.body());

                        }
                    }
                    else {
                        getView().hideProgress();
                        getView().failure("Api Failure");
                    }
                }
                @Override
                public void onFailure(Call<SigninResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                }
            });
        }
    }

    @Override
    public void getDetails(String serviceType, String country) {

        if (App.getInstance().isOnline()) {
            getView().showProgress();
                Call<DetailsResponse> call = apiInterface.getDetails(serviceType,country);
                call.enqueue(new Callback<DetailsResponse>() {
                    @Override
                    public void onResponse(Call<DetailsResponse> call, Response<DetailsResponse> response) {
                        // On success the body goes to the view unchecked. A non-2xx reply or
                        // onFailure only hides progress, so the view gets no failure message for
                        // this request.
                        if (response.isSuccessful()){
                            getView().hideProgress();
                            getView().getDetails(response.body());
                        }
                        else{
                            getView().hideProgress();
                        }
                    }
                    @Override
                    public void onFailure(Call<DetailsResponse> call, Throwable t) {
                        getView().hideProgress();
                        Log.e("Tovel ", "onFailure:Register " + t.toString());
                    }
                });
        }
    }

    @Override
    public void getSubCategory(String categoryId) {

        if (App.getInstance().isOnline()){
            getView().showProgress();
            Call<DetailsResponse> call = apiInterface.getDetailsSubCategory(categoryId);
            call.enqueue(new Callback<DetailsResponse>() {
                @Override
                public void onResponse(Call<DetailsResponse> call, Response<DetailsResponse> response) {
                    // Mirrors getDetails but looks up by category id and delivers to
                    // getSubCategoryList. Errors likewise only hide progress.
                    if (response.isSuccessful()){
                        getView().hideProgress();
                        getView().getSubCategoryList(response.body());
                    }
                    else{
                        getView().hideProgress();
                    }
                }
                @Override
                public void onFailure(Call<DetailsResponse> call, Throwable t) {
                    getView().hideProgress();
                }
            });
        }
    }

    @Override
    public void getVehicels(String serviceType , String country) {

        if (App.getInstance().isOnline()){
            getView().showProgress();
            Call<VehicleResponse> call = apiInterface.getVehicels(serviceType,country);
            call.enqueue(new Callback<VehicleResponse>() {
                @Override
                public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                    if (response.isSuccessful()){
                        // Here the status is read from the body itself and must equal the string
                        // true. Any other value hides progress with no view callback, and only a
                        // transport failure calls failure.
                        if (response.body().getStatus().equals("true")){
                            getView().hideProgress();
                            getView().getVehciles(response.body());
                        }
                        else{
                            getView().hideProgress();
                        }
                    }
                    else{
                        getView().hideProgress();
                    }
                }
                @Override
                public void onFailure(Call<VehicleResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().failure("Api Failure");
                    Log.e("Tovel ", "onFailure:Vehciles " + t.toString());
                }
            });
        }
    }
}
