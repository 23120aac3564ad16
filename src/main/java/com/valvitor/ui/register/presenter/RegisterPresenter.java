/*
 * Declares the registration requests that a presenter bound to a RegisterView must serve. Each one
 * reports back through a matching RegisterView callback, as RegisterImpl does.
 */
package com.valvitor.ui.register.presenter;

import com.valvitor.base.Presenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface RegisterPresenter extends Presenter<RegisterView> {
    void register(HashMap<String, RequestBody> map, MultipartBody.Part idProof, MultipartBody.Part profileImage);
    void registerOnDemand(HashMap<String, RequestBody> map, MultipartBody.Part profileImage);
    void getDetails(String serviceType, String country);
    void getSubCategory(String categoryId);
    void getVehicels(String serviceType,String country);
 }
