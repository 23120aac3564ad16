/*
 * Presenter contract for loading transaction history filtered by a type string.
 */
package com.valvitor.ui.transactionhistory.presenter;

import com.valvitor.base.Presenter;

public interface TransactionHistoryPresenter extends Presenter<TransactionHistoryView> {

    void getTransactionHistory(String type);
}
