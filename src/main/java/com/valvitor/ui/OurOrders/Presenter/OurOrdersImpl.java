/*
 * Presenter that drives an orders screen through Retrofit calls on an injected ApiInterface and
 * reports each result back through OurOrdersView. attachView must run first: it attaches the view
 * and then has Dagger fill apiInterface, which every request method reads. Each method enqueues
 * one asynchronous call and reaches the view again only from that call's callback, via getView().
 * getHandyManUpdateRequest, uploadJobPic, getPictures and sumbitRating show progress before
 * enqueuing and hide it on each outcome. getHandyManProviderRequest, sendStatus and updateStatus
 * update the view only on a successful response.
 */
package com.valvitor.ui.OurOrders.Presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.OurOrders.Model.HandyManProviderResponse;
import com.valvitor.ui.OurOrders.Model.JobDetailsResponse;
import com.valvitor.ui.OurOrders.Model.ProviderRequest;
import com.valvitor.ui.OurOrders.Model.UpdateResponseHandy;
import com.valvitor.ui.OurOrders.Model.UpdateStatusRequestHandy;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OurOrdersImpl extends BasePresenter<OurOrdersView>
        implements OurOrdersPresenter{
    /**
     * Set by the Dagger injection in attachView, and every request method dereferences it, so they
     * depend on that injection having run; package-private so the injector in this package can
     * assign it directly.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;
    @Override
    public void attachView(OurOrdersView mvpView) {
        super.attachView(mvpView);
        // Builds a fresh Dagger component on every attach and injects this presenter, replacing
        // any apiInterface set earlier.
        DaggerAppComponent.create().inject(this);
    }
    @Override
    public void getHandyManProviderRequest(ProviderRequest providerRequest) {
        // When offline no request is made; App's offline handler runs instead and the view
        // receives no callback.
        if (App.getInstance().isOnline())
        {
            apiInterface.getHandyManProviderRequest(providerRequest)
                    .enqueue(new Callback<HandyManProviderResponse>() {
                        @Override
                        public void onResponse(Call<HandyManProviderResponse> call, Response<HandyManProviderResponse> response) {
                            // Only a 2xx response reaches the view, which is given the result list
                            // from the body's data field; error responses and network failures
                            // leave the view unchanged.
                            if (response.isSuccessful())
                            {
                                HandyManProviderResponse handyManProviderResponse = response.body();
                                getView().setHandyManProviderRequest(handyManProviderResponse.getData().result);
                            }
                        }
                        @Override
                        public void onFailure(Call<HandyManProviderResponse> call, Throwable t) {

                        }
                    });
        }
        else
        {
            App.getInstance().offline();
        }
    }
    /**
     * Posts the status update and, on success, hands the caller's status string back to the view
     * for navigation; status is not sent with the request, only echoed.
     */
    @Override
    public void getHandyManUpdateRequest(UpdateStatusRequestHandy updateStatus,String status) {
        if (App.getInstance().isOnline())
        {
            // Progress is shown only on the online path, and every response branch and onFailure
            // hide it, so it is cleared whatever the call's outcome.
            getView().showProgress();
            apiInterface.getUpdateRequestHandy(updateStatus)
                    .enqueue(new Callback<UpdateResponseHandy>() {
                        @Override
                        public void onResponse(Call<UpdateResponseHandy> call, Response<UpdateResponseHandy> response) {
                            if (response.isSuccessful())
                            {
                                 getView().hideProgress();
                                getView().gotoHandyManOngoingOrder(status);
                            }else {
                                getView().hideProgress();
                            }
                        }
                        @Override
                        public void onFailure(Call<UpdateResponseHandy> call, Throwable t) {
                            getView().hideProgress();
                        }
                    });

        }
        else
        {
            App.getInstance().offline();
            getView().hideProgress();
        }
    }
    /**
     * Sends the status update and passes the parsed body to getStatus; there is no offline branch,
     * so with no connection nothing is sent and the view gets no callback.
     */
    @Override
    public void sendStatus(UpdateStatusRequest updateStatus) {
        if (App.getInstance().isOnline())
        {
            apiInterface.getUpdateStatus(updateStatus)
                    .enqueue(new Callback<UpdateStatusResponse>() {
                        @Override
                        public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                            if (response.isSuccessful())
                            {
                                UpdateStatusResponse updateStatusResponse = response.body();
                                getView().getStatus(updateStatusResponse);
                            }
                        }
                        @Override
                        public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                            // Network failures are only logged; the view is not notified.
                            Log.e("Alex ", "onFailure: "+t.toString());
                        }
                    });
        }
    }
    /**
     * Same flow as sendStatus, but the request carries only the provider type string; both deliver
     * their result through the one getStatus callback.
     */
    @Override
    public void updateStatus(String providerType) {

        if (App.getInstance().isOnline())
        {
            apiInterface.UpdateStatus(providerType)
                    .enqueue(new Callback<UpdateStatusResponse>() {
                        @Override
                        public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                            if (response.isSuccessful())
                            {
                                UpdateStatusResponse updateStatusResponse = response.body();
                                getView().getStatus(updateStatusResponse);
                            }
                        }
                        @Override
                        public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                            Log.e("Alex ", "onFailure: "+t.toString());
                        }
                    });
        }
    }
    /**
     * Uploads one multipart file with the named form parts in map; there is no online check, so
     * the call is always enqueued and a missing connection surfaces through onFailure.
     */
    @Override
    public void uploadJobPic(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        getView().showProgress();
        apiInterface.updateJobPictures(map,file)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        if (response.isSuccessful())
                        {
                            // A 2xx body whose status is exactly "failed" is shown as a message;
                            // any other status counts as success, since equals is case-sensitive,
                            // so "Failed" goes to sucessUploadPics.
                            if (response.body().getStatus().equals("failed"))
                            {
                                getView().hideProgress();
                                getView().showMessage(response.body().getMessage());
                            }
                            else {
                                getView().hideProgress();
                                getView().sucessUploadPics(response.body());
                            }
                        }
                        else{
                            // Non-2xx responses go to failurePics rather than showMessage, while
                            // network failures below only hide progress and log.
                            getView().hideProgress();
                            getView().failurePics();
                        }
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        getView().hideProgress();
                        Log.e("Alex ", "onFailure: "+t.toString());
                    }
                });
    }
    /**
     * Fetches pictures for a job id and passes the whole body to the view; a non-2xx response
     * shows the fixed text "Api Failure" and a network failure only hides progress.
     */
    @Override
    public void getPictures(String jobId) {
        getView().showProgress();
        apiInterface.getPictures(jobId)
                .enqueue(new Callback<JobDetailsResponse>() {
                    @Override
                    public void onResponse(Call<JobDetailsResponse> call, Response<JobDetailsResponse> response) {
                        if (response.isSuccessful())
                        {
                            getView().hideProgress();
                            getView().getPictures(response.body());
                        }
                        else {
                            getView().hideProgress();
                            getView().showMessage("Api Failure");
                        }
                    }
                    @Override
                    public void onFailure(Call<JobDetailsResponse> call, Throwable t) {
                        getView().hideProgress();
                    }
                });
    }

    /**
     * Submits a rating; any 2xx triggers submitRatingSucess without passing the body, so the
     * body's status is not checked the way uploadJobPic checks it.
     */
    @Override
    public void sumbitRating(HandyManRating ratingRequest) {
        getView().showProgress();
        apiInterface.sendRating(ratingRequest)
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        if (response.isSuccessful())
                        {
                            getView().hideProgress();
                            getView().submitRatingSucess();
                        }
                        else {
                            getView().hideProgress();
                            getView().showMessage("Api Failure");
                        }
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        getView().hideProgress();
                    }
                });
    }
}
