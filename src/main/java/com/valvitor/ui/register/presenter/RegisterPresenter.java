package com.valvitor.ui.register.presenter;

import com.valvitor.base.Presenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface RegisterPresenter extends Presenter<RegisterView> {
    void register(HashMap<String, RequestBody> map, MultipartBody.Part file, MultipartBody.Part other_file);
    void registerOnDemand(HashMap<String, RequestBody> map, MultipartBody.Part file);
    void getDetails(String catType, String catId);
    void getSubCategory(String categoryId);
    void getVehicels(String token,String userId);
 }
