/*
 * Retrofit for the Google Directions API (ApiInterface.getRoute) on Config.GOOGLE_BASE_URL.
 */
package com.valvitor.api;

import com.valvitor.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds no state; each call builds fresh objects.
 */
public class RetrofitBase {

    public RetrofitBase() {
    }

    public ApiInterface getGoogleApiService() {
        // Creates a new proxy on every call, backed by a newly built Retrofit.
        return getDefaultGoogleRetrofit().create(ApiInterface.class);
    }

    public static Retrofit getDefaultGoogleRetrofit() {
        // Gson maps the JSON replies onto response classes such as Route.
        return new Retrofit.Builder()
                .baseUrl(Config.GOOGLE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
