/*
 * View contract: receives a fetched PayoutResponse for display, or a failure message, and takes its
 * progress hooks from BaseView.
 */
package com.valvitor.ui.payouts.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.payouts.model.PayoutResponse;

public interface PayoutView extends BaseView {
    void getDetailsPayout(PayoutResponse payoutResponse);
    void failure(String message);
}
