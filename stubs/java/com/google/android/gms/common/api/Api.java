// Stand-in for Google Play services (common.api): the token of an API that GoogleApiClient.Builder.addApi takes
// (device and renderer; the served AARs are AndroidX-based and can't be linked beside the support library).
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
