/*
 * Presenter that loads the stored chat of one request and hands it to the attached InboxView.
 * attachView must run first, because it stores the view and has Dagger inject the authenticated
 * ApiInterface that getChatList uses. When offline, no call is made and App.offline takes over.
 * When online, progress is shown and then hidden on either outcome.
 */
package com.valvitor.ui.inbox.presenter;

import android.util.Log;

import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.base.BasePresenter;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.inbox.model.ChatListResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxImpl extends BasePresenter<InboxView> implements InboxPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(InboxView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getChatList(String requestId, String providerType) {
        if (App.getInstance().isOnline()) {
            getView().showProgress();
            apiInterface.getChatList(requestId, providerType).enqueue(new Callback<ChatListResponse>() {
                @Override
                public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                    getView().hideProgress();
                    // A non-2xx response or a status other than "true" ends silently after
                    // progress is hidden, because the view has no error callback.
                    if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("true")) {
                        getView().showHistoryChat(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<ChatListResponse> call, Throwable t) {
                    getView().hideProgress();
                    Log.e("Inbox", "onFailure: " + t.toString());
                }
            });
        } else {
            App.getInstance().offline();
        }
    }
}
