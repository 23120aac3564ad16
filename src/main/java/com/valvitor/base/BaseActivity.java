/*
 * Base screen that listens for connectivity changes only between onResume and onPause and passes
 * the current online state plus a ready-made alert builder to the subclass.
 */
package com.valvitor.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.valvitor.R;
import com.valvitor.app.App;

/* Watches connectivity while the screen is in front and hands the subclass a "no internet" dialog. */
public abstract class BaseActivity extends AppCompatActivity {

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // the sticky broadcast delivered on registering is covered by the check in onResume
            if (!isInitialStickyBroadcast()) {
                checkNetwork();
            }
        }
    };

    /**
     * Called on every resume and on every later connectivity broadcast; the builder is prepared
     * but not shown, so the subclass decides whether to show it.
     */
    public abstract void isNetworkAvailable(boolean isConnected, AlertDialog.Builder builder);

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        checkNetwork();
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, matching the registration in onResume so the receiver
        // is never held twice.
        unregisterReceiver(networkReceiver);
        super.onPause();
    }

    private void checkNetwork() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_message)
                .setPositiveButton(R.string.no_internet_ok, null);
        // Uses the App singleton's network test.
        isNetworkAvailable(App.getInstance().isOnline(), builder);
    }
}
