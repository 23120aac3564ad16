/*
 * Supplies the HTTP stack as two parallel chains, qualified "non-auth" and "auth": a
 * LoggingInterceptor feeds an OkHttpClient, which feeds a Retrofit, from which an ApiInterface
 * service is created, with one Gson-backed converter factory shared by both. Both chains target
 * the same base URL built from Config.HOST; only the auth chain's interceptor may attach an authId
 * header taken from the first stored sign-in row. The static getAuthClient and getApiAuthInterface
 * build a separate auth client outside Dagger, with longer timeouts and a default Gson, reading
 * the sign-in row afresh on every call.
 */
package com.valvitor.injection.module;

import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.valvitor.Config;
import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = CommonModule.class)
public class ApiModule {
    public static final String DEFAULT = "non-auth";
    public static final String AUTH = "auth";
    Context context;

    private static final String REQUEST_TAG = "Request";
    private static final String RESPONSE_TAG = "Response";
    String authToken;
    String authId;

    @Provides
    @Named(DEFAULT)
    LoggingInterceptor providesLoggingInterceptor() {
        return new LoggingInterceptor.Builder()
                .loggable(false)
                .log(Log.WARN)
                .setLevel(Level.BASIC)
                .request(REQUEST_TAG)
                .tag("Nive ")
                .response(RESPONSE_TAG)
                .build();
    }
    @Provides
    @Named(AUTH)
    LoggingInterceptor providesAuthLoggingInterceptor() {

        // The header is added only when at least one row exists and the first row's provider id is
        // non-null; if either check fails, control falls through to the header-less builder below.
        if(App.getInstance().signinDetailsDao.queryBuilder().list().size()>0){
            if(App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id()!=null){
                Log.e("TAG", "providesAuthLoggingInterceptor: "+App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());
                return new LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .addHeader("authId",App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id())
                        .log(Log.DEBUG)
                        .tag("Nive Auth ")
                        .request("Request")
                        .response("Response")
                        .build();
            }
        }
        return new LoggingInterceptor.Builder() // nobody signed in: no authId to send
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Log.DEBUG)
                .tag("Nive Auth ")
                .request("Request")
                .response("Response")
                .build();
    }

    @Provides
    @Singleton
    Converter.Factory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * IDENTITY keeps JSON keys equal to Java field names, and the date pattern governs both
     * parsing and writing of Date fields; this one instance backs the converter used by both
     * chains.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setPrettyPrinting()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    /**
     * Connect and read each time out after 30 seconds, and OkHttp retries a failed connection
     * before the call reports failure.
     */
    @Provides
    @Named(DEFAULT)
    OkHttpClient providesOkHttpClient(@Named(DEFAULT) LoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Provides
    @Named(AUTH)
    OkHttpClient providesAuthOkHttpClient(@Named(AUTH)LoggingInterceptor loggingInterceptor){
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

    }

    /**
     * Retrofit resolves the relative paths in ApiInterface against this base, which needs its
     * trailing slash; a path that starts with a slash would drop the /servicejoy/ segment.
     */
    @Provides
    @Named (DEFAULT)
    Retrofit provideRetrofit(@Named(DEFAULT) OkHttpClient okHttpClient, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl("http://" + Config.HOST + "/servicejoy/")
                .addConverterFactory(factory)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(AUTH)
    Retrofit provideAuthRetrofit(@Named(AUTH) OkHttpClient okHttpClient, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl("http://" + Config.HOST + "/servicejoy/")
                .addConverterFactory(factory)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(DEFAULT)
    @Singleton
    ApiInterface providesApiService(@Named(DEFAULT) Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    @Provides
    @Named(AUTH)
    @Singleton
    ApiInterface providesAuthApiService(@Named(AUTH) Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Builds a new client on every call, so the authId reflects the sign-in row present at that
     * moment; with an empty table, get(0) throws IndexOutOfBoundsException. It uses 60-second
     * connect, read and write timeouts and GsonConverterFactory.create(), which uses a default
     * Gson, so the field naming and date pattern of provideGson do not apply here.
     */
    public static Retrofit getAuthClient(Context context) {


        OkHttpClient client = new OkHttpClient.Builder()

                .addInterceptor(new LoggingInterceptor.Builder()//for logging Api request and response.
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(Log.INFO).request("Request").response("Response")
                        .addHeader("authId", App.getInstance().signinDetailsDao.queryBuilder().list()
                                .get(0).getProvider_id())
                        .build()
                )
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl("http://" + Config.HOST + "/servicejoy/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

    }
    public static ApiInterface getApiAuthInterface(Context context) {
        return getAuthClient(context).create(ApiInterface.class);
    }
}
