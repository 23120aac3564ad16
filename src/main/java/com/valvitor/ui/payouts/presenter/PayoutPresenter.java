/*
 * Presenter contract: attach a PayoutView, then request payout details by key.
 */
package com.valvitor.ui.payouts.presenter;

import com.valvitor.base.Presenter;

public interface PayoutPresenter extends Presenter<PayoutView> {
    void getPayoutDetails(String type);
}
