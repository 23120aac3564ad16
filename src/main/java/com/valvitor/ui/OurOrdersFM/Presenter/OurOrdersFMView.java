/*
 * Callbacks that OurOrdersFMImpl makes on the orders screen. The getStatus here receives an update
 * reply, unlike the presenter's getStatus, which sends a query.
 */
package com.valvitor.ui.OurOrdersFM.Presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;

public interface OurOrdersFMView extends BaseView {
    void getStatus(UpdateStatusResponse updateStatusResponse);
    void moveDirection(CheckResponse checkResponse);
    void callStatusOfProivder();
}
