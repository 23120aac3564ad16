/*
 * Application that keeps a static reference to itself, opens the sign-in database on start,
 * registers a connectivity receiver and answers whether a network is connected.
 */
package com.valvitor.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.valvitor.R;
import com.valvitor.ui.Common.ConnectivityReceiver;
import com.valvitor.ui.Signin.Model.DaoMaster;
import com.valvitor.ui.Signin.Model.SigninDetailsDao;

public class App extends Application {

    public static App mInstance;

    public SigninDetailsDao signinDetailsDao;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Opens the database file named provider-db through the DevOpenHelper of DaoMaster.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "provider-db");
        signinDetailsDao = new DaoMaster(helper.getWritableDb()).newSession().getSigninDetailsDao();
        // Registered for the lifetime of the process and not unregistered in this class.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and a missing active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void offline() {
        Toast.makeText(this, R.string.no_internet_message, Toast.LENGTH_SHORT).show();
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // Stores the listener in a static field of ConnectivityReceiver, so the last caller
        // replaces any earlier listener.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
