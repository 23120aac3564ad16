/*
 * Holds the payout figures that PayoutsActivity displays: a currency label and three totals as
 * doubles. They can be read through the public fields or through the getter and setter pairs.
 * Totals that were never set stay 0.0, and a currency that was never set stays null.
 */
package com.valvitor.ui.payouts.model;

public class PayoutResponse {
    public String currency;
    public double total_earning;
    public double total_earned;
    public double pending_owe;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getTotal_earning() {
        return total_earning;
    }

    public void setTotal_earning(double total_earning) {
        this.total_earning = total_earning;
    }

    public double getTotal_earned() {
        return total_earned;
    }

    public void setTotal_earned(double total_earned) {
        this.total_earned = total_earned;
    }

    public double getPending_owe() {
        return pending_owe;
    }

    public void setPending_owe(double pending_owe) {
        this.pending_owe = pending_owe;
    }
}
