/*
 * Handles sign-in: callSignin checks connectivity, sends the request through the injected API
 * client and reports the result to the attached SiginView. A server status of "failed" shows the
 * server's message. Any other status calls gotoRequestActivity with the returned details and saves
 * them in the app's local DAO. HTTP errors and transport failures both end with the generic "Api
 * Failure" message. attachView must run before callSignin, because it is what injects
 * apiInterface.
 */
package com.valvitor.ui.Signin.Presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.data.PrefConnect;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Signin.Model.SigninRequest;
import com.valvitor.ui.Signin.Model.SigninResponse;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiginImpl extends BasePresenter<SiginView> implements SiginPresenter {

    /**
     * Client bound under the "non-auth" qualifier; it stays null until attachView has run the
     * injection.
     */
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;
    @Override
    public void attachView(SiginView view) {
        super.attachView(view);
        // Each attach creates a new app component, which injects this presenter's fields.
        DaggerAppComponent.create().inject(this);
    }


    /*Signin api call*/

    @Override
    public void callSignin(SigninRequest signinRequest) {
        if(App.getInstance().isOnline()) {
            getView().showProgress();

            Log.e(EventBus.TAG, "callSignin:apiInterface "+ apiInterface );

            // The call is asynchronous, and Retrofit delivers the callbacks on Android's main
            // thread, so they can update the view directly.
            apiInterface.getSignin(signinRequest).enqueue(new Callback<SigninResponse>() {
                @Override
                public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
                    if (response.isSuccessful()) {
                        getView().hideProgress();

                        Log.e(EventBus.TAG, "onResponse:request "+ call.request() );
                        // The comparison ignores case, and any status other than "failed" is
                        // treated as a successful sign-in.
                        if (response.body().data.getStatus().equalsIgnoreCase("failed")) {

                            getView().setMsg(response.body().data.getMessage());

                            Log.e(EventBus.TAG, "onResponse:fail " );
                        } else {

                            getView().gotoRequestActivity(response.body().data);
                            App.getInstance().signinDetailsDao.insertOrReplace(response.body().data);


                            Log.e(EventBus.TAG, "onResponse:db "+  App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id() );

                            Log.e(EventBus.TAG, "onResponse: "+  PrefConnect.readString(getView().getActivity(),"USER_PROVIDER_ID",""));

                        }


                    } else {

                        Log.e(EventBus.TAG, "failure: "+response.code() );

                        getView().hideProgress();
                        getView().setMsg("Api Failure");

                    }

                }

                @Override
                public void onFailure(Call<SigninResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().setMsg("Api Failure");

                    Log.e(EventBus.TAG, "onFailure: "+t );
                }


            });

        }else {
            // When offline, no request is sent; progress is hidden and App handles the offline
            // state.
            getView().hideProgress();

            App.getInstance().offline();
        }
    }
}
