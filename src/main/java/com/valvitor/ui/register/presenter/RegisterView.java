/*
 * Lists the callbacks the registration presenter uses to return results. They cover two success
 * paths for the two sign-up flows, lookup results for details, sub-categories and vehicles, and
 * one failure text.
 */
package com.valvitor.ui.register.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.Signin.Model.SigninResponse;
import com.valvitor.ui.register.model.DetailsResponse;
import com.valvitor.ui.register.model.VehicleResponse;

public interface RegisterView extends BaseView {
    void registerSucess(SigninResponse response);
    void registerSucessOnDemand(SigninResponse response);
    void  getDetails(DetailsResponse response);
    void  getSubCategoryList(DetailsResponse response);
    void failure(String message);
    void getVehciles(VehicleResponse response);
}
