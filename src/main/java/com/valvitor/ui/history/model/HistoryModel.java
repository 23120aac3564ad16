/*
 * Wraps a list of history entries together with a status and a message. result stays null unless
 * set, so iterating it without a check throws NullPointerException.
 */
package com.valvitor.ui.history.model;

import java.util.ArrayList;

public class HistoryModel {
    public ArrayList<HistoryModelList> result;
    public String status;
    public String message;

    public ArrayList<HistoryModelList> getResult() {
        return result;
    }

    public void setResult(ArrayList<HistoryModelList> result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
