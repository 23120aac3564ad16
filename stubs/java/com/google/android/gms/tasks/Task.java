// Stand-in for Google Play services (tasks): a finished task whose listeners are called on the main looper
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// The stand-in's tasks (location settings checks) always succeed.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        return result;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
