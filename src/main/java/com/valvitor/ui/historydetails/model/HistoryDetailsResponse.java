/*
 * Wraps a history-details payload in a single data field, read and written through plain
 * accessors.
 */
package com.valvitor.ui.historydetails.model;

public class HistoryDetailsResponse {

  public HistoryDetailsModel data;

  public HistoryDetailsModel getData() {
    return data;
  }

  public void setData(HistoryDetailsModel data) {
    this.data = data;
  }


}
