/*
 * One transaction's id, date and amount, each kept as text. The amount carries no currency:
 * TransactionHistoryResponse holds the currency once for its whole list of these rows.
 */
package com.valvitor.ui.transactionhistory.model;

public class TransactionHistoryList {
    public String transaction_id;
    public String transaction_date;
    public String amount;

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
