/*
 * Callbacks a presenter uses to report an order-tracking result or a failure message.
 */
package com.valvitor.ui.orderhistory.presenter;

import com.valvitor.base.BaseView;

public interface OrderHistoryView extends BaseView {

    void sucess(OrderTrackingResponse orderHistoryResponse);

    void failure(String message);

}
