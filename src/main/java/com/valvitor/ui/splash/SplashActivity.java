package com.valvitor.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;
import com.valvitor.ui.Welcome.WelcomeActivity;
import com.valvitor.ui.splash.presenter.SplashPresenter;
import com.valvitor.ui.splash.presenter.SplashView;

import javax.inject.Inject;

/*
 * Launcher. Asks the server whether this app version may still be used; only a "true" answer
 * comes back (SplashImpl), and then the app goes on to WelcomeActivity. Otherwise the splash stays.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {

    @Inject
    SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // the device token the server tells devices apart by (duplicate login); no push service here, so one id per install
        if (PrefConnect.readString(this, "FCM_TOKEN", "").isEmpty()) {
            PrefConnect.writeString(this, "FCM_TOKEN", java.util.UUID.randomUUID().toString());
        }
        presenter.checkForceUpdation(getVersionCode(),
                PrefConnect.readString(this, "FCM_TOKEN", ""), "android");
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Splash", "getVersionCode: " + e);
            return 0;
        }
    }

    @Override
    public void checkForceUdationResponse(CommonResponse body) {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
