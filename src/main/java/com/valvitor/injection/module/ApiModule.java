package com.valvitor.injection.module;

import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.ui.Signin.Model.SigninDetails;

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
                .log(5)
                .setLevel(Level.BASIC)
                .request(REQUEST_TAG)
                .tag("Nive ")
                .response(RESPONSE_TAG)
                .build();
    }
    @Provides
    @Named(AUTH)
    LoggingInterceptor providesAuthLoggingInterceptor() {

        if(App.getInstance().signinDetailsDao.queryBuilder().list().size()>0){
            if(((SigninDetails) App.getInstance().signinDetailsDao.queryBuilder().list().get(0)).getProvider_id()!=null){
                Log.e("TAG", "providesAuthLoggingInterceptor: "+((SigninDetails) App.getInstance().signinDetailsDao.queryBuilder().list().get(0)).getProvider_id());
                return new LoggingInterceptor.Builder()
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .addHeader("authId",((SigninDetails) App.getInstance().signinDetailsDao.queryBuilder().list().get(0)).getProvider_id())
                        .log(3)
                        .tag("Nive Auth ")
                        .request("Request")
                        .response("Response")
                        .build();
            }
        }
        return new LoggingInterceptor.Builder() // nobody signed in: no authId to send
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(3)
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

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setPrettyPrinting()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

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

    @Provides
    @Named (DEFAULT)
    Retrofit provideRetrofit(@Named(DEFAULT) OkHttpClient okHttpClient, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl("http://" + com.valvitor.Config.HOST + "/servicejoy/")
                .addConverterFactory(factory)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named(AUTH)
    Retrofit provideAuthRetrofit(@Named(AUTH) OkHttpClient okHttpClient, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl("http://" + com.valvitor.Config.HOST + "/servicejoy/")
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

    public static Retrofit getAuthClient(Context context) {


        OkHttpClient builder = new OkHttpClient.Builder()

                .addInterceptor(new LoggingInterceptor.Builder()//for logging Api request and response.
                        .loggable(false)
                        .setLevel(Level.BASIC)
                        .log(4).request("Request").response("Response")
                        .addHeader("authId", ((SigninDetails) App.getInstance().signinDetailsDao.queryBuilder().list()
                                .get(0)).getProvider_id())
                        .build()
                )
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://" + com.valvitor.Config.HOST + "/servicejoy/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder)
                .build();

        return retrofit;

    }
    public static ApiInterface getApiAuthInterface(Context context) {
        ApiInterface mAuthServiceInterface = getAuthClient(context).create(ApiInterface.class);
        return mAuthServiceInterface;
    }
}
