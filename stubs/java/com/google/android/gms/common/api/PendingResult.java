// Stand-in for Google Play services (common.api): a result that is handed to its callback on the main looper
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
