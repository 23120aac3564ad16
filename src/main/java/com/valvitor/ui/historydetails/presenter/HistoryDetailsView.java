/*
 * Callbacks a history-details screen implements to receive the parsed response or a failure
 * message.
 */
package com.valvitor.ui.historydetails.presenter;

import com.valvitor.base.BaseView;
import com.valvitor.ui.historydetails.model.HistoryDetailsResponse;

public interface HistoryDetailsView extends BaseView {

  void sucess(HistoryDetailsResponse body);

  void failure(String s);
}
