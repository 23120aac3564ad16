/*
 * Holds the history payload so that the response body's data field maps onto a HistoryModel.
 */
package com.valvitor.ui.history.model;

public class HistoryResponse {

    public HistoryModel data;

    public HistoryModel getData() {
        return data;
    }

    public void setData(HistoryModel data) {
        this.data = data;
    }
}
