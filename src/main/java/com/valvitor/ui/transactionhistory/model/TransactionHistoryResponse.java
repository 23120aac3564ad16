/*
 * Wraps a success value held as a string, so it is compared as text rather than as a boolean. It
 * also holds one currency for the whole response and the transaction rows in details. To show a
 * row, combine currency with that row's amount.
 */
package com.valvitor.ui.transactionhistory.model;

import java.util.ArrayList;

public class TransactionHistoryResponse {
    public String success;
    public String currency;
    public ArrayList<TransactionHistoryList> details;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ArrayList<TransactionHistoryList> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<TransactionHistoryList> details) {
        this.details = details;
    }
}
