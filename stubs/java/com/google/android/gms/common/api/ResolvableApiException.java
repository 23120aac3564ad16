// Stand-in for Google Play services (common.api): an ApiException the user could resolve
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
// The stand-in device never reports one.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        status.startResolutionForResult(activity, requestCode);
    }
}
