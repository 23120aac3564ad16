/*
 * Callbacks for the status presenter; callStatusOfProivder carries no data and is used when the
 * status reads "false".
 */
package com.valvitor.ui.TaxiFragment.Presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;

public interface TaxiView extends BaseView {
    void sucess(CheckResponse checkResponse);
    void getStatus(UpdateStatusResponse updateStatusResponse);
    void callStatusOfProivder();
}
