/*
 * Contract for asking for history details by provider id and request id.
 */
package com.valvitor.ui.historydetails.presenter;

import com.valvitor.base.Presenter;

public interface HistoryDetailsPresenter extends Presenter<HistoryDetailsView> {

  void getResult(String provider_id, String request_id);
}
