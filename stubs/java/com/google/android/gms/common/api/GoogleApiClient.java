// Stand-in for Google Play services (common.api): the old client that StartRideActivity connects
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// Connecting always succeeds: onConnected follows on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final List<ConnectionCallbacks> callbacks;
    private boolean connecting, connected;

    private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        if (connecting || connected) return;
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            for (ConnectionCallbacks c : callbacks) c.onConnected(null);
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks c) {
            callbacks.add(c);
            return this;
        }

        /** Kept for the call only: the stand-in never fails to connect. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }
}
