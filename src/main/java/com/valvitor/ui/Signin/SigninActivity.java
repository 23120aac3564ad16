/*
 * Sign-in screen: it checks that phone and password are filled, builds a SigninRequest with the
 * stored device token and provider type, and hands it to the injected SiginPresenter. The
 * presenter answers through this class as SiginView, either with a message shown in a snackbar or
 * with the SigninDetails to save before MainActivity opens. onCreate binds views, injects and
 * attaches in that order, and creates progressUtils last.
 */
package com.valvitor.ui.Signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.Model.SigninDetails;
import com.valvitor.ui.Signin.Model.SigninRequest;
import com.valvitor.ui.Signin.Presenter.SiginPresenter;
import com.valvitor.ui.Signin.Presenter.SiginView;
import com.valvitor.ui.register.RegisterActivity;

import javax.inject.Inject;

public class SigninActivity extends AppCompatActivity implements SiginView {
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.btn_signin)
    AppCompatButton btnSignin;
    @BindView(R.id.tv_register)
    AppCompatTextView tvRegister;
    @Inject
    SiginPresenter presenter;
    ProgressUtils progressUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        // Views are bound before the presenter is attached, so any callback the presenter makes
        // already finds parantLayout and the other fields set.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressUtils = new ProgressUtils(this);
    }

    @OnClick({R.id.btn_signin, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                checkValidation();
                break;
            case R.id.tv_register:
                // RegisterActivity opens on top of this screen, which stays in the back stack,
                // unlike after a successful sign-in.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void checkValidation() {
        String phone = etPhoneNumber.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checks run in order and stop at the first failure, so an empty phone is reported even
        // when the password is empty too.
        if (phone.isEmpty()) {
            Constants.snack_bar(parantLayout, getString(R.string.signin_enter_phone), Snackbar.LENGTH_LONG, this, "unknown");
        } else if (password.trim().isEmpty()) {
            Constants.snack_bar(parantLayout, getString(R.string.signin_enter_password), Snackbar.LENGTH_LONG, this, "unknown");
        } else {
            SigninRequest request = new SigninRequest();
            request.setPhone(phone);
            request.setPassword(password);
            // Both preferences fall back to an empty string, so a missing token or provider type
            // is still sent rather than blocking sign-in.
            request.setDevice_token(PrefConnect.readString(this, "FCM_TOKEN", ""));
            request.setDevice_type("android");
            request.setService_type(PrefConnect.readString(this, "PROVIDER_TYPE", ""));
            presenter.callSignin(request);
        }
    }

    @Override
    public void gotoRequestActivity(SigninDetails signinDetails) {
        String providerType = PrefConnect.readString(this, "PROVIDER_TYPE", "");
        PrefConnect.writeString(this, "USER_PROVIDER_ID", signinDetails.getProvider_id());
        PrefConnect.writeString(this, "CURRENCY", signinDetails.getCurrency());
        PrefConnect.writeString(this, "ORDER_PREFIX", signinDetails.getOrder_prefix());
        // The provider type picks what is saved under VECHICLEID. For "3" it is service_id, plus
        // CATEGORY_ID; for "4" through "7" it is vehicle_id; any other type saves neither. For
        // example, a type "5" provider with vehicle_id 12 stores VECHICLEID 12.
        if (providerType.equals("3")) {
            PrefConnect.writeInteger(this, "VECHICLEID", signinDetails.getService_id());
            PrefConnect.writeInteger(this, "CATEGORY_ID", signinDetails.getCategory_id());
        } else if (providerType.equals("4") || providerType.equals("5") || providerType.equals("6") || providerType.equals("7")) {
            PrefConnect.writeInteger(this, "VECHICLEID", signinDetails.getVehicle_id());
        }
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the sign-in screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void setMsg(String msg) {
        Constants.snack_bar(parantLayout, msg, Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }
}
