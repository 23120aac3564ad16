/*
 * Callbacks the presenter uses to deliver a history response or a failure message to the screen.
 */
package com.valvitor.ui.beforeorderhistory.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.history.model.HistoryResponse;

public interface BeforeOrderView extends BaseView {
    void sucess(HistoryResponse response);
    void failure(String failureMsg);

}
