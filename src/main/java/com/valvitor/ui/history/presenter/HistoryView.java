/*
 * Callbacks a history view receives: sucess with the parsed response, or failure with a message
 * that may be empty.
 */
package com.valvitor.ui.history.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.history.model.HistoryResponse;

public interface HistoryView extends BaseView {

    void sucess(HistoryResponse historyResponseResponse);

    void failure(String string);
}
