/*
 * Passes each connectivity broadcast on to one static listener, giving it App's current online
 * state rather than anything read from the intent.
 */
package com.valvitor.ui.Common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvitor.app.App;

/* Registered by App; tells the screen set through App.setConnectivityListener when connectivity changes. */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so there is one listener at a time: setting it replaces the previous screen, and
     * while it is null broadcasts are ignored.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            // The flag comes from App.isOnline at delivery time, so the intent's extras are not
            // used.
            connectivityReceiverListener.onNetworkConnectionChanged(App.getInstance().isOnline());
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
