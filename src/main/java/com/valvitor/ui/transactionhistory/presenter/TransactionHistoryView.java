/*
 * View callbacks that receive a loaded history response, or a message when the request fails.
 */
package com.valvitor.ui.transactionhistory.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.transactionhistory.model.TransactionHistoryResponse;

public interface TransactionHistoryView extends BaseView {

    void setTransactionDetails(TransactionHistoryResponse transactionDetails);

    void failure(String message);
}
