/*
 * Presenter contract: attach an OrderHistoryView, then ask for an order's status.
 */
package com.valvitor.ui.orderhistory.presenter;

import com.valvitor.base.Presenter;

public interface OrderHistoryPresenter extends Presenter<OrderHistoryView> {

    void getStatus(String type, String requestId);
}
